/*
 * Binds the three required child views of activity_image_detail, whose top element is a
 * RelativeLayout, to final fields. inflate builds the layout and passes its root to bind. bind
 * looks up each id in turn and either returns a complete binding or throws, naming the first id it
 * did not find.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relatTitle;

  /**
   * Private, so only bind builds instances, and it always does so with all three views non-null.
   */
  private ActivityImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView imageView,
      @NonNull RelativeLayout relatTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageView = imageView;
    this.relatTitle = relatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and false keeps the returned view as the layout
    // root. Attaching, when asked for, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if back_button is found but
    // imageView is absent, id is left at R.id.imageView for the message.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws.
      return new ActivityImageDetailBinding((RelativeLayout) rootView, backButton, imageView,
          relatTitle);
    }
    // The numeric id is turned into its resource name so that the NullPointerException message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
