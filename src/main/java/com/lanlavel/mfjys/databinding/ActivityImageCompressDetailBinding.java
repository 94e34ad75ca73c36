/*
 * Binds the views of the activity_image_compress_detail layout to typed final fields, so callers
 * reach them without doing their own id lookups. A caller either uses one of the inflate methods
 * or calls bind directly on a view tree it already has. The inflate methods inflate the layout,
 * attach the root to a parent if asked, and pass the root to bind. bind looks up every required id
 * in a fixed order. It builds the object only when all of them are found, and otherwise it throws,
 * naming the first id that was missing. getRoot returns the top LinearLayout that bind received.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityImageCompressDetailBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the given root to LinearLayout, so a layout with a
   * different top element fails at that cast with a ClassCastException before this field is ever
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six category Buttons held here, found by its own id in bind. compressButton is a
   * seventh Button kept alongside them.
   */
  @NonNull
  public final Button allCategory;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button baiduCategory;

  @NonNull
  public final HorizontalScrollView categoryScrollView;

  @NonNull
  public final Button compressButton;

  @NonNull
  public final Button daqianCategory;

  @NonNull
  public final Button dingdingCategory;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final GridView imageGrid;

  @NonNull
  public final Button qqCategory;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ImageView selectAllCheckBox;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Button wechatCategory;

  private ActivityImageCompressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button allCategory, @NonNull ImageView backButton, @NonNull Button baiduCategory,
      @NonNull HorizontalScrollView categoryScrollView, @NonNull Button compressButton,
      @NonNull Button daqianCategory, @NonNull Button dingdingCategory,
      @NonNull LinearLayout emptyState, @NonNull GridView imageGrid, @NonNull Button qqCategory,
      @NonNull RelativeLayout relatTitle, @NonNull ImageView selectAllCheckBox,
      @NonNull LinearLayout selectAllLayout, @NonNull TextView selectedCount,
      @NonNull TextView textTitle, @NonNull Button wechatCategory) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.backButton = backButton;
    this.baiduCategory = baiduCategory;
    this.categoryScrollView = categoryScrollView;
    this.compressButton = compressButton;
    this.daqianCategory = daqianCategory;
    this.dingdingCategory = dingdingCategory;
    this.emptyState = emptyState;
    this.imageGrid = imageGrid;
    this.qqCategory = qqCategory;
    this.relatTitle = relatTitle;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.selectedCount = selectedCount;
    this.textTitle = textTitle;
    this.wechatCategory = wechatCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCompressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCompressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the layout's own root and not the parent, which bind
    // needs; attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.activity_image_compress_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. When it
    // is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageCompressDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each break leaves the block at the first missing view, so later ids are never checked and
    // only that one is reported. For example, if back_button is absent, allCategory has already
    // been found, id equals R.id.back_button, and execution jumps to the throw below the block.
    missingId: {
      // id is set before each lookup so that the failure path knows which lookup failed. The
      // lookups run in the same order as the fields.
      id = R.id.all_category;
      Button allCategory = ViewBindings.findChildViewById(rootView, id);
      if (allCategory == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.baidu_category;
      Button baiduCategory = ViewBindings.findChildViewById(rootView, id);
      if (baiduCategory == null) {
        break missingId;
      }

      id = R.id.categoryScrollView;
      HorizontalScrollView categoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoryScrollView == null) {
        break missingId;
      }

      id = R.id.compress_button;
      Button compressButton = ViewBindings.findChildViewById(rootView, id);
      if (compressButton == null) {
        break missingId;
      }

      id = R.id.daqian_category;
      Button daqianCategory = ViewBindings.findChildViewById(rootView, id);
      if (daqianCategory == null) {
        break missingId;
      }

      id = R.id.dingding_category;
      Button dingdingCategory = ViewBindings.findChildViewById(rootView, id);
      if (dingdingCategory == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.image_grid;
      // The generic lookup returns whatever type the variable asks for. A view with this id that
      // is not a GridView makes this assignment fail with a ClassCastException instead of
      // returning null.
      GridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.qq_category;
      Button qqCategory = ViewBindings.findChildViewById(rootView, id);
      if (qqCategory == null) {
        break missingId;
      }

      id = R.id.relat_title;
      RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatTitle == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      ImageView selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wechat_category;
      Button wechatCategory = ViewBindings.findChildViewById(rootView, id);
      if (wechatCategory == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast also requires the given root
      // itself to be a LinearLayout.
      return new ActivityImageCompressDetailBinding((LinearLayout) rootView, allCategory,
          backButton, baiduCategory, categoryScrollView, compressButton, daqianCategory,
          dingdingCategory, emptyState, imageGrid, qqCategory, relatTitle, selectAllCheckBox,
          selectAllLayout, selectedCount, textTitle, wechatCategory);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing back_button produces a message ending in id/back_button, and the failure is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
