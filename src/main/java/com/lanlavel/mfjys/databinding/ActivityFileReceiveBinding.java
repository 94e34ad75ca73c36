/*
 * Binds the three required views of the activity_file_receive layout (a back button, a title bar
 * and a scan button) to final fields of one object. inflate builds the tree from the layout and
 * passes it to bind. bind looks each view up by id beneath the root and either returns the
 * filled-in instance or throws a NullPointerException naming the first id it could not find.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityFileReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final Button scanButton;

  private ActivityFileReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout relatTitle, @NonNull Button scanButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.relatTitle = relatTitle;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the layout root is returned and
    // then added to parent by hand; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The checks run back_button, relat_title, scan_button in that order. For example, with only
    // scan_button missing, id is left at R.id.scan_button and the exception names that view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast fails.
      return new ActivityFileReceiveBinding((LinearLayout) rootView, backButton, relatTitle,
          scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
