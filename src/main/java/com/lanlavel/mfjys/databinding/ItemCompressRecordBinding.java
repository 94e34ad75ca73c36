/*
 * Binds the item_compress_record row: a LinearLayout root holding an ImageView and three
 * TextViews. Both inflate overloads finish in bind. bind resolves the four children by id and
 * returns the binding, or throws naming the first missing id.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ItemCompressRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView although bound from R.id.checkbox, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  /**
   * These three TextViews use the camel-case ids fileDate, fileName and fileSize, which are
   * different resources from the snake-case file_date, file_name and file_size used by the other
   * file-row layout.
   */
  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  private ItemCompressRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView fileDate, @NonNull TextView fileName, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompressRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compress_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompressRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The id left in place at a break is the one that failed; with fileName and fileSize both
    // absent, the message names fileName.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fileDate;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The LinearLayout cast follows all four lookups, so a wrong root type throws
      // ClassCastException only once every child has been found.
      return new ItemCompressRecordBinding((LinearLayout) rootView, checkbox, fileDate, fileName,
          fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
