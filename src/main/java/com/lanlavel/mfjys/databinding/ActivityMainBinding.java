/*
 * Binds the six required views of activity_main to final fields. The ConstraintLayout root holds a
 * ViewPager2, the custom BottomTabView and four FrameLayouts. inflate creates the tree from the
 * layout, optionally adds it to a parent, and passes the root to bind. bind checks the ids in a
 * fixed order and throws on the first one it does not find, so a binding object always carries
 * every view.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlavel.mfjys.R;
import com.lanlavel.mfjys.view.BottomTabView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with the ConstraintLayout type, which bind's cast guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type, so the layout element with id bottom_tab must be a BottomTabView. Any other
   * class fails with a ClassCastException in bind.
   */
  @NonNull
  public final BottomTabView bottomTab;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final FrameLayout flQuitAppSplash;

  @NonNull
  public final FrameLayout secondFrameLayout;

  /**
   * Typed as the AndroidX ViewPager2, so the layout must use that widget for this id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only through bind, after all six views were found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTabView bottomTab, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout flBannerAd, @NonNull FrameLayout flQuitAppSplash,
      @NonNull FrameLayout secondFrameLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.firstFrameLayout = firstFrameLayout;
    this.flBannerAd = flBannerAd;
    this.flQuitAppSplash = flQuitAppSplash;
    this.secondFrameLayout = secondFrameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, not the parent, so bind gets the
    // tree it expects. parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching calls addView on parent, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the error path after a break can still read the id that
    // failed.
    int id;
    // The labeled block lets each missing view jump straight to the shared error path with id
    // already set. For example, if fl_banner_ad is absent, bottom_tab and first_frame_layout were
    // found, id equals R.id.fl_banner_ad, and the later ids are not checked.
    missingId: {
      id = R.id.bottom_tab;
      BottomTabView bottomTab = ViewBindings.findChildViewById(rootView, id);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.flQuitAppSplash;
      FrameLayout flQuitAppSplash = ViewBindings.findChildViewById(rootView, id);
      if (flQuitAppSplash == null) {
        break missingId;
      }

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs all six lookups to be non-null and the root itself to be a ConstraintLayout, or this
      // cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTab, firstFrameLayout,
          flBannerAd, flQuitAppSplash, secondFrameLayout, viewPager);
    }
    // Turns the numeric id into its full resource name so that the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
