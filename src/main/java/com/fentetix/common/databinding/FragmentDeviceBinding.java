/*
 * Binds a FrameLayout-rooted layout to its one TextView. inflate creates the tree and delegates to
 * bind, which either returns the binding or throws if the view is absent.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentetix.common.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeviceId;

  private FragmentDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent influences only the root's layout params.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // Attaching this way means parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding tv_device_id below it.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block. A miss throws immediately with the resource name of
    // tv_device_id.
    int id = R.id.tv_device_id;
    TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
    if (tvDeviceId == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast happens only after the lookup succeeds.
    return new FragmentDeviceBinding((FrameLayout) rootView, tvDeviceId);
  }
}
