/*
 * Binds the feature_fragment_message layout, whose root is a LinearLayout, to twelve typed child
 * views. inflate inflates the layout detached, attaches it by hand if asked, and passes the root
 * to bind. bind looks up each ID in a fixed order and throws NullPointerException naming the first
 * one it can't find.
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

public final class FeatureFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fileReceiveLayout;

  @NonNull
  public final LinearLayout fileSendLayout;

  @NonNull
  public final ImageView ivBanner;

  /**
   * A LinearLayout despite the iv prefix, so ImageView methods don't apply to it.
   */
  @NonNull
  public final LinearLayout ivFby;

  @NonNull
  public final LinearLayout jsq;

  @NonNull
  public final LinearLayout ljq;

  @NonNull
  public final LinearLayout receiveRecordLayout;

  @NonNull
  public final LinearLayout spy;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout znz;

  /**
   * Private, so only bind creates instances. Nine parameters are LinearLayouts, so the order of
   * arguments in bind must match this list exactly.
   */
  private FeatureFragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout fileReceiveLayout, @NonNull LinearLayout fileSendLayout,
      @NonNull ImageView ivBanner, @NonNull LinearLayout ivFby, @NonNull LinearLayout jsq,
      @NonNull LinearLayout ljq, @NonNull LinearLayout receiveRecordLayout,
      @NonNull LinearLayout spy, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout znz) {
    this.rootView = rootView;
    this.divider = divider;
    this.fileReceiveLayout = fileReceiveLayout;
    this.fileSendLayout = fileSendLayout;
    this.ivBanner = ivBanner;
    this.ivFby = ivFby;
    this.jsq = jsq;
    this.ljq = ljq;
    this.receiveRecordLayout = receiveRecordLayout;
    this.spy = spy;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.znz = znz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FeatureFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FeatureFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the return value is the layout's root rather than parent, which
    // is what bind needs to search from.
    View root = inflater.inflate(R.layout.feature_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast when building the instance throws
   * ClassCastException after all twelve lookups succeed.
   */
  @NonNull
  public static FeatureFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break here leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.file_receive_layout;
      LinearLayout fileReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileReceiveLayout == null) {
        break missingId;
      }

      id = R.id.file_send_layout;
      LinearLayout fileSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileSendLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_fby;
      LinearLayout ivFby = ViewBindings.findChildViewById(rootView, id);
      if (ivFby == null) {
        break missingId;
      }

      id = R.id.jsq;
      LinearLayout jsq = ViewBindings.findChildViewById(rootView, id);
      if (jsq == null) {
        break missingId;
      }

      id = R.id.ljq;
      LinearLayout ljq = ViewBindings.findChildViewById(rootView, id);
      if (ljq == null) {
        break missingId;
      }

      id = R.id.receive_record_layout;
      LinearLayout receiveRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveRecordLayout == null) {
        break missingId;
      }

      id = R.id.spy;
      LinearLayout spy = ViewBindings.findChildViewById(rootView, id);
      if (spy == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.znz;
      LinearLayout znz = ViewBindings.findChildViewById(rootView, id);
      if (znz == null) {
        break missingId;
      }

      // Reached only when every one of the twelve lookups found a view.
      return new FeatureFragmentMessageBinding((LinearLayout) rootView, divider, fileReceiveLayout,
          fileSendLayout, ivBanner, ivFby, jsq, ljq, receiveRecordLayout, spy, tvSubTitle, tvTitle,
          znz);
    }
    // Produces a name of the form package:id/entry. For example, it ends in id/spy if that view is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
