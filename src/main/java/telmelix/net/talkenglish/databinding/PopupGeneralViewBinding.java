/*
 * Exposes ten views of the popup_general_view layout as typed fields: title and message text, a
 * RecyclerView list, three buttons, two ConstraintLayout bars, a FrameLayout and a
 * MaxHeightLinearLayout from the app's own widget package. PopupGeneralViewBindingImpl, a
 * subclass, fills these fields from the inflated tree. The static inflate and bind methods reach
 * ViewDataBinding with this layout id fixed, so callers work only with this abstract type.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.activity.widget.MaxHeightLinearLayout;

public abstract class PopupGeneralViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clBottomClose;

  @NonNull
  public final ConstraintLayout clBottomYesNo;

  @NonNull
  public final MaxHeightLinearLayout clMainView;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ten views arrive in alphabetical order of field name, and the subclass must match that
   * order. Several share a type (three Buttons, two ConstraintLayouts, two TextViews), so a swap
   * compiles but wires the wrong view.
   */
  protected PopupGeneralViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnNegative, Button btnPositive, ConstraintLayout clBottomClose,
      ConstraintLayout clBottomYesNo, MaxHeightLinearLayout clMainView, FrameLayout flButton,
      RecyclerView rvList, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clBottomClose = clBottomClose;
    this.clBottomYesNo = clBottomYesNo;
    this.clMainView = clMainView;
    this.flButton = flButton;
    this.rvList = rvList;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component, which is null unless one was registered. Root decides the layout
   * parameters of the inflated top view, and attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGeneralViewBinding>inflateInternal(inflater, R.layout.popup_general_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupGeneralViewBinding>inflateInternal(inflater, R.layout.popup_general_view, null, false, component);
  }

  /**
   * Expects the root view of a popup_general_view tree and returns the binding associated with it.
   */
  @NonNull
  public static PopupGeneralViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupGeneralViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupGeneralViewBinding)bind(component, view, R.layout.popup_general_view);
  }
}
