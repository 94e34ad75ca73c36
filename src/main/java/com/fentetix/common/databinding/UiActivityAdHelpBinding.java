/*
 * Binds the ad-help layout, a ConstraintLayout holding two AppCompatButton children and a
 * TitleBar, to final fields. inflate loads the layout and delegates to bind. bind looks up acBtn1,
 * acBtn2 and tbHead in that order and throws a NullPointerException naming the first one missing.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.bar.TitleBar;

public final class UiActivityAdHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acBtn1;

  @NonNull
  public final AppCompatButton acBtn2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar tbHead;

  private UiActivityAdHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acBtn1, @NonNull AppCompatButton acBtn2,
      @NonNull ConstraintLayout main, @NonNull TitleBar tbHead) {
    this.rootView = rootView;
    this.acBtn1 = acBtn1;
    this.acBtn2 = acBtn2;
    this.main = main;
    this.tbHead = tbHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned binding's root is the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.ui_activity_ad_help, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.acBtn1;
      AppCompatButton acBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (acBtn1 == null) {
        break missingId;
      }

      id = R.id.acBtn2;
      AppCompatButton acBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (acBtn2 == null) {
        break missingId;
      }

      // main is the root cast, not a child; a root of any other type fails here with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so main and getRoot() are one object.
      return new UiActivityAdHelpBinding((ConstraintLayout) rootView, acBtn1, acBtn2, main, tbHead);
    }
    // Worked case: if acBtn1 exists but acBtn2 is absent, id is R.id.acBtn2 here and tbHead is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
