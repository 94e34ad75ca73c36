/*
 * Binds the ui_qq_popup layout, a ConstraintLayout root with one TextView, tvQqNum. Callers
 * inflate through either overload, both of which delegate to bind, or call bind on an existing
 * view. A missing tvQqNum ends in a NullPointerException carrying that ID's resource name.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

/**
 * A view binding for its layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate the view hierarchy into a new root view, inflate into a {@link ViewGroup},
 * or bind to an existing root view with {@link #bind(View)}.
 */
public final class UiQqPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQqNum;

  private UiQqPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQqNum) {
    this.rootView = rootView;
    this.tvQqNum = tvQqNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiQqPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiQqPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_qq_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiQqPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvQqNum;
      // findChildViewById searches the children of rootView for the ID and returns null instead of
      // throwing when it is absent, which the check below relies on.
      TextView tvQqNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQqNum == null) {
        break missingId;
      }

      return new UiQqPopupBinding((ConstraintLayout) rootView, tvQqNum);
    }
    // getResourceName turns the numeric ID into its package-qualified name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
