/*
 * Binds the rename dialog layout: cancel and confirm buttons, an ImageView used as a clear
 * control, and an EditText for the new name, all inside a LinearLayout root. Callers inflate or
 * bind once and then reach each view through its field; bind checks all four ids before the
 * constructor runs, so the fields are never null.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText renameEditText;

  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView clearButton, @NonNull Button confirmButton,
      @NonNull EditText renameEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.renameEditText = renameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, and added by the check below
    // only on request; attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookup order is cancel, clear, confirm, edit text; the first null lookup stops the rest, so
    // if both clearButton and renameEditText were missing only clearButton would be named.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase entries, so the names must match the layout exactly
      // as written.
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.renameEditText;
      EditText renameEditText = ViewBindings.findChildViewById(rootView, id);
      if (renameEditText == null) {
        break missingId;
      }

      return new DialogRenameBinding((LinearLayout) rootView, cancelButton, clearButton,
          confirmButton, renameEditText);
    }
    // The resource name of the failed id is built only on this failure path, so a successful bind
    // does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
