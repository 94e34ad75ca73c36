/*
 * Binds the receive record screen: a LinearLayout root with a title bar and back button, four
 * category text views, a record list and an empty-state layout. inflate builds the view tree and
 * then calls bind. bind resolves each child by id in a fixed order and either returns one object
 * holding all of them or throws, naming the first absent id.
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

public final class ActivityReceiveRecordBinding implements ViewBinding {
    /**
     * Private, reachable only through getRoot, which returns it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView audioCategory;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView documentCategory;

    /**
     * emptyState and recordList are separate views, so callers decide which to show; this class
     * never changes visibility itself.
     */
    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final TextView imageCategory;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final TextView videoCategory;

    private ActivityReceiveRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView audioCategory, @NonNull ImageView backButton,
            @NonNull TextView documentCategory, @NonNull LinearLayout emptyState,
            @NonNull TextView imageCategory, @NonNull RecyclerView recordList,
            @NonNull RelativeLayout relatTitle, @NonNull TextView videoCategory) {
        this.rootView = rootView;
        this.audioCategory = audioCategory;
        this.backButton = backButton;
        this.documentCategory = documentCategory;
        this.emptyState = emptyState;
        this.imageCategory = imageCategory;
        this.recordList = recordList;
        this.relatTitle = relatTitle;
        this.videoCategory = videoCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_receive_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiveRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.audio_category;
            // Lookups run in alphabetical order of id name, which decides what is reported when
            // several views are missing. With both document_category and video_category absent,
            // only document_category is named, because the break happens at the first failure.
            TextView audioCategory = ViewBindings.findChildViewById(rootView, id);
            if (audioCategory == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.document_category;
            TextView documentCategory = ViewBindings.findChildViewById(rootView, id);
            if (documentCategory == null) {
                break missingId;
            }

            id = R.id.empty_state;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.image_category;
            TextView imageCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageCategory == null) {
                break missingId;
            }

            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.relat_title;
            RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
            if (relatTitle == null) {
                break missingId;
            }

            id = R.id.video_category;
            TextView videoCategory = ViewBindings.findChildViewById(rootView, id);
            if (videoCategory == null) {
                break missingId;
            }

            // Only reached when all eight children were found; the root is cast to LinearLayout
            // and fails if the layout's root has another type.
            return new ActivityReceiveRecordBinding((LinearLayout) rootView, audioCategory,
                    backButton, documentCategory, emptyState, imageCategory, recordList,
                    relatTitle, videoCategory);
        }
        // Turns the numeric id left from the failed lookup into its readable resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
