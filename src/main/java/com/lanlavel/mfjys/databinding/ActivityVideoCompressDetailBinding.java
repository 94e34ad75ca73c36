/*
 * Binds the video compress detail layout: a root LinearLayout with sixteen required children,
 * which include six Buttons whose IDs end in _category inside a horizontal scroll view, a compress
 * Button, a select-all row, a selected-count TextView and a RecyclerView grid. inflate builds the
 * tree from the layout resource and hands it to bind. bind resolves all sixteen IDs before
 * constructing anything, so a caller either gets a binding with every view present or an exception
 * naming the first absent one.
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
 * 视频压缩详情页面的ViewBinding类
 * 用于安全地访问Compress的UI组件
 */
public final class ActivityVideoCompressDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button allCategory;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button baiduCategory;

    /**
     * Its ID is the camelCase categoryScrollView, unlike the snake_case IDs of the other views, so
     * the layout must use exactly that spelling.
     */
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

    /**
     * Typed as an ImageView, so the binding exposes no checked state for this view; only the image
     * itself is available.
     */
    @NonNull
    public final ImageView selectAllCheckBox;

    /**
     * The row and the image inside it are separate references, so a click target can be set on
     * either one.
     */
    @NonNull
    public final RelativeLayout selectAllLayout;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RecyclerView videoGrid;

    @NonNull
    public final Button wechatCategory;

    /**
     * Seven Buttons, two ImageViews, two RelativeLayouts and two TextViews share types, so
     * arguments in the wrong order still compile; the order must stay matched to the constructor
     * call in bind.
     */
    private ActivityVideoCompressDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button allCategory, @NonNull ImageView backButton,
            @NonNull Button baiduCategory, @NonNull HorizontalScrollView categoryScrollView,
            @NonNull Button compressButton, @NonNull Button daqianCategory,
            @NonNull Button dingdingCategory, @NonNull LinearLayout emptyState,
            @NonNull Button qqCategory, @NonNull RelativeLayout relatTitle,
            @NonNull ImageView selectAllCheckBox, @NonNull RelativeLayout selectAllLayout,
            @NonNull TextView selectedCount, @NonNull TextView textTitle,
            @NonNull RecyclerView videoGrid, @NonNull Button wechatCategory) {
        this.rootView = rootView;
        this.allCategory = allCategory;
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
        this.videoGrid = videoGrid;
        this.wechatCategory = wechatCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCompressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the resulting root has no layout parameters from a container
        // until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCompressDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and the optional addView below performs the
        // attaching, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_compress_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCompressDetailBinding bind(@NonNull View rootView) {
        int id;
        // The sixteen lookups run in the order of the constructor's parameters; if only
        // wechat_category is missing, fifteen succeed and id ends at R.id.wechat_category. Each
        // typed assignment also checks the class, so a view that has the right ID but the wrong
        // type throws ClassCastException.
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

            // The ID named here must match the layout's camelCase spelling, as noted on the field.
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

            id = R.id.video_grid;
            RecyclerView videoGrid = ViewBindings.findChildViewById(rootView, id);
            if (videoGrid == null) {
                break missingId;
            }

            id = R.id.wechat_category;
            Button wechatCategory = ViewBindings.findChildViewById(rootView, id);
            if (wechatCategory == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top element is of another type
            // fails here even though every child was found.
            return new ActivityVideoCompressDetailBinding((LinearLayout) rootView, allCategory,
                    backButton, baiduCategory, categoryScrollView, compressButton, daqianCategory,
                    dingdingCategory, emptyState, qqCategory, relatTitle, selectAllCheckBox,
                    selectAllLayout, selectedCount, textTitle, videoGrid, wechatCategory);
        }
        // Only reachable through a break, so id names the failed lookup when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
