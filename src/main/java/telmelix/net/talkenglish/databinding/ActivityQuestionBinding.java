/*
 * Gives typed access to the views of activity_question. Six final fields receive the back button,
 * three text inputs, a container and the send button from the concrete subclass. The static
 * inflate methods pick R.layout.activity_question and the default binding component, and bind
 * wraps an existing view tree; every path ends in ViewDataBinding.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  /**
   * Typed as ConstraintLayout; it is the only field that is neither a text input nor a button.
   */
  @NonNull
  public final ConstraintLayout editText2Border;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Button sendQuestion;

  /**
   * Parameters follow alphabetical field order, and the subclass fills them from slots 1, 3, 5, 4,
   * 2 and 6 in that order.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ConstraintLayout editText2Border, EditText etEmail, EditText etMessage,
      EditText etTitle, Button sendQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editText2Border = editText2Border;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.sendQuestion = sendQuestion;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays unattached, and root only supplies layout params.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build, so the cast matches.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
