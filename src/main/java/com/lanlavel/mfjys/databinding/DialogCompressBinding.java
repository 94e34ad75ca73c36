/*
 * Binds the dialog_compress layout, which has four format buttons (7z, RAR, ZIP, ZIPX), a filename
 * EditText, a save-path label with a change-path TextView, and cancel and confirm buttons. inflate
 * creates the tree and always hands it to bind. bind looks up all nine ids under the root and
 * builds the binding only when every one is present. The layout's id spelling is mixed, but every
 * field uses camelCase.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class DialogCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout id is cancel_button, in snake case, while the dialog_cancel_transfer and
   * dialog_delete layouts spell theirs cancelButton. The field name is the same either way.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Declared as TextView, not Button, so the layout element for this id must be a TextView or one
   * of its subclasses.
   */
  @NonNull
  public final TextView changePathButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText filenameEdit;

  /**
   * Each of the four format choices is a separate Button field, with no grouping between them in
   * this class.
   */
  @NonNull
  public final Button format7z;

  @NonNull
  public final Button formatRar;

  @NonNull
  public final Button formatZip;

  @NonNull
  public final Button formatZipx;

  @NonNull
  public final TextView savePathText;

  private DialogCompressBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView changePathButton, @NonNull Button confirmButton,
      @NonNull EditText filenameEdit, @NonNull Button format7z, @NonNull Button formatRar,
      @NonNull Button formatZip, @NonNull Button formatZipx, @NonNull TextView savePathText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changePathButton = changePathButton;
    this.confirmButton = confirmButton;
    this.filenameEdit = filenameEdit;
    this.format7z = format7z;
    this.formatRar = formatRar;
    this.formatZip = formatZip;
    this.formatZipx = formatZipx;
    this.savePathText = savePathText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that was not found.
    int id;
    // Nine checks in field order. With several ids missing, the error names only the earliest one
    // in this sequence.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Assigning to TextView casts the found view. A view of an unrelated class under this id
      // throws ClassCastException instead of the missing-view error.
      id = R.id.changePathButton;
      TextView changePathButton = ViewBindings.findChildViewById(rootView, id);
      if (changePathButton == null) {
        break missingId;
      }

      // Uses the snake-case id confirm_button, stored in the camelCase field confirmButton.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.filenameEdit;
      EditText filenameEdit = ViewBindings.findChildViewById(rootView, id);
      if (filenameEdit == null) {
        break missingId;
      }

      id = R.id.format7z;
      Button format7z = ViewBindings.findChildViewById(rootView, id);
      if (format7z == null) {
        break missingId;
      }

      id = R.id.formatRar;
      Button formatRar = ViewBindings.findChildViewById(rootView, id);
      if (formatRar == null) {
        break missingId;
      }

      id = R.id.formatZip;
      Button formatZip = ViewBindings.findChildViewById(rootView, id);
      if (formatZip == null) {
        break missingId;
      }

      id = R.id.formatZipx;
      Button formatZipx = ViewBindings.findChildViewById(rootView, id);
      if (formatZipx == null) {
        break missingId;
      }

      id = R.id.savePathText;
      TextView savePathText = ViewBindings.findChildViewById(rootView, id);
      if (savePathText == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast needs a LinearLayout top-level
      // element in the layout.
      return new DialogCompressBinding((LinearLayout) rootView, cancelButton, changePathButton,
          confirmButton, filenameEdit, format7z, formatRar, formatZip, formatZipx, savePathText);
    }
    // Names only the first absent id, for example "com.lanlavel.mfjys:id/formatRar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
