/*
 * Binds the views of the ui_activity_web_brower layout: a frame container, a close image and a
 * title text, all under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order. It either builds the binding or throws, naming the first ID
 * it could not find.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

/**
 * A view binding for its layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate the view hierarchy into a new root view, inflate into a {@link ViewGroup},
 * or bind to an existing root view with {@link #bind(View)}.
 */
public final class UiActivityWebBrowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private UiActivityWebBrowerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent only supplies
    // layout params and bind always gets the inflated root itself; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ui_activity_web_brower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWebBrowerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; id keeps the last
    // ID tried, so if flWebContainer was found but ivClose was not, the message names ivClose.
    missingId: {
      id = R.id.flWebContainer;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all three children were found.
      return new UiActivityWebBrowerBinding((LinearLayout) rootView, flWebContainer, ivClose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
