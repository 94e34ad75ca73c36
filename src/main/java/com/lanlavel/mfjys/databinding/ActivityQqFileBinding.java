/*
 * Binds the views of activity_qq_file to typed final fields under a LinearLayout root. There are
 * four tabs, each a TextView paired with a plain View as its indicator, plus a RecyclerView named
 * fileList, the emptyState LinearLayout, a title TextView and the relatTitle RelativeLayout. The
 * inflate methods inflate the layout, optionally attach it to a parent and pass the root to bind.
 * bind looks up all thirteen ids in a fixed order. It either returns a binding whose fields are
 * all non-null or throws, naming the first id that is absent.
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

public final class ActivityQqFileBinding implements ViewBinding {
  /**
   * Private. getRoot returns it with the LinearLayout type that bind's cast ensures.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioTab;

  /**
   * Typed as a plain View, so any view class with this id is accepted. The four indicator fields
   * all share this looser type.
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

  /**
   * Only held here. Its adapter and layout manager are not set by this binding.
   */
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
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityQqFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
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
  public static ActivityQqFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. false keeps the returned view as the layout
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_qq_file, parent, false);
    // This path calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqFileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives the break and reaches the
    // error path.
    int id;
    // Each break jumps past the return with id left at the failed lookup. For example, if
    // image_tab is missing, the seven earlier lookups succeeded, id is R.id.image_tab when the
    // block exits, and the remaining ids are not checked.
    missingId: {
      id = R.id.audio_tab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      id = R.id.audio_tab_indicator;
      // Looked up as a View, so this check only tests that the id exists, not what class the view
      // is.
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

      // Reached only after all thirteen lookups succeed. The root itself must be a LinearLayout,
      // or this cast throws.
      return new ActivityQqFileBinding((LinearLayout) rootView, audioTab, audioTabIndicator,
          backButton, documentTab, documentTabIndicator, emptyState, fileList, imageTab,
          imageTabIndicator, relatTitle, title, videoTab, videoTabIndicator);
    }
    // Converts the failed id into its full resource name, for example one ending in id/image_tab,
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
