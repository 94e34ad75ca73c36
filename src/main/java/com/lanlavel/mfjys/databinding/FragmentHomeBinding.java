/*
 * Gives typed access to the views of the fragment_home layout: nine CardView entries and two
 * LinearLayout modules under a ScrollView root. inflate creates the tree and hands it to bind.
 * bind resolves the eleven children by id and builds the instance, or throws with the resource
 * name of the first child it cannot find.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView audioCompressCard;

  @NonNull
  public final CardView compressCard;

  @NonNull
  public final CardView compressRecordCard;

  @NonNull
  public final CardView extractCard;

  @NonNull
  public final CardView extractRecordCard;

  @NonNull
  public final CardView fileCompressCard;

  @NonNull
  public final CardView imageCompressCard;

  /**
   * Bound from a snake-case id, as is the other LinearLayout field below, while every CardView
   * field uses a camel-case id that matches its name.
   */
  @NonNull
  public final LinearLayout qqModule;

  @NonNull
  public final CardView recyclerBinCard;

  @NonNull
  public final CardView videoCompressCard;

  @NonNull
  public final LinearLayout wechatModule;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view, so the child
   * fields are never null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CardView audioCompressCard,
      @NonNull CardView compressCard, @NonNull CardView compressRecordCard,
      @NonNull CardView extractCard, @NonNull CardView extractRecordCard,
      @NonNull CardView fileCompressCard, @NonNull CardView imageCompressCard,
      @NonNull LinearLayout qqModule, @NonNull CardView recyclerBinCard,
      @NonNull CardView videoCompressCard, @NonNull LinearLayout wechatModule) {
    this.rootView = rootView;
    this.audioCompressCard = audioCompressCard;
    this.compressCard = compressCard;
    this.compressRecordCard = compressRecordCard;
    this.extractCard = extractCard;
    this.extractRecordCard = extractRecordCard;
    this.fileCompressCard = fileCompressCard;
    this.imageCompressCard = imageCompressCard;
    this.qqModule = qqModule;
    this.recyclerBinCard = recyclerBinCard;
    this.videoCompressCard = videoCompressCard;
    this.wechatModule = wechatModule;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot make layout params for the root, so the ScrollView's own
    // layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the call
    // still returns the root; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // On a break, id keeps the value set just before the failed lookup. Example: with
    // recyclerBinCard and the last LinearLayout both missing, the block stops at recyclerBinCard,
    // which is checked first, and only that name appears in the exception.
    missingId: {
      id = R.id.audioCompressCard;
      CardView audioCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (audioCompressCard == null) {
        break missingId;
      }

      id = R.id.compressCard;
      CardView compressCard = ViewBindings.findChildViewById(rootView, id);
      if (compressCard == null) {
        break missingId;
      }

      id = R.id.compressRecordCard;
      CardView compressRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (compressRecordCard == null) {
        break missingId;
      }

      id = R.id.extractCard;
      CardView extractCard = ViewBindings.findChildViewById(rootView, id);
      if (extractCard == null) {
        break missingId;
      }

      id = R.id.extractRecordCard;
      CardView extractRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (extractRecordCard == null) {
        break missingId;
      }

      id = R.id.fileCompressCard;
      CardView fileCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (fileCompressCard == null) {
        break missingId;
      }

      id = R.id.imageCompressCard;
      CardView imageCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCompressCard == null) {
        break missingId;
      }

      id = R.id.qq_module;
      LinearLayout qqModule = ViewBindings.findChildViewById(rootView, id);
      if (qqModule == null) {
        break missingId;
      }

      id = R.id.recyclerBinCard;
      CardView recyclerBinCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBinCard == null) {
        break missingId;
      }

      id = R.id.videoCompressCard;
      CardView videoCompressCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressCard == null) {
        break missingId;
      }

      id = R.id.wechat_module;
      LinearLayout wechatModule = ViewBindings.findChildViewById(rootView, id);
      if (wechatModule == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all eleven lookups pass, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new FragmentHomeBinding((ScrollView) rootView, audioCompressCard, compressCard,
          compressRecordCard, extractCard, extractRecordCard, fileCompressCard, imageCompressCard,
          qqModule, recyclerBinCard, videoCompressCard, wechatModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
