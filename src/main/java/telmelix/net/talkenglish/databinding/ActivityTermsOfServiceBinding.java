/*
 * Gives typed access to the views of activity_terms_of_service. It has a single field, the OK
 * button, which the concrete subclass supplies. The inflate overloads resolve
 * R.layout.activity_terms_of_service and the default binding component, then hand off to
 * ViewDataBinding.inflateInternal. bind wraps a view that was inflated elsewhere.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class ActivityTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  /**
   * The subclass passes 0 observed fields and the view from slot 1.
   */
  protected ActivityTermsOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands off with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only takes its layout params.
    return ViewDataBinding.<ActivityTermsOfServiceBinding>inflateInternal(inflater, R.layout.activity_terms_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached.
    return ViewDataBinding.<ActivityTermsOfServiceBinding>inflateInternal(inflater, R.layout.activity_terms_of_service, null, false, component);
  }

  public static ActivityTermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsOfServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding class, so the cast matches.
    return (ActivityTermsOfServiceBinding)bind(component, view, R.layout.activity_terms_of_service);
  }
}
