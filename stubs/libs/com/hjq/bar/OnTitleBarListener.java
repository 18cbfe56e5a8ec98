// Stand-in for TitleBar's click listener (com.hjq.bar), which no registry serves: the bar reports
// clicks on its left (back), centre (title) and right parts here.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
