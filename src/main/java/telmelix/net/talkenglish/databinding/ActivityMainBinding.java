/*
 * Gives typed access to the views of activity_main, whose root is a LinearLayout. The fifteen
 * fields are final and are set once by the constructor from views the concrete subclass pulls out
 * during inflation, so they stay valid for the binding's life. The static inflate and bind methods
 * choose R.layout.activity_main and the default binding component, then hand off to
 * ViewDataBinding.
 */
package telmelix.net.talkenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import telmelix.net.talkenglish.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Typed as the Google Mobile Ads AdView; nothing in this class loads an ad into it.
   */
  @NonNull
  public final AdView adViewGogole;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnBoard;

  /**
   * An ImageButton, unlike btnBoard and btnShare, which are Buttons, so casting it to Button would
   * fail.
   */
  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView category;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translation;

  /**
   * This class does not link viewPager to tabs.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in alphabetical field order, not layout order. ActivityMainBindingImpl fills
   * them from the slots it collected, for example adViewGogole from slot 15 and coordinator from
   * slot 1.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewGogole, AppBarLayout appbar, Button btnBoard, ImageButton btnFavorite,
      Button btnShare, TextView category, CollapsingToolbarLayout collapsing,
      CoordinatorLayout coordinator, FloatingActionButton fab, TextView sentence,
      LinearLayout sentenceLayout, TabLayout tabs, Toolbar toolbar, TextView translation,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGogole = adViewGogole;
    this.appbar = appbar;
    this.btnBoard = btnBoard;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.category = category;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.fab = fab;
    this.sentence = sentence;
    this.sentenceLayout = sentenceLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.translation = translation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back unattached and the caller attaches it, for example with
    // setContentView on the binding's root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view tree through the mapper, keyed by
    // R.layout.activity_main; the cast holds because that id selects this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
