/*
 * Binds the file browser layout to typed fields. The layout has a title bar with a back button and
 * title, four tab labels each paired with an indicator view, a RecyclerView list and an
 * empty-state container. inflate creates the tree from activity_dingtalk_file, optionally adds it
 * to a parent, and passes the root to bind. bind fetches thirteen children in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise it returns an object whose
 * final fields hold the LinearLayout root and every child.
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

public final class ActivityDingtalkFileBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed through getRoot.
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
   * Only bind reaches this constructor, after all thirteen lookups are non-null.
   */
  private ActivityDingtalkFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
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
  public static ActivityDingtalkFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDingtalkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. With true, inflate would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dingtalk_file, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDingtalkFileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block to the error path, with id still naming the view
    // that failed.
    missingId: {
      id = R.id.audioTab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      // The indicators are typed as plain View, so any view with this id is accepted. Typed fields
      // such as the tab TextViews would instead throw ClassCastException at the assignment if the
      // id belonged to a different widget type.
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
      // The file list must be a RecyclerView, or the generic lookup fails with ClassCastException
      // when assigned.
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

      // The root itself must be a LinearLayout for this cast.
      return new ActivityDingtalkFileBinding((LinearLayout) rootView, audioTab, audioTabIndicator,
          backButton, documentTab, documentTabIndicator, emptyState, fileList, imageTab,
          imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // Converts the failing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
