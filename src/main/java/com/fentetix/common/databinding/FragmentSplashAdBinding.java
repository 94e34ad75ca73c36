/*
 * Binds a ConstraintLayout-rooted layout to five typed child views: two FrameLayouts, an image
 * view, a TextView and a ProgressBar. Either inflate overload builds the tree and passes it to
 * bind. bind resolves the five ids in a fixed order and constructs the binding only when all are
 * present. A missing id produces a NullPointerException naming the first one that failed, so a
 * returned binding never holds a null field.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlFirst;

  @NonNull
  public final FrameLayout adFlSecond;

  /**
   * Declared as AppCompatImageView, so the view carrying this id must be that class or a subclass,
   * or the lookup's implicit cast throws.
   */
  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlFirst, @NonNull FrameLayout adFlSecond,
      @NonNull AppCompatImageView loading, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adFlFirst = adFlFirst;
    this.adFlSecond = adFlSecond;
    this.loading = loading;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation detached. The parent only lets the inflater build fitting
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided the root is a ConstraintLayout and all five ids
   * are beneath it.
   */
  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits the block with id still set to that lookup. For example, if
    // loading_text is absent, the first three succeed and the exception names loading_text. The
    // later String reuses the label's name, which Java allows.
    missingId: {
      id = R.id.ad_fl_first;
      FrameLayout adFlFirst = ViewBindings.findChildViewById(rootView, id);
      if (adFlFirst == null) {
        break missingId;
      }

      id = R.id.ad_fl_second;
      FrameLayout adFlSecond = ViewBindings.findChildViewById(rootView, id);
      if (adFlSecond == null) {
        break missingId;
      }

      // The inferred type is AppCompatImageView. A different class under this id throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded.
      return new FragmentSplashAdBinding((ConstraintLayout) rootView, adFlFirst, adFlSecond,
          loading, loadingText, progressBar);
    }
    // getResourceName turns the int id into "package:type/entry" form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
