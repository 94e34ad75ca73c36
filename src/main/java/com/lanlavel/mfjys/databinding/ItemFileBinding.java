/*
 * Holds typed references to the item_file layout's five children, under a ConstraintLayout root:
 * an icon, size and time text, an ImageView called radioButton and an overlay container. inflate
 * creates the tree and delegates to bind, which resolves the children under the given root in a
 * fixed order. bind either returns a complete binding or throws NullPointerException, naming the
 * first view it could not find.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTime;

  /**
   * This is an ImageView, not a RadioButton, so it has no checked state of its own; any selected
   * look must come from the image it shows.
   */
  @NonNull
  public final ImageView radioButton;

  /**
   * A nested ConstraintLayout that is looked up like the leaf views and is equally required.
   */
  @NonNull
  public final ConstraintLayout selectedOverlay;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView fileSize, @NonNull TextView fileTime, @NonNull ImageView radioButton,
      @NonNull ConstraintLayout selectedOverlay) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.radioButton = radioButton;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to that lookup's id, so the code after the block
    // can name the view. For example, if file_icon, file_size and file_time resolve but
    // radio_button does not, the message names radio_button.
    missingId: {
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_time;
      TextView fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      ConstraintLayout selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemFileBinding((ConstraintLayout) rootView, fileIcon, fileSize, fileTime,
          radioButton, selectedOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is converted to its resource name so the exception text identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
