/*
 * Wraps the popup_loading layout and exposes its progress bar as a typed field. Fresh trees come
 * from the inflate overloads and existing ones from bind. Each passes the popup_loading id to
 * ViewDataBinding so the matching binding is produced.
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

public abstract class PopupLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Called with the progress bar already found in the tree; the assignment happens only after the
   * base constructor finishes.
   */
  protected PopupLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree becomes a child of root. With
    // false, root only shapes its layout parameters and the tree is returned unattached.
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, root, attachToRoot, component);
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, null, false, component);
  }

  /**
   * Uses the default component and expects the root of a tree inflated from popup_loading.
   */
  @NonNull
  public static PopupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupLoadingBinding)bind(component, view, R.layout.popup_loading);
  }
}
