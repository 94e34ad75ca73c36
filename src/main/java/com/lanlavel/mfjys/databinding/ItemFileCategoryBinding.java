/*
 * Maps the item_file_category layout onto four typed fields under a RelativeLayout root: two
 * TextViews and two ImageViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up fileDetails, fileIcon, fileName and select_icon in that order and builds the
 * binding only when all four exist. A missing view ends the lookups at once with a
 * NullPointerException naming it.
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

public final class ItemFileCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileDetails;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Private, so the only source of instances is bind, after all four views are confirmed non-null.
   */
  private ItemFileCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileDetails,
      @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.fileDetails = fileDetails;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, without a parent for layout params and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView on the next line does
    // the attaching.
    View root = inflater.inflate(R.layout.item_file_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls through to the throw, with id left at the failed
    // lookup. For example, if only select_icon is absent, id is R.id.select_icon.
    missingId: {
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

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The only snake_case id in this layout; it maps to the selectIcon field.
      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast and for getRoot's declared type.
      return new ItemFileCategoryBinding((RelativeLayout) rootView, fileDetails, fileIcon, fileName,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
