/*
 * Data-binding base class for the activity_board layout, holding its bound views as final public
 * fields, including the included header's own binding. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills every field once through the protected constructor.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;

import telmelix.net.talkenglish.R;

public abstract class ActivityBoardBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewGogole;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ViewHeaderBinding layHeader;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final SwipeRefreshLayout slList;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The views
   * are assigned here once and never change.
   */
  protected ActivityBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewGogole, Button btnInput, ConstraintLayout clAd, ViewHeaderBinding layHeader,
      RecyclerView rvBoard, SwipeRefreshLayout slList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGogole = adViewGogole;
    this.btnInput = btnInput;
    this.clAd = clAd;
    this.layHeader = layHeader;
    this.rvBoard = rvBoard;
    this.slList = slList;
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view hierarchy is added to root or only takes its
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, R.layout.activity_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is not added to any parent.
    return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, R.layout.activity_board, null, false, component);
  }

  public static ActivityBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_board layout for the cast to this type to
    // hold.
    return (ActivityBoardBinding)bind(component, view, R.layout.activity_board);
  }
}
