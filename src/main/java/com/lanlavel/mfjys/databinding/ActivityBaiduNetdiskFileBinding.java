/*
 * Holds final, typed references to the root LinearLayout and 13 child views of a file-list screen.
 * These are four tab TextViews, each paired with an indicator typed as a plain View, plus a
 * RecyclerView file list, an empty-state container, a back ImageView and title views. inflate
 * inflates the layout and hands the root to bind, and bind can also be called directly on an
 * inflated view. bind resolves each id in turn and throws on the first one missing, so every field
 * of a returned binding is set.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * Generated
 */
public final class ActivityBaiduNetdiskFileBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTab;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id passes the cast in
   * bind.
   */
  @NonNull
  public final View audioTabIndicator;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView documentTab;

  @NonNull
  public final View documentTabIndicator;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView imageTab;

  @NonNull
  public final View imageTabIndicator;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoTab;

  @NonNull
  public final View videoTabIndicator;

  private ActivityBaiduNetdiskFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
      @NonNull View audioTabIndicator, @NonNull ImageView backButton, @NonNull TextView documentTab,
      @NonNull View documentTabIndicator, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView fileList, @NonNull TextView imageTab, @NonNull View imageTabIndicator,
      @NonNull RelativeLayout relatTitle, @NonNull TextView title, @NonNull TextView videoTab,
      @NonNull View videoTabIndicator) {
    this.rootView = rootView;
    this.audioTab = audioTab;
    this.audioTabIndicator = audioTabIndicator;
    this.backButton = backButton;
    this.documentTab = documentTab;
    this.documentTabIndicator = documentTabIndicator;
    this.emptyState = emptyState;
    this.fileList = fileList;
    this.imageTab = imageTab;
    this.imageTabIndicator = imageTabIndicator;
    this.relatTitle = relatTitle;
    this.title = title;
    this.videoTab = videoTab;
    this.videoTabIndicator = videoTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduNetdiskFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduNetdiskFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root. The parent, if given,
    // only supplies layout params, and attaching is done explicitly next.
    View root = inflater.inflate(R.layout.activity_baidu_netdisk_file, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduNetdiskFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order. When several ids are missing, the error names the first one
    // tried, so audio_tab is reported before any later id.
    missingId: {
      id = R.id.audio_tab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      id = R.id.audio_tab_indicator;
      View audioTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioTabIndicator == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.document_tab;
      TextView documentTab = ViewBindings.findChildViewById(rootView, id);
      if (documentTab == null) {
        break missingId;
      }

      id = R.id.document_tab_indicator;
      View documentTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (documentTabIndicator == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.image_tab;
      TextView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.image_tab_indicator;
      View imageTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageTabIndicator == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.video_tab_indicator;
      View videoTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoTabIndicator == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityBaiduNetdiskFileBinding((LinearLayout) rootView, audioTab,
          audioTabIndicator, backButton, documentTab, documentTabIndicator, emptyState, fileList,
          imageTab, imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // The id left by the break becomes a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
