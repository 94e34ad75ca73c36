/*
 * Binds the feature_fragment_mine layout, rooted in a ConstraintLayout, to sixteen typed child
 * views. inflate inflates the layout without attaching it, attaches it by hand if asked, and hands
 * the root to bind. bind looks up every ID in a fixed order and either builds an instance holding
 * all sixteen views or throws NullPointerException naming the first ID it couldn't find. getRoot
 * returns the root ConstraintLayout that bind received.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * Instances never change after construction: every field is final and is set once by the private
 * constructor.
 */
public final class FeatureFragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvConnectUs;

  @NonNull
  public final AppCompatTextView actvFeedback;

  @NonNull
  public final AppCompatTextView actvLoginout;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayoutCompat llBottomLayout;

  @NonNull
  public final RelativeLayout rlActvConnectUs;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  @NonNull
  public final AppCompatTextView tvClearCache;

  /**
   * Declared as a plain TextView while most text fields here are AppCompatTextView, so each lookup
   * must find a view assignable to its own declared type.
   */
  @NonNull
  public final TextView tvDeviceId;

  /**
   * Field names such as this one and tvUserXY follow the layout IDs tv_private_z_c and
   * tv_user_x_y.
   */
  @NonNull
  public final AppCompatTextView tvPrivateZC;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final AppCompatTextView tvUserXY;

  /**
   * Private, so bind is the only route to an instance. rootView and clLogin share a type, as do
   * many text fields, so swapping arguments in bind would compile and bind the wrong views.
   */
  private FeatureFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvConnectUs, @NonNull AppCompatTextView actvFeedback,
      @NonNull AppCompatTextView actvLoginout, @NonNull ConstraintLayout clLogin,
      @NonNull ImageView ivHeader, @NonNull LinearLayoutCompat llBottomLayout,
      @NonNull RelativeLayout rlActvConnectUs, @NonNull AppCompatTextView tvAboutUs,
      @NonNull AppCompatTextView tvCacheSize, @NonNull AppCompatTextView tvCheckUpdate,
      @NonNull AppCompatTextView tvClearCache, @NonNull TextView tvDeviceId,
      @NonNull AppCompatTextView tvPrivateZC, @NonNull TextView tvTopTitle,
      @NonNull TextView tvUserPhone, @NonNull AppCompatTextView tvUserXY) {
    this.rootView = rootView;
    this.actvConnectUs = actvConnectUs;
    this.actvFeedback = actvFeedback;
    this.actvLoginout = actvLoginout;
    this.clLogin = clLogin;
    this.ivHeader = ivHeader;
    this.llBottomLayout = llBottomLayout;
    this.rlActvConnectUs = rlActvConnectUs;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvDeviceId = tvDeviceId;
    this.tvPrivateZC = tvPrivateZC;
    this.tvTopTitle = tvTopTitle;
    this.tvUserPhone = tvUserPhone;
    this.tvUserXY = tvUserXY;
  }

  /**
   * Returns the root view passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand instead of passing attachToParent on to LayoutInflater, so bind always gets
   * the layout's own root.
   */
  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, while a non-null parent still supplies its
    // layout params. Passing attachToParent here instead would make inflate return the parent.
    View root = inflater.inflate(R.layout.feature_fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all sixteen IDs. A root of another
   * type passes every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FeatureFragmentMineBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the error path can name exactly the view
    // that was missing.
    int id;
    // A break from this labelled block skips the return and falls through to the error path. The
    // lookups run in order and stop at the first one that returns null.
    missingId: {
      id = R.id.actv_connect_us;
      // Finds a descendant of rootView with this ID. A view found with the ID but of another class
      // throws ClassCastException at this assignment instead of producing a null.
      AppCompatTextView actvConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (actvConnectUs == null) {
        break missingId;
      }

      id = R.id.actv_feedback;
      AppCompatTextView actvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actvFeedback == null) {
        break missingId;
      }

      id = R.id.actv_loginout;
      AppCompatTextView actvLoginout = ViewBindings.findChildViewById(rootView, id);
      if (actvLoginout == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayoutCompat llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_actv_connect_us;
      RelativeLayout rlActvConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (rlActvConnectUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      AppCompatTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      AppCompatTextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_private_z_c;
      AppCompatTextView tvPrivateZC = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateZC == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_x_y;
      AppCompatTextView tvUserXY = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXY == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a non-null view.
      return new FeatureFragmentMineBinding((ConstraintLayout) rootView, actvConnectUs,
          actvFeedback, actvLoginout, clLogin, ivHeader, llBottomLayout, rlActvConnectUs, tvAboutUs,
          tvCacheSize, tvCheckUpdate, tvClearCache, tvDeviceId, tvPrivateZC, tvTopTitle,
          tvUserPhone, tvUserXY);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry. For example, if only
    // tv_user_x_y is absent, all fifteen earlier lookups succeed and the name ends in
    // id/tv_user_x_y.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent, because the search
    // stops at the first one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
