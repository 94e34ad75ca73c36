/*
 * Binds the item_image layout, whose RelativeLayout root holds eleven required children. These are
 * audio, file and image views, plus a select icon and a video play icon. Both inflate overloads
 * create the tree and call bind, which resolves every child under the root in a fixed order. bind
 * returns only when all eleven are present; otherwise it throws on the first missing one. All
 * views are required even if a caller touches only some, so changing the layout means keeping all
 * eleven ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDetails;

  @NonNull
  public final ImageView audioIcon;

  /**
   * audioLayout and fileLayout are LinearLayout containers, found and required like the leaf views
   * they hold.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView fileDetails;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * Private and reached only from bind, once all eleven lookups have succeeded.
   */
  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioDetails,
      @NonNull ImageView audioIcon, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioName, @NonNull TextView fileDetails, @NonNull ImageView fileIcon,
      @NonNull LinearLayout fileLayout, @NonNull TextView fileName,
      @NonNull ImageView imageView, @NonNull ImageView selectIcon,
      @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.audioDetails = audioDetails;
    this.audioIcon = audioIcon;
    this.audioLayout = audioLayout;
    this.audioName = audioName;
    this.fileDetails = fileDetails;
    this.fileIcon = fileIcon;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.imageView = imageView;
    this.selectIcon = selectIcon;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the addView below attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All eleven lookups share this block, and any null breaks out with id at that view. Lookup
    // order sets which view is reported. For example, if both audioIcon and imageView are missing,
    // audioIcon is checked first and is the one named.
    missingId: {
      id = R.id.audioDetails;
      TextView audioDetails = ViewBindings.findChildViewById(rootView, id);
      if (audioDetails == null) {
        break missingId;
      }

      id = R.id.audioIcon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      // audio_name, select_icon and video_play_icon use snake_case ids, unlike the other eight,
      // and map to the camelCase fields audioName, selectIcon and videoPlayIcon.
      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.fileDetails;
      TextView fileDetails = ViewBindings.findChildViewById(rootView, id);
      if (fileDetails == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The id imageView and the field imageView share one name; the field is a plain ImageView
      // reference.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // The constructor takes the views in lookup order; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemImageBinding((RelativeLayout) rootView, audioDetails, audioIcon, audioLayout,
          audioName, fileDetails, fileIcon, fileLayout, fileName, imageView, selectIcon,
          videoPlayIcon);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
