/*
 * Wraps the inflated quark file screen. Its root is a LinearLayout holding a title bar with a
 * title, four tabs each paired with an indicator view, a file list and an empty-state layout.
 * Instances come only from bind, either directly or through inflate; bind looks up each required
 * child by id and fails on the first one it cannot find. Field references are fixed at
 * construction, so one object stays tied to one view tree.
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

public final class ActivityQuarkFileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView audioTab;

    /**
     * The indicator fields are typed as plain View, so without a cast only View methods such as
     * setVisibility are available.
     */
    @NonNull
    public final View audioTabIndicator;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView documentTab;

    @NonNull
    public final View documentTabIndicator;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final TextView imageTab;

    @NonNull
    public final View imageTabIndicator;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView videoTab;

    @NonNull
    public final View videoTabIndicator;

    private ActivityQuarkFileBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
            @NonNull View audioTabIndicator, @NonNull ImageView backButton,
            @NonNull TextView documentTab, @NonNull View documentTabIndicator,
            @NonNull LinearLayout emptyState, @NonNull RecyclerView fileList,
            @NonNull TextView imageTab, @NonNull View imageTabIndicator,
            @NonNull RelativeLayout relatTitle, @NonNull TextView title,
            @NonNull TextView videoTab, @NonNull View videoTabIndicator) {
        this.rootView = rootView;
        this.audioTab = audioTab;
        this.audioTabIndicator = audioTabIndicator;
        this.backButton = backButton;
        this.documentTab = documentTab;
        this.documentTabIndicator = documentTabIndicator;
        this.emptyState = emptyState;
        this.fileList = fileList;
        this.imageTab = imageTab;
        this.imageTabIndicator = imageTabIndicator;
        this.relatTitle = relatTitle;
        this.title = title;
        this.videoTab = videoTab;
        this.videoTabIndicator = videoTabIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuarkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuarkFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so inflate returns the layout's own root rather than the
        // parent. Attaching is done below, and parent must be non-null when attachToParent is true
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_quark_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuarkFileBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each lookup that returns null breaks out of this labeled block; when every lookup
        // succeeds, the block ends in the return instead.
        missingId: {
            id = R.id.audio_tab;
            // findChildViewById searches the root's descendants. The result is assigned to the
            // declared widget type, so a child with this id but another class throws
            // ClassCastException instead of breaking.
            TextView audioTab = ViewBindings.findChildViewById(rootView, id);
            if (audioTab == null) {
                break missingId;
            }

            id = R.id.audio_tab_indicator;
            View audioTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (audioTabIndicator == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.document_tab;
            TextView documentTab = ViewBindings.findChildViewById(rootView, id);
            if (documentTab == null) {
                break missingId;
            }

            id = R.id.document_tab_indicator;
            View documentTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (documentTabIndicator == null) {
                break missingId;
            }

            id = R.id.empty_state;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.file_list;
            RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
            if (fileList == null) {
                break missingId;
            }

            id = R.id.image_tab;
            TextView imageTab = ViewBindings.findChildViewById(rootView, id);
            if (imageTab == null) {
                break missingId;
            }

            id = R.id.image_tab_indicator;
            View imageTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imageTabIndicator == null) {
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

            id = R.id.video_tab;
            TextView videoTab = ViewBindings.findChildViewById(rootView, id);
            if (videoTab == null) {
                break missingId;
            }

            id = R.id.video_tab_indicator;
            View videoTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoTabIndicator == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so a root of any other type fails here even
            // when every child was found.
            return new ActivityQuarkFileBinding((LinearLayout) rootView, audioTab,
                    audioTabIndicator, backButton, documentTab, documentTabIndicator, emptyState,
                    fileList, imageTab, imageTabIndicator, relatTitle, title, videoTab,
                    videoTabIndicator);
        }
        // Example: if audio_tab and audio_tab_indicator are found but back_button is not, id still
        // holds R.id.back_button, and getResourceName turns it into a name in
        // package:id/back_button form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so a caller that catches only
        // other exception types will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
