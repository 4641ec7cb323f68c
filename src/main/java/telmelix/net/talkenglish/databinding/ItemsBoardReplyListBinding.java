/*
 * Holds references to the views of the board reply item layout, namely an edit button, a report
 * button, two containers and a message text, plus a nullable BoardReplyVo model. Static factories
 * inflate items_board_reply_list or attach to an existing view of that layout, and ViewDataBinding
 * picks the concrete binding class. A subclass must implement setModel and keep the value in
 * mModel, which getModel returns.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.net.model.BoardReplyVo;

@SuppressWarnings("unused")
public abstract class ItemsBoardReplyListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageButton btnReplyReport;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final TextView tvMessage;

  /**
   * Bindable, so its changes are reported under the model property id.
   */
  @Bindable
  protected BoardReplyVo mModel;

  /**
   * Takes views the subclass has already looked up and stores them in the NonNull final fields.
   */
  protected ItemsBoardReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, ImageButton btnReplyReport, ConstraintLayout clContent,
      ConstraintLayout clMore, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnReplyReport = btnReplyReport;
    this.clContent = clContent;
    this.clMore = clMore;
    this.tvMessage = tvMessage;
  }

  public abstract void setModel(@Nullable BoardReplyVo Model);

  @Nullable
  public BoardReplyVo getModel() {
    return mModel;
  }

  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the given component, which is handed on to the binding and may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsBoardReplyListBinding>inflateInternal(inflater, R.layout.items_board_reply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters come from a container and the caller must
   * attach the root view.
   */
  @NonNull
  @Deprecated
  public static ItemsBoardReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsBoardReplyListBinding>inflateInternal(inflater, R.layout.items_board_reply_list, null, false, component);
  }

  public static ItemsBoardReplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails unless the view was inflated from items_board_reply_list.
   */
  @Deprecated
  public static ItemsBoardReplyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsBoardReplyListBinding)bind(component, view, R.layout.items_board_reply_list);
  }
}
