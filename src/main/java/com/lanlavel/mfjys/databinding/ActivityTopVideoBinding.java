/*
 * Gives typed access to the video list screen: a root LinearLayout and five required children,
 * namely a back ImageView, an empty-state LinearLayout, a title RelativeLayout, a title TextView
 * and a RecyclerView. Both inflate overloads funnel into bind. bind resolves the five IDs in a
 * fixed order and throws on the first one that is absent, so a returned binding has every field
 * set. The class only holds references; it sets no visibility, text or adapter itself.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 视频列表页面的ViewBinding类
 * 用于安全地访问TopVideo页面的UI组件
 */
public final class ActivityTopVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView videoList;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private ActivityTopVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton, @NonNull LinearLayout emptyState,
            @NonNull RelativeLayout relatTitle, @NonNull TextView title,
            @NonNull RecyclerView videoList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyState = emptyState;
        this.relatTitle = relatTitle;
        this.title = title;
        this.videoList = videoList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent; the caller attaches getRoot() itself, for example as the
        // activity content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's role to layout parameters; when attachToParent is true
        // the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_top_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopVideoBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order back_button, empty_state, relat_title, title, video_list;
        // if only video_list is absent, the first four succeed and the break leaves id at
        // R.id.video_list, so the message names that view.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.video_list;
            RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            // Casting the root to LinearLayout ties this binding to a layout whose top element is
            // a LinearLayout; another root type throws ClassCastException.
            return new ActivityTopVideoBinding((LinearLayout) rootView, backButton, emptyState,
                    relatTitle, title, videoList);
        }
        // Reached only through a break, so id always holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
