/*
 * Binds the recycler bin screen: a LinearLayout root with a title bar, four category buttons, a
 * file list, an empty-state layout, a restore button, and a select-all layout paired with an image
 * used as its check box. inflate creates the view tree and hands it to bind. bind resolves all
 * eleven children by id and either returns them together or throws for the first one missing.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

public final class ActivityRecyclerBinBinding implements ViewBinding {
    /**
     * Private, reachable only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The categories here are Buttons rather than TextViews; since Button extends TextView, text
     * code written for TextView still applies.
     */
    @NonNull
    public final Button audioCategory;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button documentCategory;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final Button imageCategory;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final Button restoreButton;

    /**
     * Named as a check box but typed ImageView, which has no checked state, so any checked look
     * must be kept by the caller through the image it shows.
     */
    @NonNull
    public final ImageView selectAllCheckBox;

    /**
     * Held separately from selectAllCheckBox, so a click listener can go on either view.
     */
    @NonNull
    public final LinearLayout selectAllLayout;

    @NonNull
    public final Button videoCategory;

    private ActivityRecyclerBinBinding(@NonNull LinearLayout rootView,
            @NonNull Button audioCategory, @NonNull ImageView backButton,
            @NonNull Button documentCategory, @NonNull LinearLayout emptyState,
            @NonNull RecyclerView fileList, @NonNull Button imageCategory,
            @NonNull RelativeLayout relatTitle, @NonNull Button restoreButton,
            @NonNull ImageView selectAllCheckBox, @NonNull LinearLayout selectAllLayout,
            @NonNull Button videoCategory) {
        this.rootView = rootView;
        this.audioCategory = audioCategory;
        this.backButton = backButton;
        this.documentCategory = documentCategory;
        this.emptyState = emptyState;
        this.fileList = fileList;
        this.imageCategory = imageCategory;
        this.relatTitle = relatTitle;
        this.restoreButton = restoreButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectAllLayout = selectAllLayout;
        this.videoCategory = videoCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView below does that, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recycler_bin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerBinBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.audio_category;
            Button audioCategory = ViewBindings.findChildViewById(rootView, id);
            if (audioCategory == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.document_category;
            Button documentCategory = ViewBindings.findChildViewById(rootView, id);
            if (documentCategory == null) {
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

            id = R.id.image_category;
            Button imageCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageCategory == null) {
                break missingId;
            }

            id = R.id.relat_title;
            RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
            if (relatTitle == null) {
                break missingId;
            }

            id = R.id.restore_button;
            Button restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = R.id.select_all_check_box;
            // Example: if every lookup up to restore_button succeeds but select_all_check_box is
            // absent, the block breaks here with id set to R.id.select_all_check_box, and
            // select_all_layout and video_category are never looked up.
            ImageView selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckBox == null) {
                break missingId;
            }

            id = R.id.select_all_layout;
            LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.video_category;
            Button videoCategory = ViewBindings.findChildViewById(rootView, id);
            if (videoCategory == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root is cast to LinearLayout and
            // fails if the layout's root has another type.
            return new ActivityRecyclerBinBinding((LinearLayout) rootView, audioCategory,
                    backButton, documentCategory, emptyState, fileList, imageCategory, relatTitle,
                    restoreButton, selectAllCheckBox, selectAllLayout, videoCategory);
        }
        // Converts the failed id into its resource name, so the message names the view rather than
        // a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a resource or inflation
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
