/*
 * Concrete binding for the QR scan layout: it maps the two id'd child views into slots, passes
 * them to the abstract parent and tracks pending work in one dirty-flag word. The layout declares
 * no variables or observed fields, so a rebind only clears that word.
 */
package com.lanlavel.mfjys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lanlavel.mfjys.R;

public class ActivityQrCodeScanBindingImpl extends ActivityQrCodeScanBinding {
    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.relat_title, 1);
        sViewsWithIds.put(R.id.back_button, 2);
    }

    public ActivityQrCodeScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityQrCodeScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the back button and slot 1 the title bar, matching the indexes in
        // sViewsWithIds. A local field count of 0 means no observables are tracked.
        this(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll then narrows them to bit 0 and
        // schedules a rebind.
        invalidateAll();
    }

    public ActivityQrCodeScanBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ImageView backButton, RelativeLayout relatTitle) {
        super(bindingComponent, root, localFieldCount, backButton, relatTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending, until executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
