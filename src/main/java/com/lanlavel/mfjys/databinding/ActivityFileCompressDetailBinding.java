/*
 * Holds direct references to the views of the activity_file_compress_detail layout, so callers
 * reach them without repeated lookups. An instance comes from inflate, which builds the view tree
 * from that layout and hands it to bind, or from bind alone on a tree that was inflated elsewhere.
 * bind finds each required child by id. It then either constructs the instance with every
 * reference filled in, or throws naming the first id it could not find. Every field is final, so
 * the references never change after construction.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.lanlavel.mfjys.R;

public final class ActivityFileCompressDetailBinding implements ViewBinding {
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
   * A ListView here, while the send layout uses a RecyclerView under the same id; reusing an id
   * across layouts works because each binding searches only its own tree.
   */
  @NonNull
  public final ListView fileList;

  @NonNull
  public final Button qqCategory;

  @NonNull
  public final RelativeLayout relatTitle;

  /**
   * Declared as ImageView rather than CheckBox, so it has no setChecked and code using it works
   * through ImageView methods.
   */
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

  private ActivityFileCompressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button allCategory, @NonNull ImageView backButton, @NonNull Button baiduCategory,
      @NonNull HorizontalScrollView categoryScrollView, @NonNull Button compressButton,
      @NonNull Button dingdingCategory, @NonNull LinearLayout emptyState,
      @NonNull ListView fileList, @NonNull Button qqCategory, @NonNull RelativeLayout relatTitle,
      @NonNull ImageView selectAllCheckBox, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView selectedCount, @NonNull TextView textTitle,
      @NonNull Button wechatCategory) {
    this.rootView = rootView;
    this.allCategory = allCategory;
    this.backButton = backButton;
    this.baiduCategory = baiduCategory;
    this.categoryScrollView = categoryScrollView;
    this.compressButton = compressButton;
    this.dingdingCategory = dingdingCategory;
    this.emptyState = emptyState;
    this.fileList = fileList;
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
  public static ActivityFileCompressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the root gets no layout params from
    // a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileCompressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it. It always inflates with
    // attachToParent false, so the inflater returns the layout root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_file_compress_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileCompressDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can still read the id that failed.
    int id;
    // Each lookup breaks out of this block on its first null, which skips the constructor call.
    // The checks run in a fixed order, so when several views are missing only the earliest in this
    // sequence is reported. For example, if back_button is absent, id is left at R.id.back_button
    // and the message ends with that view's resource name.
    missingId: {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityFileCompressDetailBinding((LinearLayout) rootView, allCategory, backButton,
          baiduCategory, categoryScrollView, compressButton, dingdingCategory, emptyState, fileList,
          qqCategory, relatTitle, selectAllCheckBox, selectAllLayout, selectedCount, textTitle,
          wechatCategory);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
