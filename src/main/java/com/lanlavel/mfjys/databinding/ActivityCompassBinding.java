/*
 * Holds typed references to the compass screen's back icon, compass image and two direction text
 * views. inflate creates the layout and passes it to bind, which resolves the four ids in a fixed
 * order and throws on the first one that is absent, so a returned object always has all four views
 * set.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCompassL;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirection2;

  private ActivityCompassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivCompassL,
      @NonNull TextView tvDirection, @NonNull TextView tvDirection2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCompassL = ivCompassL;
    this.tvDirection = tvDirection;
    this.tvDirection2 = tvDirection2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; it is added to below when asked, and a null
    // parent with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass_l;
      // Typed as AppCompatImageView, so the view under iv_compass_l must be that class or a
      // subclass, or the assignment throws ClassCastException instead of taking the missing-view
      // path.
      AppCompatImageView ivCompassL = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassL == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction2;
      TextView tvDirection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails if the layout's top element is
      // not a CoordinatorLayout.
      return new ActivityCompassBinding((CoordinatorLayout) rootView, ivBack, ivCompassL,
          tvDirection, tvDirection2);
    }
    // getResourceName turns the failing id into a package:type/entry name, for example
    // com.lanlavel.mfjys:id/tv_direction2 when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
