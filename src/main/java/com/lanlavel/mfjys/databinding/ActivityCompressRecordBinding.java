/*
 * Binds the compress record screen: a title bar with back button and title, a record list, an
 * empty-state block, a select button and select-all icon, and a bottom bar holding a delete
 * button. inflate builds the view tree and bind fills the nine fields by id lookup. A successful
 * bind guarantees every field is non-null, and any missing id ends in a NullPointerException
 * naming that id.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityCompressRecordBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView compressRecordList;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ImageView selectAllCheckBox;

  /**
   * Here selectButton is a Button, so the layout's select_button must be a Button or subclass; a
   * plain TextView there would fail the assignment in bind.
   */
  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView title;

  private ActivityCompressRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout bottomBar,
      @NonNull RecyclerView compressRecordList, @NonNull Button deleteButton,
      @NonNull LinearLayout emptyState, @NonNull RelativeLayout relatTitle,
      @NonNull ImageView selectAllCheckBox, @NonNull Button selectButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.compressRecordList = compressRecordList;
    this.deleteButton = deleteButton;
    this.emptyState = emptyState;
    this.relatTitle = relatTitle;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectButton = selectButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is created with no container to resolve its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compress_record, parent, false);
    // Attaches only when asked; a null parent in that case throws NullPointerException before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The record list is a RecyclerView; this binding only exposes it and sets neither adapter
      // nor layout manager.
      id = R.id.compress_record_list;
      RecyclerView compressRecordList = ViewBindings.findChildViewById(rootView, id);
      if (compressRecordList == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      ImageView selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityCompressRecordBinding((LinearLayout) rootView, backButton, bottomBar,
          compressRecordList, deleteButton, emptyState, relatTitle, selectAllCheckBox, selectButton,
          title);
    }
    // Example: a layout lacking empty_state but holding the four earlier views leaves id at
    // R.id.empty_state, and the message ends in com.lanlavel.mfjys:id/empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
