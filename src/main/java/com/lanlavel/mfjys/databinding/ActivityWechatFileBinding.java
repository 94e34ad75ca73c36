/*
 * Turns the activity_wechat_file layout into typed fields. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up all thirteen required ids under that root and
 * returns a binding only when every one is found. The layout pairs four tab TextViews (audio,
 * document, image, video) with one indicator View each, and also holds a back ImageView, a title
 * area, a file RecyclerView and an empty-state LinearLayout.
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
 * Every field is final and is set once, so a binding stays tied to the one view tree it was built
 * from. Inflating again gives a new binding over new views.
 */
public final class ActivityWechatFileBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so the layout's top-level element must
   * be one.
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

  @NonNull
  public final View videoTabIndicator;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check.
   */
  private ActivityWechatFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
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
  public static ActivityWechatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached, and the caller must place getRoot()
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not the parent. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_wechat_file, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatFileBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // The checks run in field order, so only the earliest missing id is reported. For example, if
    // audioTab and audioTabIndicator exist but backButton and title do not, the third check breaks
    // out and the error names backButton.
    missingId: {
      id = R.id.audioTab;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view error.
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

      // The id is relat_title while the field is relatTitle. Renaming the id in the layout changes
      // this constant too.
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

      // Reached only after all thirteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWechatFileBinding((LinearLayout) rootView, audioTab, audioTabIndicator,
          backButton, documentTab, documentTabIndicator, emptyState, fileList, imageTab,
          imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // The full resource name, such as "com.lanlavel.mfjys:id/audioTab", shows which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
