/*
 * Declares the sentence-list fragment's binding, exposing a RecyclerView and a subject Spinner as
 * final fields. It declares no variables. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sentence. Overloads without a
 * component use DataBindingUtil's default one.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import telmelix.net.talkenglish.R;

public abstract class FragmentSentenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerSubject;

  /**
   * The subclass must pass the RecyclerView first and the Spinner second, whatever their slot
   * numbers.
   */
  protected FragmentSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Spinner spinnerSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.spinnerSubject = spinnerSubject;
  }

  @NonNull
  public static FragmentSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot controls whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here, so the layout id is named in one place
    // for that path.
    return ViewDataBinding.<FragmentSentenceBinding>inflateInternal(inflater, R.layout.fragment_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSentenceBinding>inflateInternal(inflater, R.layout.fragment_sentence, null, false, component);
  }

  @NonNull
  public static FragmentSentenceBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared helper's general return type.
    return (FragmentSentenceBinding)bind(component, view, R.layout.fragment_sentence);
  }
}
