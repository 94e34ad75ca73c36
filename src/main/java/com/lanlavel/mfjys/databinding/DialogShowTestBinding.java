/*
 * Binds the test dialog layout, a ConstraintLayout root with a single button reached through
 * btnTest. inflate creates the view and bind looks up that one button, returning the binding or
 * throwing with the button's resource name when it is absent.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class DialogShowTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTest;

  private DialogShowTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTest) {
    this.rootView = rootView;
    this.btnTest = btnTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_show_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowTestBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // Unlike the other dialog bindings here, the root is cast to ConstraintLayout, so the
      // layout's root element must be one or this throws ClassCastException.
      return new DialogShowTestBinding((ConstraintLayout) rootView, btnTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
