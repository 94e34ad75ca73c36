/*
 * Wraps the about-us layout in typed, non-null view references so callers skip repeated lookups.
 * Either inflate overload loads the layout and hands its root to bind. bind finds each required
 * child by id in a fixed order, and only then calls the private constructor, so every public field
 * is set once and is never null. The ConstraintLayout root is exposed both through getRoot and as
 * main, which hold the same object. A child missing from the layout stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.bar.TitleBar;

public final class UiActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View btnMenu;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final TextView tvAppBeiNum;

  @NonNull
  public final TextView tvAppChannel;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBuildType;

  private UiActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull View btnMenu, @NonNull ImageView imageView, @NonNull ConstraintLayout main,
      @NonNull TitleBar tbHead, @NonNull TextView tvAppBeiNum, @NonNull TextView tvAppChannel,
      @NonNull TextView tvAppInfo, @NonNull TextView tvAppVersion, @NonNull TextView tvBuildType) {
    this.rootView = rootView;
    this.appName = appName;
    this.btnMenu = btnMenu;
    this.imageView = imageView;
    this.main = main;
    this.tbHead = tbHead;
    this.tvAppBeiNum = tvAppBeiNum;
    this.tvAppChannel = tvAppChannel;
    this.tvAppInfo = tvAppInfo;
    this.tvAppVersion = tvAppVersion;
    this.tvBuildType = tvBuildType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no layout params generated by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout root itself; attaching is done by
    // hand below, and a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ui_activity_about_us, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block cannot fall
    // through because it ends in a return.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      View btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup or null check is needed, but a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.tvAppBeiNum;
      TextView tvAppBeiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBeiNum == null) {
        break missingId;
      }

      id = R.id.tvAppChannel;
      TextView tvAppChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppChannel == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      TextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBuildType;
      TextView tvBuildType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildType == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded.
      return new UiActivityAboutUsBinding((ConstraintLayout) rootView, appName, btnMenu, imageView,
          main, tbHead, tvAppBeiNum, tvAppChannel, tvAppInfo, tvAppVersion, tvBuildType);
    }
    // id still holds the lookup that failed: if tbHead is absent, the first three checks pass, id
    // is R.id.tbHead, and the message ends with a name in package:id/tbHead form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
