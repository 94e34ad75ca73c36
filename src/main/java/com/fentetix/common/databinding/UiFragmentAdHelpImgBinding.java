/*
 * Binds the ui_fragment_ad_help_img layout, a ScrollView root holding one ImageView exposed as
 * adHelpImg. inflate creates the hierarchy and attaches it if asked, then calls bind. bind looks
 * up the image by ID and wraps both views, throwing if the image is absent.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

/**
 * A view binding for its layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate the view hierarchy into a new root view, inflate into a {@link ViewGroup},
 * or bind to an existing root view with {@link #bind(View)}.
 */
public final class UiFragmentAdHelpImgBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView adHelpImg;

  private UiFragmentAdHelpImgBinding(@NonNull ScrollView rootView,
      @NonNull ImageView adHelpImg) {
    this.rootView = rootView;
    this.adHelpImg = adHelpImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentAdHelpImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentAdHelpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, so bind works on the inflated root; when
    // attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ui_fragment_ad_help_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentAdHelpImgBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the label has a single exit; reaching its end means adHelpImg was
    // null, and id still holds R.id.adHelpImg for the message.
    missingId: {
      id = R.id.adHelpImg;
      ImageView adHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (adHelpImg == null) {
        break missingId;
      }

      // rootView must really be a ScrollView, otherwise this cast throws ClassCastException.
      return new UiFragmentAdHelpImgBinding((ScrollView) rootView, adHelpImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
