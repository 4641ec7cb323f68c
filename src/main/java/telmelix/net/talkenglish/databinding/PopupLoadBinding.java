/*
 * Gives typed access to the single progress bar of the popup_load layout. The inflate overloads
 * create that layout's view tree, and bind adopts an existing one. Both reach ViewDataBinding with
 * the popup_load id fixed here, so this class cannot be used for a different layout.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class PopupLoadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The base constructor records the component, root and observed-field count first; the progress
   * bar reference is then stored once.
   */
  protected PopupLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
  }

  /**
   * Defaults the component from DataBindingUtil, which is null unless one was registered.
   */
  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLoadBinding>inflateInternal(inflater, R.layout.popup_load, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root where the popup should
    // appear.
    return ViewDataBinding.<PopupLoadBinding>inflateInternal(inflater, R.layout.popup_load, null, false, component);
  }

  @NonNull
  public static PopupLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of a popup_load tree; the cast relies on that layout's binding being
    // this type.
    return (PopupLoadBinding)bind(component, view, R.layout.popup_load);
  }
}
