// Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library (com.github.getActivity:TitleBar, JitPack only).
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
