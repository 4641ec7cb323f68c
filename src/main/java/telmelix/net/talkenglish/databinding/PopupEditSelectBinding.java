/*
 * Wraps the popup_edit_select layout, exposing three ConstraintLayout rows and two plain View
 * separators as typed fields so callers can reach them without looking views up by id. The inflate
 * overloads create a new tree from this layout, and bind adopts an existing one. All of them go
 * through ViewDataBinding with the layout id fixed here.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class PopupEditSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final View vDevider1;

  @NonNull
  public final View vDevider2;

  /**
   * The three ConstraintLayout parameters share a type, as do the two View parameters, so the
   * compiler cannot catch a swapped argument. The assignments below follow parameter order
   * exactly.
   */
  protected PopupEditSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClose, ConstraintLayout clDelete, ConstraintLayout clUpdate, View vDevider1,
      View vDevider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClose = clClose;
    this.clDelete = clDelete;
    this.clUpdate = clUpdate;
    this.vDevider1 = vDevider1;
    this.vDevider2 = vDevider2;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null when none was registered.
   */
  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEditSelectBinding>inflateInternal(inflater, R.layout.popup_edit_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates popup_edit_select with no parent and without attaching, so the caller is
    // responsible for placing the returned root.
    return ViewDataBinding.<PopupEditSelectBinding>inflateInternal(inflater, R.layout.popup_edit_select, null, false, component);
  }

  @NonNull
  public static PopupEditSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupEditSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_edit_select; the base bind looks up the
    // binding for that layout id.
    return (PopupEditSelectBinding)bind(component, view, R.layout.popup_edit_select);
  }
}
