/*
 * Binds the three views of activity_protractor_camera under a FrameLayout root: the ivBack
 * ImageView, a CameraX PreviewView and the custom ProtractorView. inflate passes the inflated root
 * to bind. bind returns a binding only when every id is found, and otherwise throws for the first
 * one that is missing.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;
import com.lanlavel.mfjys.ui.main.fragment.ProtractorView;

public final class ActivityProtractorCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  /**
   * ProtractorView is the app's own view class, so the element with this id must be of that class,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ProtractorView protractorView;

  /**
   * Private, so only bind creates instances, always with all three views non-null.
   */
  private ActivityProtractorCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull PreviewView previewView, @NonNull ProtractorView protractorView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.protractorView = protractorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent. parent only
    // supplies layout params, and attaching is the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_protractor_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorCameraBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_back, previewView, protractorView. The first null ends the
    // block with id set to that lookup, so later ids go unchecked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.protractorView;
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new ActivityProtractorCameraBinding((FrameLayout) rootView, ivBack, previewView,
          protractorView);
    }
    // The failure is reported as a NullPointerException carrying the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
