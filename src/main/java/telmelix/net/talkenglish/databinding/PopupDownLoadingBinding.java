/*
 * Gives typed access to the progress bar and title text of the popup_down_loading layout. Each
 * inflate overload builds a new view tree from that layout, and bind wraps a tree that already
 * exists. Every path ends in ViewDataBinding with the layout id fixed here, so callers never
 * supply it.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class PopupDownLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Subclasses hand in the views they found in the tree. The base constructor runs first, then
   * each reference is stored once and never reassigned.
   */
  protected PopupDownLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, TextView tvPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvPopupTitle = tvPopupTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered. With
   * attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PopupDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDownLoadingBinding>inflateInternal(inflater, R.layout.popup_down_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the popup's top view are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static PopupDownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupDownLoadingBinding>inflateInternal(inflater, R.layout.popup_down_loading, null, false, component);
  }

  @NonNull
  public static PopupDownLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDownLoadingBinding)bind(component, view, R.layout.popup_down_loading);
  }
}
