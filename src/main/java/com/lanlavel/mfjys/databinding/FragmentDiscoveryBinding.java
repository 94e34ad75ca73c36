/*
 * Holds typed references to the views of the fragment_discovery layout, so callers reach each
 * child without doing their own lookups. Both inflate overloads end in bind. bind walks the
 * inflated tree once and resolves all twenty child views by resource id. It then either builds an
 * instance through the private constructor or throws, naming the first id it could not find. The
 * root and the children are kept as final fields, so one instance reflects one inflated tree for
 * its whole life and must be rebuilt if the layout is inflated again.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;
import com.lanlavel.mfjys.ui.view.CategoryRingView;

/**
 * Only bind can create an instance, so every child field is a non-null view taken from the same
 * inflated tree.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout audioCategory;

  @NonNull
  public final TextView audioSize;

  @NonNull
  public final TextView availableSize;

  /**
   * Custom ring view bound from R.id.category_ring_view; the field name is the camel-case form of
   * that snake-case id.
   */
  @NonNull
  public final CategoryRingView categoryRingView;

  @NonNull
  public final LinearLayout fileCategory;

  /**
   * Bound from R.id.file_size, not from a fileSize id, while the audio, image, install, other and
   * video size fields use camel-case ids that match their names.
   */
  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout imageCategory;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final LinearLayout installCategory;

  @NonNull
  public final TextView installSize;

  @NonNull
  public final LinearLayout otherCategory;

  @NonNull
  public final TextView otherSize;

  /**
   * One of four RelativeLayout rows, each bound from an id spelled the same as its field.
   */
  @NonNull
  public final RelativeLayout recentAudioCategory;

  @NonNull
  public final RelativeLayout recentFileCategory;

  @NonNull
  public final RelativeLayout recentImageCategory;

  @NonNull
  public final RelativeLayout recentVideoCategory;

  /**
   * Bound from R.id.tv_device_id.
   */
  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView usedSize;

  @NonNull
  public final LinearLayout videoCategory;

  @NonNull
  public final TextView videoSize;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee rests on bind's lookups.
   */
  private FragmentDiscoveryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout audioCategory, @NonNull TextView audioSize,
      @NonNull TextView availableSize, @NonNull CategoryRingView categoryRingView,
      @NonNull LinearLayout fileCategory, @NonNull TextView fileSize,
      @NonNull LinearLayout imageCategory, @NonNull TextView imageSize,
      @NonNull LinearLayout installCategory, @NonNull TextView installSize,
      @NonNull LinearLayout otherCategory, @NonNull TextView otherSize,
      @NonNull RelativeLayout recentAudioCategory, @NonNull RelativeLayout recentFileCategory,
      @NonNull RelativeLayout recentImageCategory, @NonNull RelativeLayout recentVideoCategory,
      @NonNull TextView tvDeviceId, @NonNull TextView usedSize,
      @NonNull LinearLayout videoCategory, @NonNull TextView videoSize) {
    this.rootView = rootView;
    this.audioCategory = audioCategory;
    this.audioSize = audioSize;
    this.availableSize = availableSize;
    this.categoryRingView = categoryRingView;
    this.fileCategory = fileCategory;
    this.fileSize = fileSize;
    this.imageCategory = imageCategory;
    this.imageSize = imageSize;
    this.installCategory = installCategory;
    this.installSize = installSize;
    this.otherCategory = otherCategory;
    this.otherSize = otherSize;
    this.recentAudioCategory = recentAudioCategory;
    this.recentFileCategory = recentFileCategory;
    this.recentImageCategory = recentImageCategory;
    this.recentVideoCategory = recentVideoCategory;
    this.tvDeviceId = tvDeviceId;
    this.usedSize = usedSize;
    this.videoCategory = videoCategory;
    this.videoSize = videoSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from, and the root's layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent;
    // attaching is done by hand below so that bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on any break it still holds the id that failed.
    // Lookup order decides the report: if both audioSize and videoSize are absent, the message
    // names audioSize because it is checked first.
    missingId: {
      id = R.id.audioCategory;
      LinearLayout audioCategory = ViewBindings.findChildViewById(rootView, id);
      if (audioCategory == null) {
        break missingId;
      }

      id = R.id.audioSize;
      TextView audioSize = ViewBindings.findChildViewById(rootView, id);
      if (audioSize == null) {
        break missingId;
      }

      id = R.id.availableSize;
      TextView availableSize = ViewBindings.findChildViewById(rootView, id);
      if (availableSize == null) {
        break missingId;
      }

      id = R.id.category_ring_view;
      CategoryRingView categoryRingView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRingView == null) {
        break missingId;
      }

      id = R.id.fileCategory;
      LinearLayout fileCategory = ViewBindings.findChildViewById(rootView, id);
      if (fileCategory == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      LinearLayout imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.imageSize;
      TextView imageSize = ViewBindings.findChildViewById(rootView, id);
      if (imageSize == null) {
        break missingId;
      }

      id = R.id.installCategory;
      LinearLayout installCategory = ViewBindings.findChildViewById(rootView, id);
      if (installCategory == null) {
        break missingId;
      }

      id = R.id.installSize;
      TextView installSize = ViewBindings.findChildViewById(rootView, id);
      if (installSize == null) {
        break missingId;
      }

      id = R.id.otherCategory;
      LinearLayout otherCategory = ViewBindings.findChildViewById(rootView, id);
      if (otherCategory == null) {
        break missingId;
      }

      id = R.id.otherSize;
      TextView otherSize = ViewBindings.findChildViewById(rootView, id);
      if (otherSize == null) {
        break missingId;
      }

      id = R.id.recentAudioCategory;
      RelativeLayout recentAudioCategory = ViewBindings.findChildViewById(rootView, id);
      if (recentAudioCategory == null) {
        break missingId;
      }

      id = R.id.recentFileCategory;
      RelativeLayout recentFileCategory = ViewBindings.findChildViewById(rootView, id);
      if (recentFileCategory == null) {
        break missingId;
      }

      id = R.id.recentImageCategory;
      RelativeLayout recentImageCategory = ViewBindings.findChildViewById(rootView, id);
      if (recentImageCategory == null) {
        break missingId;
      }

      id = R.id.recentVideoCategory;
      RelativeLayout recentVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (recentVideoCategory == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.usedSize;
      TextView usedSize = ViewBindings.findChildViewById(rootView, id);
      if (usedSize == null) {
        break missingId;
      }

      id = R.id.videoCategory;
      LinearLayout videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      id = R.id.videoSize;
      TextView videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a NestedScrollView.
      return new FragmentDiscoveryBinding((NestedScrollView) rootView, audioCategory, audioSize,
          availableSize, categoryRingView, fileCategory, fileSize, imageCategory, imageSize,
          installCategory, installSize, otherCategory, otherSize, recentAudioCategory,
          recentFileCategory, recentImageCategory, recentVideoCategory, tvDeviceId, usedSize,
          videoCategory, videoSize);
    }
    // getResourceName returns the full package:type/entry form, so the message shows a readable id
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
