/*
 * Gives typed access to the popup_report layout's three ConstraintLayout rows and two separator
 * views, so callers reach them without id lookups. The inflate overloads build a new tree from
 * popup_report, and bind adopts an existing one. All of them go through ViewDataBinding with that
 * id fixed here.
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

public abstract class PopupReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAllHide;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final View vDevider1;

  @NonNull
  public final View vDevider2;

  /**
   * Fields are assigned in parameter order after the base constructor runs. Because the three rows
   * share one type and the two separators another, a caller passing them out of order would
   * compile but wire the wrong views.
   */
  protected PopupReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAllHide, ConstraintLayout clClose, ConstraintLayout clReport,
      View vDevider1, View vDevider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllHide = clAllHide;
    this.clClose = clClose;
    this.clReport = clReport;
    this.vDevider1 = vDevider1;
    this.vDevider2 = vDevider2;
  }

  /**
   * Delegates with the default component, which is null unless one was registered. Root and
   * attachToRoot follow LayoutInflater rules, where false leaves the tree detached.
   */
  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, root, attachToRoot, component);
  }

  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attaching.
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, null, false, component);
  }

  @NonNull
  public static PopupReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a popup_report root; the base bind resolves the binding for that layout id
    // before the cast.
    return (PopupReportBinding)bind(component, view, R.layout.popup_report);
  }
}
