/*
 * Wraps the inflated extract-confirm dialog layout, whose root is a LinearLayout, exposing its
 * three buttons and two text views as non-null fields. Both inflate overloads end in bind, which
 * looks up each child by id and builds the instance through the private constructor, so every
 * instance has all five views present. A layout missing any of them fails in bind with the name of
 * the first missing id instead of producing a partly filled binding.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class DialogExtractConfirmBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot for use as the dialog's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button changePathButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView savePathTextView;

  private DialogExtractConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button changePathButton,
      @NonNull Button confirmButton, @NonNull TextView fileNameTextView,
      @NonNull TextView savePathTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changePathButton = changePathButton;
    this.confirmButton = confirmButton;
    this.fileNameTextView = fileNameTextView;
    this.savePathTextView = savePathTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; attachment
    // happens below only when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_extract_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractConfirmBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each failure breaks out with id still holding the failed
    // lookup, so only the first missing view is reported; for example, a missing
    // change_path_button leaves id at R.id.change_path_button and the later lookups never run.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_path_button;
      Button changePathButton = ViewBindings.findChildViewById(rootView, id);
      if (changePathButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.file_name_text_view;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.save_path_text_view;
      TextView savePathTextView = ViewBindings.findChildViewById(rootView, id);
      if (savePathTextView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogExtractConfirmBinding((LinearLayout) rootView, cancelButton,
          changePathButton, confirmButton, fileNameTextView, savePathTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
