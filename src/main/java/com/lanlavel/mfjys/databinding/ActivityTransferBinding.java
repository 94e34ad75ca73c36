/*
 * Binds the transfer screen layout: a root LinearLayout and fifteen required children, made up of
 * three LinearLayout containers, three Buttons, five TextViews, two ImageViews, a ProgressBar and
 * a RelativeLayout title bar. Callers either inflate the layout or pass an existing tree to bind,
 * and both routes produce the binding only after every child has been found. The fields are final
 * and public, so a caller reads the views straight from the binding for its whole lifetime without
 * further lookups.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * 传输页面的ViewBinding类
 * 用于安全地访问Transfer的UI组件
 */
public final class ActivityTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held separately from the views inside it, so visibility can be applied to the whole section
     * through one reference.
     */
    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView estimatedTime;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final Button nextButton;

    /**
     * The bar and the text views near it are distinct fields; updating the bar changes no text, so
     * each view has to be updated by the caller.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final TextView progressStatus;

    @NonNull
    public final LinearLayout qrCodeContainer;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final RelativeLayout relatTitle;

    @NonNull
    public final TextView transferProgress;

    @NonNull
    public final TextView transferStatus;

    /**
     * Parameters follow the same order as the lookups in bind. Swapping two arguments of the same
     * type, such as two of the three Buttons or two of the five TextViews, still compiles but
     * wires the wrong view, so any edit must keep bind's constructor call aligned with this list.
     */
    private ActivityTransferBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionContainer, @NonNull ImageView backButton,
            @NonNull Button cancelButton, @NonNull Button confirmButton,
            @NonNull TextView estimatedTime, @NonNull TextView fileSize,
            @NonNull Button nextButton, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout progressContainer, @NonNull TextView progressStatus,
            @NonNull LinearLayout qrCodeContainer, @NonNull ImageView qrCodeImage,
            @NonNull RelativeLayout relatTitle, @NonNull TextView transferProgress,
            @NonNull TextView transferStatus) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.estimatedTime = estimatedTime;
        this.fileSize = fileSize;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressStatus = progressStatus;
        this.qrCodeContainer = qrCodeContainer;
        this.qrCodeImage = qrCodeImage;
        this.relatTitle = relatTitle;
        this.transferProgress = transferProgress;
        this.transferStatus = transferStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater; attaching happens only through addView,
        // which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in a fixed order and the first null ends the block; if only
        // qr_code_image is missing, the first eleven succeed and id is left at R.id.qr_code_image.
        // A view that has the right ID but a different class fails on the typed assignment with
        // ClassCastException rather than reaching the missing-view path.
        missingId: {
            id = R.id.action_container;
            LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.estimated_time;
            TextView estimatedTime = ViewBindings.findChildViewById(rootView, id);
            if (estimatedTime == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // The ID progress_bar is also used by the splash binding; each binding searches only
            // below its own root, so the two do not clash.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_container;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progress_status;
            TextView progressStatus = ViewBindings.findChildViewById(rootView, id);
            if (progressStatus == null) {
                break missingId;
            }

            id = R.id.qr_code_container;
            LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeContainer == null) {
                break missingId;
            }

            id = R.id.qr_code_image;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.relat_title;
            RelativeLayout relatTitle = ViewBindings.findChildViewById(rootView, id);
            if (relatTitle == null) {
                break missingId;
            }

            id = R.id.transfer_progress;
            TextView transferProgress = ViewBindings.findChildViewById(rootView, id);
            if (transferProgress == null) {
                break missingId;
            }

            id = R.id.transfer_status;
            TextView transferStatus = ViewBindings.findChildViewById(rootView, id);
            if (transferStatus == null) {
                break missingId;
            }

            // Every local here is non-null at this point, since each one was checked before the
            // block could reach this return.
            return new ActivityTransferBinding((LinearLayout) rootView, actionContainer, backButton,
                    cancelButton, confirmButton, estimatedTime, fileSize, nextButton, progressBar,
                    progressContainer, progressStatus, qrCodeContainer, qrCodeImage, relatTitle,
                    transferProgress, transferStatus);
        }
        // Builds the message from the resource name of the failed ID, turning an integer into the
        // name used in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
