/*
 * Concrete discovery binding that maps the layout's four sections by id and keeps a dirty flag for
 * rebinds. The public constructor runs mapBindings, which fills an array of views, then the
 * private constructor hands those entries to the base fields and calls invalidateAll. Because the
 * layout has no variables or observed fields, executeBindings does nothing beyond clearing the
 * flag.
 */
package com.lanlavel.mfjys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lanlavel.mfjys.R;

public class FeatureFragmentDiscoveryBindingImpl extends FeatureFragmentDiscoveryBinding  {

    /**
     * Maps each section's id to its slot in the bindings array; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending.
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.feature_cards, 2);
        sViewsWithIds.put(R.id.recycleBin, 3);
        sViewsWithIds.put(R.id.appFiles, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without storing anything, since there are no variables
        // to set.
        return true;
    }

    public FeatureFragmentDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size: the root plus the four mapped sections.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeatureFragmentDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read per the map above: appFiles from 4, featureCards from 2, recycleBin from
        // 3, topTitle from 1, matching the base constructor's parameter order rather than slot
        // order.
        this(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
        // Set to all bits first; invalidateAll then narrows it to 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings clears it.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public FeatureFragmentDiscoveryBindingImpl(Object bindingComponent, View root, int localFieldCount,
            LinearLayout appFiles, LinearLayout featureCards, LinearLayout recycleBin,
            LinearLayout topTitle) {
        super(bindingComponent, root, localFieldCount, appFiles, featureCards, recycleBin, topTitle);
    }
}
