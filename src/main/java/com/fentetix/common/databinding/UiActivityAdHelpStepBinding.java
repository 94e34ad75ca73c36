/*
 * Binds the first ad-help step layout, whose root is a ScrollView rather than a ConstraintLayout.
 * inflate hands the inflated root to bind, which casts it to ScrollView. bind then requires a
 * TitleBar, two ImageView content views and two TextView titles, checked in a fixed order. Any
 * absent child stops binding with a NullPointerException naming its id; otherwise every field is
 * set once through the private constructor.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.bar.TitleBar;

public final class UiActivityAdHelpStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TitleBar tbHead;

  /**
   * Typed as ImageView, like tvStepContent2, so the view under this id must be an ImageView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvStepContent1;

  @NonNull
  public final ImageView tvStepContent2;

  @NonNull
  public final TextView tvStepTitle1;

  @NonNull
  public final TextView tvStepTitle2;

  private UiActivityAdHelpStepBinding(@NonNull ScrollView rootView, @NonNull ScrollView main,
      @NonNull TitleBar tbHead, @NonNull ImageView tvStepContent1,
      @NonNull ImageView tvStepContent2, @NonNull TextView tvStepTitle1,
      @NonNull TextView tvStepTitle2) {
    this.rootView = rootView;
    this.main = main;
    this.tbHead = tbHead;
    this.tvStepContent1 = tvStepContent1;
    this.tvStepContent2 = tvStepContent2;
    this.tvStepTitle1 = tvStepTitle1;
    this.tvStepTitle2 = tvStepTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the narrowed ScrollView type, so callers of getRoot need no cast.
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params, since the inflater is told not to attach.
    View root = inflater.inflate(R.layout.ui_activity_ad_help_step, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpStepBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root of any type other than ScrollView fails here, before any child lookup.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.tvStepContent1;
      ImageView tvStepContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent1 == null) {
        break missingId;
      }

      id = R.id.tvStepContent2;
      ImageView tvStepContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent2 == null) {
        break missingId;
      }

      id = R.id.tvStepTitle1;
      TextView tvStepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStepTitle2;
      TextView tvStepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      // All five children were found when execution reaches this return.
      return new UiActivityAdHelpStepBinding((ScrollView) rootView, main, tbHead, tvStepContent1,
          tvStepContent2, tvStepTitle1, tvStepTitle2);
    }
    // Only the first missing id is reported: with both titles absent, id is R.id.tvStepTitle1 and
    // tvStepTitle2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
