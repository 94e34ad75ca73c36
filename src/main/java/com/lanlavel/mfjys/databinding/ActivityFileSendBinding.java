/*
 * Gives typed access to the nine required views of the activity_file_send layout: a back button
 * and title bar, four category text views, a file list, a select-all image and a send button.
 * inflate builds the view tree and delegates to bind. bind finds each view by id beneath the root
 * and constructs the instance only when all nine exist; otherwise it throws naming the first id
 * that is missing. bind can also be called on its own with a tree inflated elsewhere.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityFileSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four category entries are declared as TextView, unlike the Button categories of the
   * compress layout.
   */
  @NonNull
  public final TextView audioCategory;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView documentCategory;

  /**
   * A RecyclerView, unlike the ListView under the same id in the compress layout; the shared id
   * causes no clash because each binding searches only its own tree.
   */
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView imageCategory;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ImageView selectAllCheckBox;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView videoCategory;

  private ActivityFileSendBinding(@NonNull LinearLayout rootView, @NonNull TextView audioCategory,
      @NonNull ImageView backButton, @NonNull TextView documentCategory,
      @NonNull RecyclerView fileList, @NonNull TextView imageCategory,
      @NonNull RelativeLayout relatTitle, @NonNull ImageView selectAllCheckBox,
      @NonNull Button sendButton, @NonNull TextView videoCategory) {
    this.rootView = rootView;
    this.audioCategory = audioCategory;
    this.backButton = backButton;
    this.documentCategory = documentCategory;
    this.fileList = fileList;
    this.imageCategory = imageCategory;
    this.relatTitle = relatTitle;
    this.selectAllCheckBox = selectAllCheckBox;
    this.sendButton = sendButton;
    this.videoCategory = videoCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater is always told false and returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSendBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    // Nine lookups run in a fixed order, and the first null jumps past the constructor to the
    // throw. So with both file_list and send_button missing, only file_list is reported.
    missingId: {
      id = R.id.audio_category;
      TextView audioCategory = ViewBindings.findChildViewById(rootView, id);
      if (audioCategory == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.document_category;
      TextView documentCategory = ViewBindings.findChildViewById(rootView, id);
      if (documentCategory == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.image_category;
      TextView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      ImageView selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.video_category;
      TextView videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view; the root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityFileSendBinding((LinearLayout) rootView, audioCategory, backButton,
          documentCategory, fileList, imageCategory, relatTitle, selectAllCheckBox, sendButton,
          videoCategory);
    }
    // Resolves the failing id to its resource name for the message; Resources.NotFoundException is
    // thrown instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
