/*
 * Gives typed access to the views of the popup_board_use_agree layout: a cancel button, an OK
 * button, a ScrollView and a message text. The layout declares no bindable variable, so the
 * binding carries no model. The static factories either inflate the layout or wrap a view that
 * already shows it, delegating to ViewDataBinding.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public abstract class PopupBoardUseAgreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ScrollView svMsg;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only stores the views; without a bindable variable there is no model field to set.
   */
  protected PopupBoardUseAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, ScrollView svMsg, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.svMsg = svMsg;
    this.tvMessage = tvMessage;
  }

  /**
   * With attachToRoot true the inflated popup is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopupBoardUseAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBoardUseAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBoardUseAgreeBinding>inflateInternal(inflater, R.layout.popup_board_use_agree, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the caller decides where the root view
   * goes.
   */
  @NonNull
  public static PopupBoardUseAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBoardUseAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupBoardUseAgreeBinding>inflateInternal(inflater, R.layout.popup_board_use_agree, null, false, component);
  }

  /**
   * Wraps a view already inflated from popup_board_use_agree; any other view makes the cast fail.
   */
  public static PopupBoardUseAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBoardUseAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBoardUseAgreeBinding)bind(component, view, R.layout.popup_board_use_agree);
  }
}
