/*
 * Binds the decibel meter layout to typed view references. Either inflate overload builds the tree
 * from activity_decibel_meter, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up eight child views by id and throws a NullPointerException naming the first one it
 * cannot find. When all eight are found, it passes them to the private constructor, and the
 * resulting object keeps the root CoordinatorLayout and each child as final fields.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lanlavel.mfjys.R;

public final class ActivityDecibelMeterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShapeTextView dbValueText;

  @NonNull
  public final ImageView dialBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ShapeTextView tvAverage;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final ShapeTextView tvMax;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of the public fields is ever null.
   */
  private ActivityDecibelMeterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeTextView dbValueText, @NonNull ImageView dialBackground,
      @NonNull ImageView ivBack, @NonNull ImageView needle, @NonNull RelativeLayout relatTitle,
      @NonNull ShapeTextView tvAverage, @NonNull TextView tvGet, @NonNull ShapeTextView tvMax) {
    this.rootView = rootView;
    this.dbValueText = dbValueText;
    this.dialBackground = dialBackground;
    this.ivBack = ivBack;
    this.needle = needle;
    this.relatTitle = relatTitle;
    this.tvAverage = tvAverage;
    this.tvGet = tvGet;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is done separately below so that bind gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_decibel_meter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelMeterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the id that was just looked up and not found.
    missingId: {
      id = R.id.db_value_text;
      ShapeTextView dbValueText = ViewBindings.findChildViewById(rootView, id);
      if (dbValueText == null) {
        break missingId;
      }

      id = R.id.dial_background;
      ImageView dialBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialBackground == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.tv_average;
      ShapeTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_max;
      ShapeTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDecibelMeterBinding((CoordinatorLayout) rootView, dbValueText,
          dialBackground, ivBack, needle, relatTitle, tvAverage, tvGet, tvMax);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
