/*
 * Binds one FrameLayout-rooted layout to typed fields for three nested FrameLayouts and one
 * TextView. inflate creates the tree and delegates to bind. bind looks up the four ids in order
 * and constructs the binding only when all are present. Otherwise it throws naming the first
 * absent id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

public final class AnfwActivitySplashBinding implements ViewBinding {
  /**
   * Same object getRoot hands back. The four public fields are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childFrameLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TextView tvDeviceId;

  private AnfwActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childFrameLayout, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.childFrameLayout = childFrameLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnfwActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnfwActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given. The parent serves only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.anfw_activity_splash, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by other means, as long as the root is a FrameLayout and all four ids
   * sit below it.
   */
  @NonNull
  public static AnfwActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on the id that failed and exits this block, so the exception below
    // names it. For example, a missing second_frame_layout is reported after the first two lookups
    // succeed.
    missingId: {
      id = R.id.child_frame_layout;
      FrameLayout childFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (childFrameLayout == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // The root cast runs last, after all lookups succeed.
      return new AnfwActivitySplashBinding((FrameLayout) rootView, childFrameLayout, firstFrameLayout,
          secondFrameLayout, tvDeviceId);
    }
    // The readable name comes from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
