/*
 * Wraps the item_recycler_bin layout in a holder with a RelativeLayout root and seven children:
 * three ImageViews, three TextViews and a LinearLayout. inflate turns the layout into a view tree,
 * attaches it to a parent when asked and passes it to bind. bind resolves the children one by one
 * from delete_button to select_icon. It constructs the holder only after all seven are found and
 * throws at the first missing id. The fields are final and set once, so callers can read them
 * without null checks.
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

public final class ItemRecyclerBinBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView deleteTime;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileInfoLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView selectIcon;

  private ItemRecyclerBinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView deleteTime, @NonNull ImageView fileIcon,
      @NonNull LinearLayout fileInfoLayout, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteTime = deleteTime;
    this.fileIcon = fileIcon;
    this.fileInfoLayout = fileInfoLayout;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes yield no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching here would make the call return
    // the parent, not the root bind needs.
    View root = inflater.inflate(R.layout.item_recycler_bin, parent, false);
    // When true, parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order decides what is reported: with both file_icon and select_icon absent, the
    // message names file_icon.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_time;
      TextView deleteTime = ViewBindings.findChildViewById(rootView, id);
      if (deleteTime == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_info_layout;
      // Expects a LinearLayout under file_info_layout; a view of another type throws
      // ClassCastException on assignment.
      LinearLayout fileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoLayout == null) {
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

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // All seven children are known to exist at this point; the root itself must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ItemRecyclerBinBinding((RelativeLayout) rootView, deleteButton, deleteTime,
          fileIcon, fileInfoLayout, fileName, fileSize, selectIcon);
    }
    // id keeps the last attempted lookup, so a missing delete_time produces a message ending in
    // id/delete_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
