/*
 * Binds the views of the feature_fragment_home layout to typed fields so callers don't have to
 * look them up repeatedly. inflate inflates the layout without attaching it, attaches it by hand
 * if asked, and passes the root to bind. bind can also be called directly on a view the caller
 * already holds. It looks up twenty-three child views by ID in a fixed order and builds an
 * instance only when every one is found. The first ID that isn't found ends the search and is
 * named in the thrown NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * Instances never change after construction: every field is final and is assigned exactly once by
 * the private constructor.
 */
public final class FeatureFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appFilesTitle;

  @NonNull
  public final ImageView audioCompressCard;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout baiduModule;

  @NonNull
  public final ImageView compressCard;

  @NonNull
  public final ImageView compressRecordCard;

  @NonNull
  public final LinearLayout daqianModule;

  @NonNull
  public final LinearLayout dingdingModule;

  @NonNull
  public final ImageView extractCard;

  @NonNull
  public final ImageView extractRecordCard;

  @NonNull
  public final ImageView fileCompressCard;

  @NonNull
  public final ImageView imageCompressCard;

  @NonNull
  public final ImageView ivHsz;

  @NonNull
  public final LinearLayout operationRecordCards;

  @NonNull
  public final LinearLayout qqModule;

  @NonNull
  public final LinearLayout quarkModule;

  /**
   * Despite its name, this field is an ImageView and not a TextView, so text setters can't be
   * called on it without a different lookup.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final LinearLayout topCards;

  /**
   * Unrelated to the field of the same name in FeatureFragmentMineBinding: each binding resolves
   * IDs only beneath its own root.
   */
  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final ImageView videoCompressCard;

  @NonNull
  public final LinearLayout wechatModule;

  @NonNull
  public final LinearLayout ximalayaModule;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check. Many parameters share a type, so the argument order in bind must match this list
   * exactly; swapping two would still compile and would bind the wrong views.
   */
  private FeatureFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appFilesTitle, @NonNull ImageView audioCompressCard,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout baiduModule,
      @NonNull ImageView compressCard, @NonNull ImageView compressRecordCard,
      @NonNull LinearLayout daqianModule, @NonNull LinearLayout dingdingModule,
      @NonNull ImageView extractCard, @NonNull ImageView extractRecordCard,
      @NonNull ImageView fileCompressCard, @NonNull ImageView imageCompressCard,
      @NonNull ImageView ivHsz, @NonNull LinearLayout operationRecordCards,
      @NonNull LinearLayout qqModule, @NonNull LinearLayout quarkModule, @NonNull ImageView title,
      @NonNull ImageView topBackgroundImage, @NonNull LinearLayout topCards,
      @NonNull TextView tvDeviceId, @NonNull ImageView videoCompressCard,
      @NonNull LinearLayout wechatModule, @NonNull LinearLayout ximalayaModule) {
    this.rootView = rootView;
    this.appFilesTitle = appFilesTitle;
    this.audioCompressCard = audioCompressCard;
    this.backgroundImage = backgroundImage;
    this.baiduModule = baiduModule;
    this.compressCard = compressCard;
    this.compressRecordCard = compressRecordCard;
    this.daqianModule = daqianModule;
    this.dingdingModule = dingdingModule;
    this.extractCard = extractCard;
    this.extractRecordCard = extractRecordCard;
    this.fileCompressCard = fileCompressCard;
    this.imageCompressCard = imageCompressCard;
    this.ivHsz = ivHsz;
    this.operationRecordCards = operationRecordCards;
    this.qqModule = qqModule;
    this.quarkModule = quarkModule;
    this.title = title;
    this.topBackgroundImage = topBackgroundImage;
    this.topCards = topCards;
    this.tvDeviceId = tvDeviceId;
    this.videoCompressCard = videoCompressCard;
    this.wechatModule = wechatModule;
    this.ximalayaModule = ximalayaModule;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout when the instance
   * was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and isn't
   * attached anywhere.
   */
  @NonNull
  public static FeatureFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand instead of passing attachToParent on to LayoutInflater, so bind always
   * receives the layout's own root.
   */
  @NonNull
  public static FeatureFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the return value is the inflated root even when a parent is
    // given. A non-null parent still supplies the root's layout params. If attachToParent were
    // passed through, inflate would return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.feature_fragment_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any lookup runs.
      parent.addView(root);
    }
    // Binding after attaching doesn't change the result, because every lookup searches only
    // beneath root.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all twenty-three IDs. rootView itself must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException after every
   * lookup has already succeeded.
   */
  @NonNull
  public static FeatureFragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path.
    // Lookups run top to bottom and stop at the first failure.
    missingId: {
      id = R.id.app_files_title;
      // findChildViewById searches the views under rootView. A view found with the ID but of
      // another class fails with ClassCastException at this assignment, not with a null.
      TextView appFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (appFilesTitle == null) {
        break missingId;
      }

      id = R.id.audio_compress_card;
      ImageView audioCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (audioCompressCard == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.baidu_module;
      LinearLayout baiduModule = ViewBindings.findChildViewById(rootView, id);
      if (baiduModule == null) {
        break missingId;
      }

      id = R.id.compress_card;
      ImageView compressCard = ViewBindings.findChildViewById(rootView, id);
      if (compressCard == null) {
        break missingId;
      }

      id = R.id.compress_record_card;
      ImageView compressRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (compressRecordCard == null) {
        break missingId;
      }

      id = R.id.daqian_module;
      LinearLayout daqianModule = ViewBindings.findChildViewById(rootView, id);
      if (daqianModule == null) {
        break missingId;
      }

      id = R.id.dingding_module;
      LinearLayout dingdingModule = ViewBindings.findChildViewById(rootView, id);
      if (dingdingModule == null) {
        break missingId;
      }

      id = R.id.extract_card;
      ImageView extractCard = ViewBindings.findChildViewById(rootView, id);
      if (extractCard == null) {
        break missingId;
      }

      id = R.id.extract_record_card;
      ImageView extractRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (extractRecordCard == null) {
        break missingId;
      }

      id = R.id.file_compress_card;
      ImageView fileCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (fileCompressCard == null) {
        break missingId;
      }

      id = R.id.image_compress_card;
      ImageView imageCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCompressCard == null) {
        break missingId;
      }

      id = R.id.iv_hsz;
      ImageView ivHsz = ViewBindings.findChildViewById(rootView, id);
      if (ivHsz == null) {
        break missingId;
      }

      id = R.id.operation_record_cards;
      LinearLayout operationRecordCards = ViewBindings.findChildViewById(rootView, id);
      if (operationRecordCards == null) {
        break missingId;
      }

      id = R.id.qq_module;
      LinearLayout qqModule = ViewBindings.findChildViewById(rootView, id);
      if (qqModule == null) {
        break missingId;
      }

      id = R.id.quark_module;
      LinearLayout quarkModule = ViewBindings.findChildViewById(rootView, id);
      if (quarkModule == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_background_image;
      ImageView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
        break missingId;
      }

      id = R.id.top_cards;
      LinearLayout topCards = ViewBindings.findChildViewById(rootView, id);
      if (topCards == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.video_compress_card;
      ImageView videoCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressCard == null) {
        break missingId;
      }

      id = R.id.wechat_module;
      LinearLayout wechatModule = ViewBindings.findChildViewById(rootView, id);
      if (wechatModule == null) {
        break missingId;
      }

      id = R.id.ximalaya_module;
      LinearLayout ximalayaModule = ViewBindings.findChildViewById(rootView, id);
      if (ximalayaModule == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a non-null view.
      return new FeatureFragmentHomeBinding((ConstraintLayout) rootView, appFilesTitle,
          audioCompressCard, backgroundImage, baiduModule, compressCard, compressRecordCard,
          daqianModule, dingdingModule, extractCard, extractRecordCard, fileCompressCard,
          imageCompressCard, ivHsz, operationRecordCards, qqModule, quarkModule, title,
          topBackgroundImage, topCards, tvDeviceId, videoCompressCard, wechatModule,
          ximalayaModule);
    }
    // Turns the numeric ID into its full resource name. For example, if every lookup before it
    // succeeds but tv_device_id is absent, this yields a name of the form package:id/tv_device_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent, since the search
    // stopped at the first one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
