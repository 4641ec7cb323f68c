/*
 * Data-binding base class for the activity_detail_board layout. It exposes the layout's views as
 * final public fields and holds two bindable variables, a BoardVo model and a DetailBoardActivity.
 * The variable setters are abstract: the subclass stores the value, marks it dirty and schedules a
 * rebind, and the getters here return the stored fields. The static inflate and bind factories
 * create or wrap the layout as this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.activity.board.DetailBoardActivity;
import telmelix.net.talkenglish.net.model.BoardVo;

public abstract class ActivityDetailBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Button btnReplySend;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clReplyBtn;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivReplyIcon;

  @NonNull
  public final ImageView ivViewIcon;

  @NonNull
  public final ViewHeaderBinding layHeader;

  @NonNull
  public final RecyclerView rvBoardReply;

  @NonNull
  public final SwipeRefreshLayout slList;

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
   * The BoardVo whose author, date, message, title and counts the subclass writes into the text
   * views. It is null until setModel is called.
   */
  @Bindable
  protected BoardVo mModel;

  /**
   * Receives the clicks of the more and send buttons in the subclass. It is null until setActivity
   * is called.
   */
  @Bindable
  protected DetailBoardActivity mActivity;

  /**
   * The subclass passes each view from its mapped binding array. The fields are set once here and
   * never reassigned.
   */
  protected ActivityDetailBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, Button btnReplySend, ConstraintLayout clInput, ConstraintLayout clMain,
      ConstraintLayout clReplyBtn, EditText etReply, ImageView ivReplyIcon, ImageView ivViewIcon,
      ViewHeaderBinding layHeader, RecyclerView rvBoardReply, SwipeRefreshLayout slList,
      TextView tvAuthor, TextView tvDate, TextView tvMessage, TextView tvReplyCount,
      TextView tvTitle, TextView tvViewCount, View vDevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnReplySend = btnReplySend;
    this.clInput = clInput;
    this.clMain = clMain;
    this.clReplyBtn = clReplyBtn;
    this.etReply = etReply;
    this.ivReplyIcon = ivReplyIcon;
    this.ivViewIcon = ivViewIcon;
    this.layHeader = layHeader;
    this.rvBoardReply = rvBoardReply;
    this.slList = slList;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.vDevider = vDevider;
  }

  /**
   * The implementation stores the value, marks the model dirty, notifies BR.model and requests a
   * rebind; it does not update the views at once.
   */
  public abstract void setModel(@Nullable BoardVo Model);

  @Nullable
  public BoardVo getModel() {
    // Returns the last value given to setModel, which may be null.
    return mModel;
  }

  /**
   * The implementation stores the value and requests a rebind. Clicks read the stored field when
   * they happen.
   */
  public abstract void setActivity(@Nullable DetailBoardActivity Activity);

  @Nullable
  public DetailBoardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ActivityDetailBoardBinding>inflateInternal(inflater, R.layout.activity_detail_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityDetailBoardBinding>inflateInternal(inflater, R.layout.activity_detail_board, null, false, component);
  }

  public static ActivityDetailBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_detail_board layout for the cast to hold.
    return (ActivityDetailBoardBinding)bind(component, view, R.layout.activity_detail_board);
  }
}
