/*
 * Holds typed references to the views of the login layout: a checkbox, two edit fields, two
 * buttons, a back image, four text views and two linear layouts. A caller either uses one of the
 * inflate methods, which create the layout and pass it to bind, or hands an already inflated root
 * straight to bind. bind looks up each child by id once and stores it in a public final field, so
 * later access needs no searching. If any expected view is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; its type is fixed by the cast in bind, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView userLink;

  @NonNull
  public final LinearLayout verificationLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor just stores the references.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbCheck, @NonNull EditText codeInput,
      @NonNull Button getCodeButton, @NonNull ImageView ivBack, @NonNull Button loginButton,
      @NonNull EditText phoneInput, @NonNull LinearLayout privacyLayout,
      @NonNull TextView privacyLink, @NonNull TextView privacyText, @NonNull TextView tvTopTitle,
      @NonNull TextView userLink, @NonNull LinearLayout verificationLayout) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
    this.ivBack = ivBack;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.privacyLayout = privacyLayout;
    this.privacyLink = privacyLink;
    this.privacyText = privacyText;
    this.tvTopTitle = tvTopTitle;
    this.userLink = userLink;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created detached and without parent layout
   * params, so the caller must place getRoot() in a container or set it as content.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so parent only supplies
    // layout parameters here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve child views in a fixed order and stops at the first one that
   * findChildViewById cannot find under rootView.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Each lookup stores its id in id before searching, so after any break id holds the one that
    // failed; for example, if phone_input is absent, the first five lookups succeed, id becomes
    // R.id.phone_input and the break skips the other six.
    missingId: {
      id = R.id.cb_check;
      MaterialCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.get_code_button;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.user_link;
      TextView userLink = ViewBindings.findChildViewById(rootView, id);
      if (userLink == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbCheck, codeInput,
          getCodeButton, ivBack, loginButton, phoneInput, privacyLayout, privacyLink, privacyText,
          tvTopTitle, userLink, verificationLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
