/*
 * Binds the recent files screen: a LinearLayout root holding a title bar, four tab text views, a
 * file list and an empty-state image. bind is the single path to an instance. inflate adds the
 * root to a parent when asked and then delegates to bind, which either returns all eight children
 * or throws for the first one it cannot find.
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

public final class ActivityRecentFilesBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView audioTab;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView documentTab;

    /**
     * Unlike the quark file and receive record screens, this empty state is a single ImageView, so
     * code shared across those screens cannot treat emptyState as a LinearLayout.
     */
    @NonNull
    public final ImageView emptyState;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final TextView imageTab;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final TextView videoTab;

    private ActivityRecentFilesBinding(@NonNull LinearLayout rootView, @NonNull TextView audioTab,
            @NonNull ImageView backButton, @NonNull TextView documentTab,
            @NonNull ImageView emptyState, @NonNull RecyclerView fileList,
            @NonNull TextView imageTab, @NonNull RelativeLayout relatTitle,
            @NonNull TextView videoTab) {
        this.rootView = rootView;
        this.audioTab = audioTab;
        this.backButton = backButton;
        this.documentTab = documentTab;
        this.emptyState = emptyState;
        this.fileList = fileList;
        this.imageTab = imageTab;
        this.relatTitle = relatTitle;
        this.videoTab = videoTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; a true attachToParent with a null parent fails in addView
        // below.
        View root = inflater.inflate(R.layout.activity_recent_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the optional addView gives the same result either way, since only the
        // root's descendants are searched.
        return bind(root);
    }

    @NonNull
    public static ActivityRecentFilesBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the error after a break can name it.
        int id;
        missingId: {
            id = R.id.audio_tab;
            TextView audioTab = ViewBindings.findChildViewById(rootView, id);
            if (audioTab == null) {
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

            id = R.id.empty_state;
            // If the layout's empty_state were a LinearLayout instead of an ImageView, this
            // assignment would throw ClassCastException rather than the missing-view error below.
            ImageView emptyState = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.relat_title;
            RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
            if (relatTitle == null) {
                break missingId;
            }

            id = R.id.video_tab;
            TextView videoTab = ViewBindings.findChildViewById(rootView, id);
            if (videoTab == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root is cast to LinearLayout.
            return new ActivityRecentFilesBinding((LinearLayout) rootView, audioTab, backButton,
                    documentTab, emptyState, fileList, imageTab, relatTitle, videoTab);
        }
        // id still holds the failed lookup's id, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
