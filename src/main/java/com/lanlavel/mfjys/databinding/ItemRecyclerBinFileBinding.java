/*
 * Wraps the item_recycler_bin_file layout in a holder over a FrameLayout root. inflate creates the
 * tree and forwards its root to bind. bind finds the preview image, its FrameLayout container, two
 * icons and an overlay by id, in a fixed order, and builds the holder only if all five exist. A
 * missing id ends the lookup with an exception naming it.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ItemRecyclerBinFileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView filePreview;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Typed only as View, so any widget class under the selectedOverlay id satisfies the lookup.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final ImageView unselectedIcon;

  private ItemRecyclerBinFileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView filePreview, @NonNull FrameLayout previewContainer,
      @NonNull ImageView selectedIcon, @NonNull View selectedOverlay,
      @NonNull ImageView unselectedIcon) {
    this.rootView = rootView;
    this.filePreview = filePreview;
    this.previewContainer = previewContainer;
    this.selectedIcon = selectedIcon;
    this.selectedOverlay = selectedOverlay;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBinFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBinFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_recycler_bin_file, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinFileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups go from file_preview through unselectedIcon, so the earliest missing id in that
    // order is the one reported.
    missingId: {
      id = R.id.file_preview;
      ImageView filePreview = ViewBindings.findChildViewById(rootView, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      // The only lookup with no narrowing to a widget type, so it cannot fail on type, only on
      // absence.
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.unselectedIcon;
      ImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ItemRecyclerBinFileBinding((FrameLayout) rootView, filePreview, previewContainer,
          selectedIcon, selectedOverlay, unselectedIcon);
    }
    // A missing preview_container, for example, leaves id as R.id.preview_container, so the
    // message ends in id/preview_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
