/*
 * Exposes the popup_upload layout's OK button, two password EditTexts and two TextViews as typed
 * fields. Here the upload id appears in a TextView, whereas PopupDownloadBinding holds it in an
 * EditText. The inflate overloads build a popup_upload tree and bind adopts an existing one, each
 * reaching ViewDataBinding with that layout id fixed.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class PopupUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etUploadPassword;

  @NonNull
  public final EditText etUploadPasswordCheck;

  @NonNull
  public final TextView tvIdGuide;

  @NonNull
  public final TextView tvUploadId;

  /**
   * Parameters follow alphabetical field order. The two EditTexts and the two TextViews each share
   * a type, so swapping etUploadPassword with etUploadPasswordCheck would compile yet read the
   * wrong input.
   */
  protected PopupUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etUploadPassword, EditText etUploadPasswordCheck, TextView tvIdGuide,
      TextView tvUploadId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etUploadPassword = etUploadPassword;
    this.etUploadPasswordCheck = etUploadPasswordCheck;
    this.tvIdGuide = tvIdGuide;
    this.tvUploadId = tvUploadId;
  }

  /**
   * Uses the default component, which is null unless one was registered. With attachToRoot true
   * and a non-null root, the tree becomes a child of root.
   */
  @NonNull
  public static PopupUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupUploadBinding>inflateInternal(inflater, R.layout.popup_upload, root, attachToRoot, component);
  }

  @NonNull
  public static PopupUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<PopupUploadBinding>inflateInternal(inflater, R.layout.popup_upload, null, false, component);
  }

  @NonNull
  public static PopupUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of a popup_upload tree; the cast assumes the binding found for that layout
    // id is this type.
    return (PopupUploadBinding)bind(component, view, R.layout.popup_upload);
  }
}
