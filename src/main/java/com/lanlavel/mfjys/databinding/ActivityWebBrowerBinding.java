/*
 * Wraps the web browser layout, whose root FrameLayout is exposed both through getRoot and as
 * flWebContainer, so both refer to the same object. Unlike the other bindings, bind looks up no
 * child by ID; it only checks for null and casts the root.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlavel.mfjys.R;

/**
 * 网页浏览的ViewBinding类
 * 用于安全地访问Brower的UI组件
 */
public final class ActivityWebBrowerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flWebContainer;

    /**
     * Both arguments receive the same FrameLayout when called from bind.
     */
    private ActivityWebBrowerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flWebContainer) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_web_brower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBrowerBinding bind(@NonNull View rootView) {
        // Casting null succeeds without error in Java, so without this check a null root would
        // yield a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself rather than a child found by ID; a root that is not a
        // FrameLayout throws ClassCastException here.
        FrameLayout flWebContainer = (FrameLayout) rootView;

        return new ActivityWebBrowerBinding((FrameLayout) rootView, flWebContainer);
    }
}
