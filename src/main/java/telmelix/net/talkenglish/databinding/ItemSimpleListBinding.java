/*
 * Holds the root view of R.layout.item_simple_list and its one TextView, and gives static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. Every bind
 * overload ends in the three-argument bind with that id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so all callers go through the same two entry points.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class ItemSimpleListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the concrete subclass looked up, so it is never
   * reassigned after construction.
   */
  @NonNull
  public final TextView textView1;

  protected ItemSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so this overload and the four-argument one
    // produce the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds this one layout; root and
    // attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new view is returned detached and
    // no parent's layout params are applied to it.
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, null, false, component);
  }

  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework looks up the binding for the layout id and returns the general ViewDataBinding
    // type; the cast narrows it to this class.
    return (ItemSimpleListBinding)bind(component, view, R.layout.item_simple_list);
  }
}
