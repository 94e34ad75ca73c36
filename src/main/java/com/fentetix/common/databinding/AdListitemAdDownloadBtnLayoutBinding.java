/*
 * Binds a small linear layout holding two ShapeButtons, whose ids are btn_listitem_remove and
 * btn_listitem_stop. An instance comes from inflate or bind; bind checks both ids in that order
 * and throws, naming the first one it cannot find.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;
import com.hjq.shape.view.ShapeButton;

public final class AdListitemAdDownloadBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnListitemRemove;

  @NonNull
  public final ShapeButton btnListitemStop;

  /**
   * Private; bind passes both buttons only after checking that neither is null.
   */
  private AdListitemAdDownloadBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnListitemRemove, @NonNull ShapeButton btnListitemStop) {
    this.rootView = rootView;
    this.btnListitemRemove = btnListitemRemove;
    this.btnListitemStop = btnListitemStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_listitem_ad_download_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btn_listitem_remove is missing, the break happens while id still holds its value, so the
   * stop button is never looked up and the message names the remove button.
   */
  @NonNull
  public static AdListitemAdDownloadBtnLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_listitem_remove;
      ShapeButton btnListitemRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemRemove == null) {
        break missingId;
      }

      id = R.id.btn_listitem_stop;
      ShapeButton btnListitemStop = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemStop == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new AdListitemAdDownloadBtnLayoutBinding((LinearLayout) rootView, btnListitemRemove,
          btnListitemStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
