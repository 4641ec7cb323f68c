/*
 * Holds typed references to the OK button and the two text inputs of the popup_download layout,
 * here named for an upload id and password. A caller either inflates a fresh tree through one of
 * the inflate overloads or wraps an existing one with bind. Each route reaches ViewDataBinding
 * with this layout id fixed, and reading the entered text is left to the caller through the public
 * fields.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class PopupDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etUploadId;

  @NonNull
  public final EditText etUploadPassword;

  /**
   * Stores the three views in parameter order after the base constructor has recorded the root and
   * binding component. Both EditText parameters have the same type, so a subclass passing them in
   * the wrong order would compile but silently swap the id and password fields.
   */
  protected PopupDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etUploadId, EditText etUploadPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etUploadId = etUploadId;
    this.etUploadPassword = etUploadPassword;
  }

  @NonNull
  public static PopupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDownloadBinding>inflateInternal(inflater, R.layout.popup_download, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached and must be added to a
    // window or container by the caller.
    return ViewDataBinding.<PopupDownloadBinding>inflateInternal(inflater, R.layout.popup_download, null, false, component);
  }

  @NonNull
  public static PopupDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupDownloadBinding)bind(component, view, R.layout.popup_download);
  }
}
