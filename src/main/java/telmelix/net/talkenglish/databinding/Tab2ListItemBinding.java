/*
 * Gives typed access to the three views of the tab2_list_item layout: a card, an image and a text
 * view. It has no bindable variables, so callers set content on these fields directly. The static
 * factories either inflate the layout or wrap a view that is already inflated, and each one
 * resolves the layout through ViewDataBinding using the tab2_list_item id.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

@SuppressWarnings("unused")
public abstract class Tab2ListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview1;

  /**
   * Stores the views handed in by the subclass; nothing in this class writes to them afterwards.
   */
  protected Tab2ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView image, TextView textview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.image = image;
    this.textview1 = textview1;
  }

  @NonNull
  public static Tab2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Tab2ListItemBinding>inflateInternal(inflater, R.layout.tab2_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static Tab2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere and the caller
    // must add it to a container.
    return ViewDataBinding.<Tab2ListItemBinding>inflateInternal(inflater, R.layout.tab2_list_item, null, false, component);
  }

  @NonNull
  public static Tab2ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab2ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the parent bind returns for this layout id to this type.
    return (Tab2ListItemBinding)bind(component, view, R.layout.tab2_list_item);
  }
}
