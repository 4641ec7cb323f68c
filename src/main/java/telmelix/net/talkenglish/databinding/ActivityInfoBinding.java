/*
 * Gives typed access to the views of activity_info. The constructor stores six child views that
 * the concrete subclass pulls from the inflated tree, and the fields are final, so they point at
 * the same views for the binding's whole life. Every static inflate and bind entry point picks
 * R.layout.activity_info and, when no component is given, DataBindingUtil's default component,
 * then hands off to ViewDataBinding. inflate builds a new view tree, while bind wraps a tree that
 * already exists.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import telmelix.net.talkenglish.R;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appInfoListView;

  @NonNull
  public final Button appShare;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnTermsOfService;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVersion;

  /**
   * The shown subclass passes 0 for _localFieldCount, then the views in alphabetical field order.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appInfoListView, Button appShare, Button btnBack, Button btnTermsOfService,
      TextView tvDate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoListView = appInfoListView;
    this.appShare = appShare;
    this.btnBack = btnBack;
    this.btnTermsOfService = btnTermsOfService;
    this.tvDate = tvDate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree comes back
    // unattached, as with LayoutInflater.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is never attached.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the mapper build this binding class, so the cast matches.
    return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
  }
}
