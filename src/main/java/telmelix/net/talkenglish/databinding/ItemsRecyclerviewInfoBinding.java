/*
 * Exposes the three views of the items_recyclerview_info layout, an image, a name text and the
 * enclosing RelativeLayout, together with a nullable AppInfo model. Static factories inflate that
 * layout or bind to a view that already shows it through ViewDataBinding, and a subclass supplies
 * setModel.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.net.model.AppInfo;

@SuppressWarnings("unused")
public abstract class ItemsRecyclerviewInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appImg;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout content;

  /**
   * Read by getModel, which returns whatever the subclass's setModel stored here.
   */
  @Bindable
  protected AppInfo mModel;

  /**
   * The views come from the subclass after it has mapped the layout.
   */
  protected ItemsRecyclerviewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appImg, TextView appName, RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appImg = appImg;
    this.appName = appName;
    this.content = content;
  }

  public abstract void setModel(@Nullable AppInfo Model);

  @Nullable
  public AppInfo getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsRecyclerviewInfoBinding>inflateInternal(inflater, R.layout.items_recyclerview_info, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view.
   */
  @NonNull
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemsRecyclerviewInfoBinding>inflateInternal(inflater, R.layout.items_recyclerview_info, null, false, component);
  }

  public static ItemsRecyclerviewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for a view inflated from items_recyclerview_info, otherwise the cast fails.
   */
  @Deprecated
  public static ItemsRecyclerviewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsRecyclerviewInfoBinding)bind(component, view, R.layout.items_recyclerview_info);
  }
}
