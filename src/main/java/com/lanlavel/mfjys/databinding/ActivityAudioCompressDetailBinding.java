/*
 * Holds final, typed references to the root LinearLayout and 16 child views of the
 * activity_audio_compress_detail layout, including a row of category buttons inside a horizontal
 * scroller, a RecyclerView list and a select-all row. Callers get an instance in one of two ways:
 * inflate, which inflates the layout and passes the result to bind, or bind applied to a view that
 * is already inflated. The private constructor only stores what bind found. bind resolves every
 * required id in a fixed order and throws on the first one absent, so a returned binding never has
 * a null field.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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

/**
 * Generated
 */
public final class ActivityAudioCompressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allCategory;

  @NonNull
  public final RecyclerView audioList;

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
  public final Button qqCategory;

  @NonNull
  public final RelativeLayout relatTitle;

  @NonNull
  public final ImageView selectAllCheckBox;

  @NonNull
  public final RelativeLayout selectAllLayout;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Button wechatCategory;

  /**
   * Private, so bind is the only place an instance is built, and only after all 16 lookups have
   * succeeded.
   */
  private ActivityAudioCompressDetailBinding(@NonNull LinearLayout rootView, @NonNull Button allCategory,
      @NonNull RecyclerView audioList, @NonNull ImageView backButton, @NonNull Button baiduCategory,
      @NonNull HorizontalScrollView categoryScrollView, @NonNull Button compressButton,
      @NonNull Button daqianCategory, @NonNull Button dingdingCategory, @NonNull LinearLayout emptyState,
      @NonNull Button qqCategory, @NonNull RelativeLayout relatTitle, @NonNull ImageView selectAllCheckBox,
      @NonNull RelativeLayout selectAllLayout, @NonNull TextView selectedCount, @NonNull TextView textTitle,
      @NonNull Button wechatCategory) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.audioList = audioList;
    this.backButton = backButton;
    this.baiduCategory = baiduCategory;
    this.categoryScrollView = categoryScrollView;
    this.compressButton = compressButton;
    this.daqianCategory = daqianCategory;
    this.dingdingCategory = dingdingCategory;
    this.emptyState = emptyState;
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
  public static ActivityAudioCompressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCompressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than the parent. The parent is still used to generate layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_compress_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCompressDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return while id still
    // holds the id that was not found. The return inside the block is the only way out that does
    // not throw.
    missingId: {
      id = R.id.all_category;
      // findChildViewById searches the descendants of rootView. The assignment casts the result to
      // the declared type, so a view of another class under this id throws ClassCastException
      // rather than the missing-view error.
      Button allCategory = ViewBindings.findChildViewById(rootView, id);
      if (allCategory == null) {
        break missingId;
      }

      id = R.id.audio_list;
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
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
      RelativeLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAudioCompressDetailBinding((LinearLayout) rootView, allCategory, audioList,
          backButton, baiduCategory, categoryScrollView, compressButton, daqianCategory,
          dingdingCategory, emptyState, qqCategory, relatTitle, selectAllCheckBox, selectAllLayout,
          selectedCount, textTitle, wechatCategory);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, a missing
    // audio_list yields a message ending in com.lanlavel.mfjys:id/audio_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
