/*
 * Declares the binding for the sentence-input fragment: an input button, sentence and translation
 * EditTexts, and four sample TextViews as final fields. It declares no variables. Its only
 * behaviour is the static inflate and bind overloads. Each ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_inputsentence, using DataBindingUtil's default component when the
 * caller passes none.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class FragmentInputsentenceBinding extends ViewDataBinding {
  @NonNull
  public final Button inputBtn;

  @NonNull
  public final TextView sampleExSentence;

  @NonNull
  public final TextView sampleExTranslation;

  @NonNull
  public final TextView sampleSentence;

  @NonNull
  public final TextView sampleTranslation;

  @NonNull
  public final EditText sentence;

  @NonNull
  public final EditText translation;

  protected FragmentInputsentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button inputBtn, TextView sampleExSentence, TextView sampleExTranslation,
      TextView sampleSentence, TextView sampleTranslation, EditText sentence,
      EditText translation) {
    // Each field is set once from the views the subclass found and never reassigned, since all are
    // final. The subclass must pass them in this exact parameter order, because several share a
    // type and a swapped pair would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBtn = inputBtn;
    this.sampleExSentence = sampleExSentence;
    this.sampleExTranslation = sampleExTranslation;
    this.sampleSentence = sampleSentence;
    this.sampleTranslation = sampleTranslation;
    this.sentence = sentence;
    this.translation = translation;
  }

  @NonNull
  public static FragmentInputsentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the inflated view is added to
    // root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInputsentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below are the only inflate paths that name the
    // layout. Every other inflate overload routes through them.
    return ViewDataBinding.<FragmentInputsentenceBinding>inflateInternal(inflater, R.layout.fragment_inputsentence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputsentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInputsentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputsentenceBinding>inflateInternal(inflater, R.layout.fragment_inputsentence, null, false, component);
  }

  @NonNull
  public static FragmentInputsentenceBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInputsentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared helper's general result to this layout's binding type.
    return (FragmentInputsentenceBinding)bind(component, view, R.layout.fragment_inputsentence);
  }
}
