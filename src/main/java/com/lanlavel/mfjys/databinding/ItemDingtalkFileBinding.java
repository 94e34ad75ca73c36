/*
 * Binds the item_dingtalk_file layout to six typed fields: three TextViews, two ImageViews and a
 * nested ConstraintLayout. The views and lookup order match ItemDaqianFileBinding, but this class
 * inflates a different layout resource. The inflate overloads create the root and delegate to
 * bind, which resolves each child by id under that root. bind either returns a fully populated
 * binding or throws, so a half-filled instance never exists.
 */
package com.lanlavel.mfjys.databinding;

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

import com.lanlavel.mfjys.R;

public final class ItemDingtalkFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ImageView playIcon;

  /**
   * The constructor is private, so every instance comes from bind and has passed all six null
   * checks.
   */
  private ItemDingtalkFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileDate,
      @NonNull ImageView fileImage, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ConstraintLayout iconLayout, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.fileDate = fileDate;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.iconLayout = iconLayout;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDingtalkFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent container, which leaves the row detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDingtalkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dingtalk_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDingtalkFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so when several are missing
    // only the earliest is reported. For example, if icon_layout and play_icon are both missing,
    // the message names icon_layout.
    missingId: {
      id = R.id.fileDate;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // This id and play_icon use snake_case while the four before it use camelCase; each field
      // still takes the camelCase form.
      id = R.id.icon_layout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; a layout with
      // another root type throws ClassCastException here.
      return new ItemDingtalkFileBinding((ConstraintLayout) rootView, fileDate, fileImage, fileName,
          fileSize, iconLayout, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a null return, so the failure
    // appears at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
