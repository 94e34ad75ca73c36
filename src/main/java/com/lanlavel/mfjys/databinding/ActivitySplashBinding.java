/*
 * Inflates or wraps the splash layout and exposes its root ConstraintLayout plus four required
 * child views as final fields. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor. bind looks up every child by ID and throws on the first missing one, so
 * a binding that is returned never holds a null view.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlavel.mfjys.R;

/**
 * Splash屏幕的ViewBinding类
 * 用于安全地访问Splash页面的UI组件
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView splashBg;

    @NonNull
    public final AppCompatImageView splashLogo;

    /**
     * Private so that every instance comes through bind, which has already checked that each
     * argument is non-null.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageTitle, @NonNull ProgressBar progressBar,
            @NonNull AppCompatImageView splashBg, @NonNull AppCompatImageView splashLogo) {
        this.rootView = rootView;
        this.imageTitle = imageTitle;
        this.progressBar = progressBar;
        this.splashBg = splashBg;
        this.splashLogo = splashLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent here only supplies layout parameters
        // and the explicit addView below does the attaching; attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so the first null breaks out of the
        // labelled block with id still naming the missing view; a layout lacking progress_bar
        // exits after the second lookup with id equal to R.id.progress_bar.
        missingId: {
            id = R.id.image_title;
            ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splash_bg;
            AppCompatImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashLogo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivitySplashBinding((ConstraintLayout) rootView, imageTitle, progressBar,
                    splashBg, splashLogo);
        }
        // The label and this local share the name missingId, which Java allows because labels have
        // their own namespace; getResourceName turns the numeric ID into readable text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
