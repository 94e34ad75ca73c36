/*
 * Binds the second ad-help step layout, a ConstraintLayout root with a TabLayout, a TitleBar and a
 * ViewPager2. bind casts the root first, then checks the three children in the order tabLayout,
 * tbHead, viewPager. Only when all are found does it construct the binding; otherwise it throws a
 * NullPointerException naming the absent id.
 */
package com.fentetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentetix.common.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public final class UiActivityAdHelpStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbHead;

  @NonNull
  public final ViewPager2 viewPager;

  private UiActivityAdHelpStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TabLayout tabLayout, @NonNull TitleBar tbHead,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.tabLayout = tabLayout;
    this.tbHead = tbHead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the caller receives a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The step_2 layout is loaded here; UiActivityAdHelpStepBinding inflates a different layout
    // whose root is a ScrollView.
    View root = inflater.inflate(R.layout.ui_activity_ad_help_step_2, parent, false);
    // Requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type raises ClassCastException,
      // not the missing-view message; every break follows an id assignment.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbHead;
      TitleBar tbHead = ViewBindings.findChildViewById(rootView, id);
      if (tbHead == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as main.
      return new UiActivityAdHelpStep2Binding((ConstraintLayout) rootView, main, tabLayout, tbHead,
          viewPager);
    }
    // If tabLayout and viewPager are both missing, only tabLayout is reported, because lookup
    // order decides which id arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
