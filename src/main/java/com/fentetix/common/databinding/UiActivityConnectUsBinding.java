/*
 * Binds the contact-us layout to typed fields: a top ImageView, three LinearLayout groups, a
 * TitleBar and five TextView labels under a ConstraintLayout root. Either inflate overload
 * produces the root and passes it to bind. bind searches ten ids in declaration order and builds
 * the binding only when all exist. main and getRoot() return the same root object, and the first
 * missing id ends binding with a NullPointerException carrying its resource name.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.bar.TitleBar;

public final class UiActivityConnectUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llFunc1;

  @NonNull
  public final LinearLayout llFunc2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final TextView tvBtnTitle1;

  @NonNull
  public final TextView tvBtnTitle2;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvFeedbackPhone;

  @NonNull
  public final TextView tvTitle;

  private UiActivityConnectUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llFunc, @NonNull LinearLayout llFunc1, @NonNull LinearLayout llFunc2,
      @NonNull ConstraintLayout main, @NonNull TitleBar tbHead, @NonNull TextView tvBtnTitle1,
      @NonNull TextView tvBtnTitle2, @NonNull TextView tvExampleTitle,
      @NonNull TextView tvFeedbackPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llFunc = llFunc;
    this.llFunc1 = llFunc1;
    this.llFunc2 = llFunc2;
    this.main = main;
    this.tbHead = tbHead;
    this.tvBtnTitle1 = tvBtnTitle1;
    this.tvBtnTitle2 = tvBtnTitle2;
    this.tvExampleTitle = tvExampleTitle;
    this.tvFeedbackPhone = tvFeedbackPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.ui_activity_connect_us, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityConnectUsBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource ids here use snake_case while fields use camelCase, so ivTopBg is found under
      // R.id.iv_top_bg; the field name alone does not give the id.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_func;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.ll_func1;
      LinearLayout llFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc1 == null) {
        break missingId;
      }

      id = R.id.ll_func2;
      LinearLayout llFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (llFunc2 == null) {
        break missingId;
      }

      // main is the root cast, so no lookup can fail for it; a root of another type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle1;
      TextView tvBtnTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle1 == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle2;
      TextView tvBtnTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle2 == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackPhone;
      TextView tvFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share
      // LinearLayout or TextView types, so a swap would compile but bind the wrong views.
      return new UiActivityConnectUsBinding((ConstraintLayout) rootView, ivTopBg, llFunc, llFunc1,
          llFunc2, main, tbHead, tvBtnTitle1, tvBtnTitle2, tvExampleTitle, tvFeedbackPhone,
          tvTitle);
    }
    // If only tvTitle is missing, the nine earlier lookups succeed, id is R.id.tvTitle, and the
    // name has the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
