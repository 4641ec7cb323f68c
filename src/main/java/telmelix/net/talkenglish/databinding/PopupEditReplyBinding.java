/*
 * Exposes the OK button and the single reply text field of the popup_edit_reply layout as typed
 * fields. Inflating creates the view tree from that layout, and binding wraps one already
 * inflated. In both cases the concrete binding comes from ViewDataBinding with the layout id fixed
 * in this class.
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

public abstract class PopupEditReplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEditReply;

  /**
   * Both views arrive already resolved from the tree. The base constructor must run first, and the
   * fields are then set once.
   */
  protected PopupEditReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etEditReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etEditReply = etEditReply;
  }

  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component untyped to inflateInternal, which inflates popup_edit_reply under
    // root and returns the matching binding. Root may be null, in which case attachToRoot has no
    // parent to attach to.
    return ViewDataBinding.<PopupEditReplyBinding>inflateInternal(inflater, R.layout.popup_edit_reply, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupEditReplyBinding>inflateInternal(inflater, R.layout.popup_edit_reply, null, false, component);
  }

  /**
   * Requires the root view of a popup_edit_reply tree. The returned binding reuses those views
   * rather than inflating new ones.
   */
  @NonNull
  public static PopupEditReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupEditReplyBinding)bind(component, view, R.layout.popup_edit_reply);
  }
}
