/*
 * Wraps one inflated item layout whose root is a RelativeLayout and holds ten of its child views
 * as final fields, so callers skip repeated lookups. The inflate overloads turn the layout
 * resource into a View and pass it to bind. bind finds each child by id and builds an instance
 * through the private constructor only when all ten are present. An instance holds nothing but
 * these view references, so it stays tied to the one view tree it was built from.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * 存储图片项目布局绑定类
 */
public final class ItemStorageImageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before passing it in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDetails;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView fileDetails;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView imageFileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemStorageImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioDetails,
      @NonNull RelativeLayout audioLayout, @NonNull TextView audioName,
      @NonNull TextView fileDetails, @NonNull RelativeLayout fileLayout,
      @NonNull TextView fileName, @NonNull TextView imageFileName, @NonNull ImageView imageView,
      @NonNull ImageView selectIcon, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.audioDetails = audioDetails;
    this.audioLayout = audioLayout;
    this.audioName = audioName;
    this.fileDetails = fileDetails;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.imageFileName = imageFileName;
    this.imageView = imageView;
    this.selectIcon = selectIcon;
    this.videoPlayIcon = videoPlayIcon;
  }

  /*
   * 根布局
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /*
   * 静态方法：加载布局并绑定视图
   */
  @NonNull
  public static ItemStorageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /*
   * 静态方法：加载布局并绑定视图
   */
  @NonNull
  public static ItemStorageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens in the next step, so bind
    // always receives the item root. Passing true would make inflate return the parent instead. A
    // given parent is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.item_storage_image, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /*
   * 静态方法：将布局数据绑定到视图
   */
  @NonNull
  public static ItemStorageImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves the block with that id still set. For
    // example, if audio_details is found but audio_layout is absent, id equals R.id.audio_layout
    // and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.audio_details;
      TextView audioDetails = ViewBindings.findChildViewById(rootView, id);
      if (audioDetails == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.file_details;
      TextView fileDetails = ViewBindings.findChildViewById(rootView, id);
      if (fileDetails == null) {
        break missingId;
      }

      id = R.id.file_layout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageFileName;
      TextView imageFileName = ViewBindings.findChildViewById(rootView, id);
      if (imageFileName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ItemStorageImageBinding((RelativeLayout) rootView, audioDetails, audioLayout,
          audioName, fileDetails, fileLayout, fileName, imageFileName, imageView, selectIcon,
          videoPlayIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
