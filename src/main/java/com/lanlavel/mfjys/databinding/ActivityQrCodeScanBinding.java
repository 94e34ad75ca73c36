/*
 * Gives typed access to the QR scan screen's back button and title bar through the data binding
 * library. Callers get an instance from inflate or bind, and every overload passes the
 * activity_qr_code_scan layout id to the library, using the default binding component unless one
 * is given.
 */
package com.lanlavel.mfjys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlavel.mfjys.R;

public abstract class ActivityQrCodeScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout relatTitle;

    /**
     * Hands the base class the binding component, the root view and the count of observed local
     * fields, then keeps the two child views for direct access.
     */
    public ActivityQrCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, RelativeLayout relatTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.relatTitle = relatTitle;
    }

    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding in one step, so the caller
        // never sees an unbound view tree.
        return ViewDataBinding.<ActivityQrCodeScanBinding>inflateInternal(inflater, R.layout.activity_qr_code_scan, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the returned binding wraps a root that is
        // not yet in any hierarchy.
        return ViewDataBinding.<ActivityQrCodeScanBinding>inflateInternal(inflater, R.layout.activity_qr_code_scan, null, false, component);
    }

    public static ActivityQrCodeScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrCodeScanBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view tree already inflated from activity_qr_code_scan; the layout id tells the
        // library which binding class to build for it.
        return (ActivityQrCodeScanBinding)bind(component, view, R.layout.activity_qr_code_scan);
    }
}
