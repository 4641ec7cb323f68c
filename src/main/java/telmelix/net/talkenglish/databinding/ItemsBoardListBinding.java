/*
 * Holds direct references to the views of the board list item layout and a nullable BoardVo model,
 * and offers static factories that either inflate the layout or attach to a view that already
 * shows it. Each factory ends in ViewDataBinding, which builds the concrete binding for the
 * layout, so callers get the views without looking them up by id. Setting the model is left to a
 * subclass, which must store it in mModel so that getModel returns it.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.net.model.BoardVo;

@SuppressWarnings("unused")
public abstract class ItemsBoardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivReplyIcon;

  @NonNull
  public final ImageView ivViewIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final View vDevider;

  /**
   * Marked Bindable so its changes can be announced under the model property id; the subclass's
   * setModel writes it and getModel reads it.
   */
  @Bindable
  protected BoardVo mModel;

  /**
   * Receives views the subclass has already resolved and keeps them in final fields; the int is
   * the count of observed local fields, handed on to the base class.
   */
  protected ItemsBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivReplyIcon, ImageView ivViewIcon, TextView tvAuthor,
      TextView tvDate, TextView tvMessage, TextView tvReplyCount, TextView tvTitle,
      TextView tvViewCount, View vDevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivReplyIcon = ivReplyIcon;
    this.ivViewIcon = ivViewIcon;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.vDevider = vDevider;
  }

  public abstract void setModel(@Nullable BoardVo Model);

  @Nullable
  public BoardVo getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsBoardListBinding>inflateInternal(inflater, R.layout.items_board_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsBoardListBinding>inflateInternal(inflater, R.layout.items_board_list, null, false, component);
  }

  /**
   * Binds to a view that already shows this layout; the cast holds only if the view was inflated
   * from items_board_list.
   */
  public static ItemsBoardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsBoardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsBoardListBinding)bind(component, view, R.layout.items_board_list);
  }
}
