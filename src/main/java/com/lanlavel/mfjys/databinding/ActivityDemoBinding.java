/*
 * Binds the demo screen layout, a LinearLayout holding five buttons, an image, a horizontal
 * progress bar and two text views, to typed fields. inflate creates the tree from activity_demo
 * and may add it to a parent before passing the root to bind. bind resolves the nine children one
 * at a time and aborts with a NullPointerException naming the first absent id. Only a fully
 * resolved set reaches the private constructor, so the object stores the root and all nine
 * children as final, non-null fields.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteFile;

  @NonNull
  public final Button btnDownloadFile;

  @NonNull
  public final Button btnGetLocation;

  @NonNull
  public final Button btnRenameFile;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbHorizontal;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind or from the inflate methods that end in bind.
   */
  private ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteFile,
      @NonNull Button btnDownloadFile, @NonNull Button btnGetLocation,
      @NonNull Button btnRenameFile, @NonNull Button btnUploadImage, @NonNull ImageView ivImage,
      @NonNull ProgressBar pbHorizontal, @NonNull TextView tvPoi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeleteFile = btnDeleteFile;
    this.btnDownloadFile = btnDownloadFile;
    this.btnGetLocation = btnGetLocation;
    this.btnRenameFile = btnRenameFile;
    this.btnUploadImage = btnUploadImage;
    this.ivImage = ivImage;
    this.pbHorizontal = pbHorizontal;
    this.tvPoi = tvPoi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that produces a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout's root rather than the
    // parent, which is what bind and the LinearLayout cast expect.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block is the single exit for failed lookups: each check breaks out and the code
    // after the block reports id, which is always set just before its lookup.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the one reported is the
      // earliest here; for example, if both btn_delete_file and tv_title are absent, only
      // btn_delete_file is named.
      id = R.id.btn_delete_file;
      Button btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.btn_download_file;
      Button btnDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFile == null) {
        break missingId;
      }

      id = R.id.btn_get_location;
      Button btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      id = R.id.btn_rename_file;
      Button btnRenameFile = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameFile == null) {
        break missingId;
      }

      id = R.id.btn_upload_image;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_horizontal;
      ProgressBar pbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pbHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDemoBinding((LinearLayout) rootView, btnDeleteFile, btnDownloadFile,
          btnGetLocation, btnRenameFile, btnUploadImage, ivImage, pbHorizontal, tvPoi, tvTitle);
    }
    // getResourceName builds the readable name shown in the exception text from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
