/*
 * Binds the item_audio row layout: a RelativeLayout root holding two TextViews and two ImageViews.
 * Each inflate call ends in bind. bind resolves the four children by id in a fixed order and
 * either builds the binding or throws with the resource name of the first missing id.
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

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDetails;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView selectIcon;

  private ItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioDetails,
      @NonNull ImageView audioIcon, @NonNull TextView audioName, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.audioDetails = audioDetails;
    this.audioIcon = audioIcon;
    this.audioName = audioName;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // row root; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that a break leaves the failing id in it; for example, a row
    // missing both audioIcon and selectIcon reports audioIcon.
    missingId: {
      id = R.id.audioDetails;
      TextView audioDetails = ViewBindings.findChildViewById(rootView, id);
      if (audioDetails == null) {
        break missingId;
      }

      id = R.id.audioIcon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemAudioBinding((RelativeLayout) rootView, audioDetails, audioIcon, audioName,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
