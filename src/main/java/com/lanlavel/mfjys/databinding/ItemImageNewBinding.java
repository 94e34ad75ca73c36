/*
 * Wraps the item_image_new layout in a typed holder. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up five children
 * by id and stores them with the RelativeLayout root in final fields. A holder is built only after
 * every lookup succeeds, so none of its view fields can be null. A layout that lacks any of the
 * ids fails with an exception that names that id.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ItemImageNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final RelativeLayout selectedOverlay;

  private ItemImageNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView imageName, @NonNull TextView imageSize, @NonNull ImageView radioButton,
      @NonNull RelativeLayout selectedOverlay) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageName = imageName;
    this.imageSize = imageSize;
    this.radioButton = radioButton;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching during inflation
    // would return the parent rather than the new root, which bind needs.
    View root = inflater.inflate(R.layout.item_image_new, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in a fixed order, so if both image_name and radio_button are missing,
    // image_name is the one reported.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_size;
      TextView imageSize = ViewBindings.findChildViewById(rootView, id);
      if (imageSize == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      RelativeLayout selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ItemImageNewBinding((RelativeLayout) rootView, imageIcon, imageName, imageSize,
          radioButton, selectedOverlay);
    }
    // The int id is turned into its full resource name, so a missing image_size gives a message
    // ending in id/image_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
