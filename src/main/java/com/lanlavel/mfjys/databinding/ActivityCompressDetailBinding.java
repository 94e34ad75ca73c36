/*
 * Binds the compress detail layout: a title bar with back button and title text, a tab layout, a
 * horizontal scroll row of category buttons, a file list and a file grid, an empty-state block,
 * select-all controls, a selected-count label and a compress button. Both inflate overloads lead
 * to bind, which resolves seventeen ids in alphabetical order and stops at the first absent one.
 * As a result, one missing view makes the whole binding fail. The class only stores the views and
 * sets no listeners, text or adapters itself.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanlavel.mfjys.R;

public final class ActivityCompressDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button dingdingCategory;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * The grid and the list are both required: the layout must contain a GridView under file_grid
   * and a ListView under file_list, or bind throws.
   */
  @NonNull
  public final GridView fileGrid;

  @NonNull
  public final ListView fileList;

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

  /**
   * A Material Components TabLayout, so the layout needs that library available.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Button wechatCategory;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so none of the seventeen
   * fields is null.
   */
  private ActivityCompressDetailBinding(@NonNull LinearLayout rootView, @NonNull Button allCategory,
      @NonNull ImageView backButton, @NonNull Button baiduCategory,
      @NonNull HorizontalScrollView categoryScrollView, @NonNull Button compressButton,
      @NonNull Button dingdingCategory, @NonNull LinearLayout emptyState,
      @NonNull GridView fileGrid, @NonNull ListView fileList, @NonNull Button qqCategory,
      @NonNull RelativeLayout relatTitle, @NonNull ImageView selectAllCheckBox,
      @NonNull LinearLayout selectAllLayout, @NonNull TextView selectedCount,
      @NonNull TabLayout tabLayout, @NonNull TextView textTitle, @NonNull Button wechatCategory) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.backButton = backButton;
    this.baiduCategory = baiduCategory;
    this.categoryScrollView = categoryScrollView;
    this.compressButton = compressButton;
    this.dingdingCategory = dingdingCategory;
    this.emptyState = emptyState;
    this.fileGrid = fileGrid;
    this.fileList = fileList;
    this.qqCategory = qqCategory;
    this.relatTitle = relatTitle;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.selectedCount = selectedCount;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.wechatCategory = wechatCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // parameters from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while false keeps
    // the root detached; the optional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_compress_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_category;
      // Lookups run in a fixed order and the first null wins. If several views are missing, only
      // the earliest in this order is reported, starting with all_category.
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

      id = R.id.category_scroll_view;
      HorizontalScrollView categoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoryScrollView == null) {
        break missingId;
      }

      id = R.id.compress_button;
      Button compressButton = ViewBindings.findChildViewById(rootView, id);
      if (compressButton == null) {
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

      id = R.id.file_grid;
      GridView fileGrid = ViewBindings.findChildViewById(rootView, id);
      if (fileGrid == null) {
        break missingId;
      }

      id = R.id.file_list;
      ListView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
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

      id = R.id.select_all_check_box;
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

      id = R.id.tab_layout;
      // A view under this id of a different class would fail the assignment with
      // ClassCastException rather than reaching the missing-view path.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wechat_category;
      Button wechatCategory = ViewBindings.findChildViewById(rootView, id);
      if (wechatCategory == null) {
        break missingId;
      }

      // Reached only when all seventeen views are present; casting rootView assumes the layout's
      // top element is a LinearLayout.
      return new ActivityCompressDetailBinding((LinearLayout) rootView, allCategory, backButton,
          baiduCategory, categoryScrollView, compressButton, dingdingCategory, emptyState, fileGrid,
          fileList, qqCategory, relatTitle, selectAllCheckBox, selectAllLayout, selectedCount,
          tabLayout, textTitle, wechatCategory);
    }
    // Turns the first missing id into its full resource name, so the exception names the view
    // rather than a raw integer. For example, it gives com.lanlavel.mfjys:id/text_title when every
    // earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
