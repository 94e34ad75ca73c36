/*
 * Binds a file browsing layout with four tabs, each a text label paired with a separate indicator
 * view, plus a title bar, a file list and an empty-state block. Both inflate overloads lead to
 * bind, which resolves thirteen ids in a fixed order and throws on the first that is absent, so a
 * returned binding never holds a null view. Nothing here switches tabs or toggles indicators; it
 * only hands the views to its caller.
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

public final class ActivityDaqianFileBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTab;

  /**
   * Declared as plain View, so the indicator may be any view class in the layout; bind checks only
   * that a view exists under audio_tab_indicator. The other three indicators work the same way.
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

  /**
   * Private; bind calls it only after all thirteen lookups succeed.
   */
  private ActivityDaqianFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
      @NonNull View audioTabIndicator, @NonNull ImageView backButton,
      @NonNull TextView documentTab, @NonNull View documentTabIndicator,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView fileList,
      @NonNull TextView imageTab, @NonNull View imageTabIndicator,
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
  public static ActivityDaqianFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout file root's layout parameters
    // are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaqianFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately below so it happens
    // at most once.
    View root = inflater.inflate(R.layout.activity_daqian_file, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaqianFileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_tab;
      // Tab texts and indicators are looked up in alphabetical id order, so the error names the
      // alphabetically first missing id.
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

      // Reached only with all thirteen views found; the cast assumes a LinearLayout at the top of
      // the layout and throws ClassCastException otherwise.
      return new ActivityDaqianFileBinding((LinearLayout) rootView, audioTab, audioTabIndicator,
          backButton, documentTab, documentTabIndicator, emptyState, fileList, imageTab,
          imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // Example: if only video_tab_indicator is missing, all twelve earlier lookups pass, id holds
    // R.id.video_tab_indicator, and the message ends in com.lanlavel.mfjys:id/video_tab_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
