/*
 * Concrete header binding with no variables or observed fields. The public constructor maps the
 * view tree into a slot array, the private one casts those slots into the typed fields, and the
 * dirty-flag methods only track whether a rebind is pending. executeBindings just clears the flag.
 */
package com.fentetix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.fentetix.common.R;

public class ActivityBaseHeadBindingImpl extends ActivityBaseHeadBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root LinearLayout,
     * so there are five slots in all, matching the count given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
    }

    public ActivityBaseHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view with a listed id into its slot; 5 is
        // the array size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityBaseHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Every bit is set first; invalidateAll below then replaces the value with 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; executeBindings then clears the flag.
        invalidateAll();
    }

    public ActivityBaseHeadBindingImpl(Object bindingComponent, View root, int localFieldCount,
            FrameLayout flContent, AppCompatImageView ivBack, AppCompatImageView ivRight, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount, flContent, ivBack, ivRight, tvTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, since nothing else is tracked; hasPendingBindings
                // stays true until executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
