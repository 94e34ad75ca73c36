/*
 * Fragment with no data loading. It attaches a MessageClickListener to each of seven tappable
 * views. Each listener is built with this fragment and its own index, 0 through 6, in the order
 * the views are wired here, and that index is the only thing that tells the listeners apart.
 */
package com.lanlavel.mfjys.ui.main.fragment;

import com.fentetix.common.base.AhfwBaseFragment;
import com.fentetix.common.base.AhfwViewModel;
import com.lanlavel.mfjys.databinding.FeatureFragmentMessageBinding;

import listener.MessageClickListener;

public final class MessageFragment extends AhfwBaseFragment<FeatureFragmentMessageBinding, AhfwViewModel> {

    @Override
    public final void initViews() {
        // 文件传输
        getBinding().fileSendLayout.setOnClickListener(new MessageClickListener(this, 0));
        // 接收文件
        getBinding().fileReceiveLayout.setOnClickListener(new MessageClickListener(this, 1));
        // 接收记录
        getBinding().receiveRecordLayout.setOnClickListener(new MessageClickListener(this, 2));
        // 计算器
        getBinding().jsq.setOnClickListener(new MessageClickListener(this, 3));
        // 水平尺
        getBinding().spy.setOnClickListener(new MessageClickListener(this, 4));
        // 分贝仪
        getBinding().ivFby.setOnClickListener(new MessageClickListener(this, 5));
        // 量角器
        getBinding().ljq.setOnClickListener(new MessageClickListener(this, 6));
    }

    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    public final void initData() {
    }

}
