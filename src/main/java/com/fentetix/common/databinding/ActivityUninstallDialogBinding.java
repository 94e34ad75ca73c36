/*
 * Binds the views of a dialog layout whose root is a ShapeConstraintLayout: a close image, an icon
 * image, a title, a description, a ShapeButton and one more text view. inflate creates the layout
 * and delegates to bind, which resolves each view by id once and keeps it in a public final field.
 * If any of the six views is missing, bind throws a NullPointerException naming it.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityUninstallDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ShapeButton openApp;

  @NonNull
  public final TextView uninstall;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ActivityUninstallDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogDesc,
      @NonNull AppCompatImageView dialogIcon, @NonNull TextView dialogTitle,
      @NonNull ShapeButton openApp, @NonNull TextView uninstall) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogDesc = dialogDesc;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.openApp = openApp;
    this.uninstall = uninstall;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent contributes only layout params; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_uninstall_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks dialog_close, dialog_desc, dialog_icon, dialog_title, open_app and uninstall in that
   * order; if both dialog_icon and open_app are missing, the message names dialog_icon because its
   * lookup runs first.
   */
  @NonNull
  public static ActivityUninstallDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.open_app;
      ShapeButton openApp = ViewBindings.findChildViewById(rootView, id);
      if (openApp == null) {
        break missingId;
      }

      id = R.id.uninstall;
      TextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      // All six views were found; the cast requires the layout root to be a ShapeConstraintLayout,
      // otherwise ClassCastException is thrown here.
      return new ActivityUninstallDialogBinding((ShapeConstraintLayout) rootView, dialogClose,
          dialogDesc, dialogIcon, dialogTitle, openApp, uninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
