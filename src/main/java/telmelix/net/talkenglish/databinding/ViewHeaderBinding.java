/*
 * Declares the data-binding object for the view_header layout, with four view fields, a bindable
 * header title and a flag for one button's visibility. Callers create it through the static
 * inflate and bind factories, then push values with setHeaderTitle and setIsBtnVisible, which a
 * subclass implements. The getters return the last stored values.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public abstract class ViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnMethod1;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Last title passed to setHeaderTitle; it is null until that setter is called.
   */
  @Bindable
  protected String mHeaderTitle;

  /**
   * Last value passed to setIsBtnVisible; it is false by Java default until then.
   */
  @Bindable
  protected boolean mIsBtnVisible;

  /**
   * Keeps the views found by the subclass in final fields, so they stay fixed for the binding's
   * lifetime.
   */
  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnMethod1, ConstraintLayout clHeader, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMethod1 = btnMethod1;
    this.clHeader = clHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Abstract, so the implementing class both stores the value and schedules the view update.
   */
  public abstract void setHeaderTitle(@Nullable String headerTitle);

  @Nullable
  public String getHeaderTitle() {
    return mHeaderTitle;
  }

  public abstract void setIsBtnVisible(boolean isBtnVisible);

  public boolean getIsBtnVisible() {
    return mIsBtnVisible;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves attaching the view to the caller.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, component);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_header and casts the parent's result to this type.
    return (ViewHeaderBinding)bind(component, view, R.layout.view_header);
  }
}
