/*
 * Wraps the item_quark_file layout in a holder whose children and types match the ids file_date
 * through play_icon under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and attaches it only when asked. It then calls bind, which fills each final field in
 * turn. bind stops at the first id it cannot find and throws an exception naming it, so a returned
 * holder always has every view set.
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

public final class ItemQuarkFileBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ImageView playIcon;

  private ItemQuarkFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileDate,
      @NonNull ImageView fileImage, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ConstraintLayout iconLayout, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.fileDate = fileDate;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.iconLayout = iconLayout;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuarkFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarkFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching there would return the parent and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.item_quark_file, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarkFileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // file_date is tried first and play_icon last, and only the first missing id reaches the
    // exception below.
    missingId: {
      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      // This lookup expects a ConstraintLayout; a view of another type under icon_layout throws
      // ClassCastException on assignment.
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The inflated root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemQuarkFileBinding((ConstraintLayout) rootView, fileDate, fileImage, fileName,
          fileSize, iconLayout, playIcon);
    }
    // With file_image missing, for instance, id is R.id.file_image and the message ends in
    // id/file_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
