/*
 * Declares the settings fragment's binding, with four Switches, four Buttons and a SeekBar as
 * final fields and no variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_settings. When no component is
 * passed, it uses DataBindingUtil's default one.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch alarmLock;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnTimeSet;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switchQuizMode;

  @NonNull
  public final SeekBar ttsSpeedSeekBar;

  @NonNull
  public final Button ttsTest;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must match it exactly:
   * four Switches and four Buttons share types, so a swapped pair would compile and bind the wrong
   * view.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch alarmLock, Button btnDownload, Button btnTimeSet, Button btnUpload, Switch switch2,
      Switch switch3, Switch switchQuizMode, SeekBar ttsSpeedSeekBar, Button ttsTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmLock = alarmLock;
    this.btnDownload = btnDownload;
    this.btnTimeSet = btnTimeSet;
    this.btnUpload = btnUpload;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switchQuizMode = switchQuizMode;
    this.ttsSpeedSeekBar = ttsSpeedSeekBar;
    this.ttsTest = ttsTest;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared helper's general return type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
