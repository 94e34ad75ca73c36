/*
 * Binds a LinearLayout-rooted layout to its single EditText. inflate builds the tree and passes it
 * to bind, which returns the binding only if that view is found.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

public final class BaseUrlInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBaseUrl;

  private BaseUrlInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etBaseUrl) {
    this.rootView = rootView;
    this.etBaseUrl = etBaseUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUrlInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUrlInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps shape layout params only. Attaching, if requested, is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_url_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast when constructing throws ClassCastException.
   */
  @NonNull
  public static BaseUrlInputBinding bind(@NonNull View rootView) {
    // With one lookup there is no labelled block: a miss throws straight away, naming et_base_url.
    int id = R.id.et_base_url;
    EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
    if (etBaseUrl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only when etBaseUrl is non-null, keeping the field's non-null contract.
    return new BaseUrlInputBinding((LinearLayout) rootView, etBaseUrl);
  }
}
