/*
 * Pages through two images in a ViewPager2, each shown by an AdHelpImgFragment, with a TabLayout
 * kept in step by TabLayoutMediator. The tab indicator is hidden. The title bar gets an
 * AdCallbackAdapter with index 1.
 */
package com.fentetix.common.ui.mine;

import app.adsdk.CallbackAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.databinding.UiActivityAdHelpStep2Binding;
import com.fentetix.common.ui.mine.fragment.AdHelpImgFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import app.listeners.AdCallbackAdapter;

public final class AdHelpStep2Activity extends AhfwBaseActivity<UiActivityAdHelpStep2Binding, AhfwViewModel> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void initViews() {
        final ImageFragmentAdapter adapter = new ImageFragmentAdapter();
        this.getBinding().viewPager.setAdapter(adapter);
        // attach must follow setAdapter, because the mediator reads the adapter to build one tab
        // per page and throws if none is set.
        new TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager, new CallbackAdapter(0)).attach();
        // A height of 0 together with colour 0, which is fully transparent, hides the selection
        // bar.
        this.getBinding().tabLayout.setSelectedTabIndicatorHeight(0);
        this.getBinding().tabLayout.setSelectedTabIndicatorColor(0);
        this.getBinding().tbHead.setOnTitleBarListener(new AdCallbackAdapter(1, this));
    }

    /**
     * A non-static inner class, so the constructor can hand the enclosing activity to
     * FragmentStateAdapter, which then uses that activity's fragment manager and lifecycle.
     */
    public final class ImageFragmentAdapter extends FragmentStateAdapter
    {
        // Drawable resources shown on the pages, one per page
        public final int[] imageResIds;

        public ImageFragmentAdapter() {
            super(AdHelpStep2Activity.this);
            this.imageResIds = new int[] { 2131165306, 2131165305 };
        }

        @Override
        public final Fragment createFragment(final int n) {
            // ViewPager2 only asks for positions below getItemCount, so n stays inside the array
            // (0 or 1); a new fragment is returned for each request because the adapter may
            // recreate pages.
            return new AdHelpImgFragment(this.imageResIds[n]);
        }

        @Override
        public final int getItemCount() {
            return this.imageResIds.length;
        }
    }
}
