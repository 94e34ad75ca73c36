/*
 * Binds the views of activity_level to final fields under a LinearLayout root: an ImageView, the
 * custom LevelView and two TextViews. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up four ids in order and either returns the filled binding or throws for the
 * first one that is missing.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;
import com.lanlavel.mfjys.ui.LevelView;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  /**
   * Declared with the custom view type, so the layout element with this id must be a LevelView. If
   * it is not, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvXAngle;

  @NonNull
  public final TextView tvYAngle;

  /**
   * Private, so bind, which has checked each view for null, is the only caller.
   */
  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull LevelView levelView, @NonNull TextView tvXAngle, @NonNull TextView tvYAngle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.levelView = levelView;
    this.tvXAngle = tvXAngle;
    this.tvYAngle = tvYAngle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent, which is the view bind
    // needs. parent only supplies layout params, and attaching is the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image_back, level_view, tvXAngle, tvYAngle, and the first null
    // breaks out with id still set to that lookup.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tvXAngle;
      TextView tvXAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvXAngle == null) {
        break missingId;
      }

      id = R.id.tvYAngle;
      TextView tvYAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvYAngle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ActivityLevelBinding((LinearLayout) rootView, imageBack, levelView, tvXAngle,
          tvYAngle);
    }
    // Reached only after a break. id names the first of the four lookups that failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
