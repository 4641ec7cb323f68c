/*
 * Describes the tab1_list_item row as a data-binding object. It exposes the nine views of that
 * layout as final fields and holds two bindable inputs: a SentenceDto model and a quiz-mode flag.
 * Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding and cast what it returns to this type. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters here return the stored fields
 * directly.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import telmelix.net.talkenglish.R;
import telmelix.net.talkenglish.db.entity.SentenceDto;

@SuppressWarnings("unused")
public abstract class Tab1ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView category;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView tvNum;

  /**
   * Sentence currently shown by the row; it is null until setModel is called, and getModel returns
   * it as stored.
   */
  @Bindable
  protected SentenceDto mModel;

  /**
   * Quiz-mode flag; it is false by Java default until setIsQuizMode assigns it.
   */
  @Bindable
  protected boolean mIsQuizMode;

  /**
   * Receives the views that the subclass has already located and keeps them in final fields;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected Tab1ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEdit, ImageButton btnFavorite, CardView cardview, TextView category,
      ConstraintLayout clFavorite, ConstraintLayout content, TextView sentence,
      TextView translation, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.cardview = cardview;
    this.category = category;
    this.clFavorite = clFavorite;
    this.content = content;
    this.sentence = sentence;
    this.translation = translation;
    this.tvNum = tvNum;
  }

  public abstract void setModel(@Nullable SentenceDto model);

  @Nullable
  public SentenceDto getModel() {
    return mModel;
  }

  public abstract void setIsQuizMode(boolean isQuizMode);

  public boolean getIsQuizMode() {
    return mIsQuizMode;
  }

  @NonNull
  public static Tab1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Tab1ListItemBinding>inflateInternal(inflater, R.layout.tab1_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static Tab1ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the delegate passes null and false, so the row comes back unattached
    // and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Tab1ListItemBinding>inflateInternal(inflater, R.layout.tab1_list_item, null, false, component);
  }

  @NonNull
  public static Tab1ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Tab1ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from tab1_list_item, passing that layout id so ViewDataBinding
    // knows which layout the view came from, then casts the result to this type.
    return (Tab1ListItemBinding)bind(component, view, R.layout.tab1_list_item);
  }
}
