/*
 * Gives typed access to the views of activity_update_sentence. The constructor stores two buttons
 * and two text fields once, from views a concrete subclass pulls out of the tree. Every inflate
 * overload without an explicit component adds DataBindingUtil's default and forwards to the
 * deprecated overload, which calls inflateInternal with R.layout.activity_update_sentence; bind
 * does the same for an already inflated tree. The four fields are final, so they refer to the same
 * views for the binding's whole life.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class ActivityUpdateSentenceBinding extends ViewDataBinding {
  /**
   * Both buttons and both EditTexts are non-null once construction finishes.
   */
  @NonNull
  public final Button sentenceDelete;

  @NonNull
  public final Button sentenceOk;

  @NonNull
  public final EditText sentenceTxt;

  @NonNull
  public final EditText translationTxt;

  /**
   * Parameter order is alphabetical by field name, so a subclass must pass the two buttons before
   * the two text fields.
   */
  protected ActivityUpdateSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sentenceDelete, Button sentenceOk, EditText sentenceTxt, EditText translationTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sentenceDelete = sentenceDelete;
    this.sentenceOk = sentenceOk;
    this.sentenceTxt = sentenceTxt;
    this.translationTxt = translationTxt;
  }

  @NonNull
  public static ActivityUpdateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree comes back
    // unattached.
    return ViewDataBinding.<ActivityUpdateSentenceBinding>inflateInternal(inflater, R.layout.activity_update_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent at all, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityUpdateSentenceBinding>inflateInternal(inflater, R.layout.activity_update_sentence, null, false, component);
  }

  @NonNull
  public static ActivityUpdateSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding class in the mapper, so the cast matches.
    return (ActivityUpdateSentenceBinding)bind(component, view, R.layout.activity_update_sentence);
  }
}
