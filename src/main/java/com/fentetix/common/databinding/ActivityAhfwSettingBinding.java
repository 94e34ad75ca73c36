/*
 * View binding for the settings layout. inflate loads activity_ahfw_setting and hands its root to
 * bind. bind looks up thirteen child views by id, stops at the first one missing, and otherwise
 * wraps them with the NestedScrollView root in a holder of final fields.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

public final class ActivityAhfwSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCopyFuncUrl;

  @NonNull
  public final Button btnCopyUrl;

  @NonNull
  public final Button btnSwitchFuncUrl;

  @NonNull
  public final Button btnSwitchUrl;

  @NonNull
  public final SwitchCompat swOpenAd;

  @NonNull
  public final TextView tvAdState;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvOaid;

  @NonNull
  public final TextView tvRequestFuncUrl;

  @NonNull
  public final TextView tvRequestUrl;

  @NonNull
  public final TextView tvSha1;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so bind is the only way to build an instance and every field has passed its null
   * check.
   */
  private ActivityAhfwSettingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCopyFuncUrl,
      @NonNull Button btnCopyUrl, @NonNull Button btnSwitchFuncUrl, @NonNull Button btnSwitchUrl,
      @NonNull SwitchCompat swOpenAd, @NonNull TextView tvAdState, @NonNull TextView tvDeviceId,
      @NonNull TextView tvLoginPhone, @NonNull TextView tvOaid, @NonNull TextView tvRequestFuncUrl,
      @NonNull TextView tvRequestUrl, @NonNull TextView tvSha1, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnCopyFuncUrl = btnCopyFuncUrl;
    this.btnCopyUrl = btnCopyUrl;
    this.btnSwitchFuncUrl = btnSwitchFuncUrl;
    this.btnSwitchUrl = btnSwitchUrl;
    this.swOpenAd = swOpenAd;
    this.tvAdState = tvAdState;
    this.tvDeviceId = tvDeviceId;
    this.tvLoginPhone = tvLoginPhone;
    this.tvOaid = tvOaid;
    this.tvRequestFuncUrl = tvRequestFuncUrl;
    this.tvRequestUrl = tvRequestUrl;
    this.tvSha1 = tvSha1;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAhfwSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not resolve the layout root's params against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAhfwSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, and the view is added by hand;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ahfw_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAhfwSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Success returns from inside the labeled block, so the code after it runs only when a lookup
    // breaks out. Lookups run in field order, so only the first missing view is reported: if both
    // tv_oaid and tv_sha1 are absent, the message names tv_oaid.
    missingId: {
      id = R.id.btn_copy_func_url;
      Button btnCopyFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyFuncUrl == null) {
        break missingId;
      }

      id = R.id.btn_copy_url;
      Button btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btn_switch_func_url;
      Button btnSwitchFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchFuncUrl == null) {
        break missingId;
      }

      id = R.id.btn_switch_url;
      Button btnSwitchUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUrl == null) {
        break missingId;
      }

      id = R.id.sw_open_ad;
      SwitchCompat swOpenAd = ViewBindings.findChildViewById(rootView, id);
      if (swOpenAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_state;
      TextView tvAdState = ViewBindings.findChildViewById(rootView, id);
      if (tvAdState == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_oaid;
      TextView tvOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOaid == null) {
        break missingId;
      }

      id = R.id.tv_request_func_url;
      TextView tvRequestFuncUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestFuncUrl == null) {
        break missingId;
      }

      id = R.id.tv_request_url;
      TextView tvRequestUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestUrl == null) {
        break missingId;
      }

      id = R.id.tv_sha1;
      TextView tvSha1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSha1 == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other view type passes every lookup and then
      // throws ClassCastException here.
      return new ActivityAhfwSettingBinding((NestedScrollView) rootView, btnCopyFuncUrl,
          btnCopyUrl, btnSwitchFuncUrl, btnSwitchUrl, swOpenAd, tvAdState, tvDeviceId,
          tvLoginPhone, tvOaid, tvRequestFuncUrl, tvRequestUrl, tvSha1, tvUserId);
    }
    // getResourceName gives the full "package:id/entry" form, so the message reads like
    // "...:id/tv_oaid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
