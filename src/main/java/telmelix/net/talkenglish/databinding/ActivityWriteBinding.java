/*
 * Declares the write screen's binding, with the send button, the title and message EditTexts, a
 * bordering ConstraintLayout and the included header's own binding as final fields, plus a
 * bindable BoardVo model. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_write. When no component is given, the factory uses the default component
 * from DataBindingUtil. A subclass supplies setModel and the logic that copies the model into the
 * views.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.net.model.BoardVo;

public abstract class ActivityWriteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout editText2Border;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  /**
   * The included header is held as a child binding, so its own dirty flags and rebinds run beside
   * this one.
   */
  @NonNull
  public final ViewHeaderBinding layHeader;

  /**
   * Kept in the base class so getModel works on any subclass. Only the subclass's setModel writes
   * it and schedules a view update.
   */
  @Bindable
  protected BoardVo mModel;

  protected ActivityWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, ConstraintLayout editText2Border, EditText etMessage, EditText etTitle,
      ViewHeaderBinding layHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText2Border = editText2Border;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.layHeader = layHeader;
  }

  public abstract void setModel(@Nullable BoardVo model);

  @Nullable
  public BoardVo getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it, as LayoutInflater does.
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityWriteBinding>inflateInternal(inflater, R.layout.activity_write, null, false, component);
  }

  public static ActivityWriteBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns a general binding type.
    return (ActivityWriteBinding)bind(component, view, R.layout.activity_write);
  }
}
