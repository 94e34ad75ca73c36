/*
 * Binds the activity_ximalaya_file layout to typed fields, with the same thirteen view ids and
 * types as the WeChat file screen binding. inflate creates the tree from that layout and always
 * ends in bind. bind resolves each id under the given root, either returns a fully populated
 * binding or throws, and never returns one with a null field. The four tabs (audio, document,
 * image, video) each come with a separate indicator View.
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
 * Holds only references to views. All fields are final, and none changes after construction.
 */
public final class ActivityXimalayaFileBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned unchanged by getRoot. Its class must be
   * LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTab;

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

  /**
   * Declared as View rather than a subclass, so any widget type in the layout satisfies this
   * lookup.
   */
  @NonNull
  public final View videoTabIndicator;

  private ActivityXimalayaFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
      @NonNull View audioTabIndicator, @NonNull ImageView backButton,
      @NonNull TextView documentTab, @NonNull View documentTabIndicator,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView fileList, @NonNull TextView imageTab,
      @NonNull View imageTabIndicator, @NonNull RelativeLayout relatTitle, @NonNull TextView title,
      @NonNull TextView videoTab, @NonNull View videoTabIndicator) {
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
  public static ActivityXimalayaFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent. Without a parent, inflate cannot resolve the layout_
    // attributes of the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXimalayaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, so the following branch decides
    // whether it is added.
    View root = inflater.inflate(R.layout.activity_ximalaya_file, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXimalayaFileBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // If a required view is absent, control leaves the block at the first missing id and the
    // return below is skipped.
    missingId: {
      id = R.id.audioTab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      id = R.id.audioTabIndicator;
      View audioTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioTabIndicator == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.documentTab;
      TextView documentTab = ViewBindings.findChildViewById(rootView, id);
      if (documentTab == null) {
        break missingId;
      }

      id = R.id.documentTabIndicator;
      View documentTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (documentTabIndicator == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.imageTab;
      TextView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.imageTabIndicator;
      View imageTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageTabIndicator == null) {
        break missingId;
      }

      // Layout id relat_title maps to field relatTitle. Any rename in the layout must also be made
      // here.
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

      id = R.id.videoTab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.videoTabIndicator;
      View videoTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoTabIndicator == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityXimalayaFileBinding((LinearLayout) rootView, audioTab, audioTabIndicator,
          backButton, documentTab, documentTabIndicator, emptyState, fileList, imageTab,
          imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // A name like "com.lanlavel.mfjys:id/videoTab" identifies the absent view in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
