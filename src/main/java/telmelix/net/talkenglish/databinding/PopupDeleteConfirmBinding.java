/*
 * Gives typed access to the views of the popup_delete_confirm layout: a cancel button, a delete
 * button and a message text. No variable is declared, so nothing is bound automatically and
 * callers set text and listeners on the fields themselves. The static factories inflate the layout
 * or wrap an existing view of it through ViewDataBinding.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public abstract class PopupDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvMessage;

  /**
   * Keeps the views handed in by the subclass; the local field count goes to the base class.
   */
  protected PopupDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDelete, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvMessage = tvMessage;
  }

  /**
   * Uses the default component; attachToRoot decides whether root receives the inflated view.
   */
  @NonNull
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDeleteConfirmBinding>inflateInternal(inflater, R.layout.popup_delete_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters.
   */
  @NonNull
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDeleteConfirmBinding>inflateInternal(inflater, R.layout.popup_delete_confirm, null, false, component);
  }

  public static PopupDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from popup_delete_confirm.
   */
  @Deprecated
  public static PopupDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDeleteConfirmBinding)bind(component, view, R.layout.popup_delete_confirm);
  }
}
