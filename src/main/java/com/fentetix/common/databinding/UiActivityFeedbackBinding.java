/*
 * Binds the feedback layout, a ConstraintLayout root holding a submit AppCompatButton, two
 * EditText fields and a TitleBar. inflate loads the layout and calls bind. bind resolves the four
 * children in the order btnFbSubmit, etEditText, etMobile, tbHead and throws a
 * NullPointerException naming the first one absent. No main field is exposed; getRoot is the only
 * route to the root.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.bar.TitleBar;

public final class UiActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFbSubmit;

  /**
   * etEditText and etMobile share a type, so only the constructor's parameter order keeps them
   * apart.
   */
  @NonNull
  public final EditText etEditText;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TitleBar tbHead;

  private UiActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFbSubmit, @NonNull EditText etEditText,
      @NonNull EditText etMobile, @NonNull TitleBar tbHead) {
    this.rootView = rootView;
    this.btnFbSubmit = btnFbSubmit;
    this.etEditText = etEditText;
    this.etMobile = etMobile;
    this.tbHead = tbHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does it only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnFbSubmit;
      AppCompatButton btnFbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFbSubmit == null) {
        break missingId;
      }

      id = R.id.etEditText;
      EditText etEditText = ViewBindings.findChildViewById(rootView, id);
      if (etEditText == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      // The root is cast only here, with no earlier cast, so a root that is not a ConstraintLayout
      // fails after all four lookups rather than before.
      return new UiActivityFeedbackBinding((ConstraintLayout) rootView, btnFbSubmit, etEditText,
          etMobile, tbHead);
    }
    // Example: if etMobile is absent, btnFbSubmit and etEditText were found, id is R.id.etMobile,
    // and tbHead is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
