/*
 * Pull-to-refresh observer that the swipe-refresh controller creates and registers, keeping a
 * reference back to it.
 */
package com.yandex.searchapp.flexntp;

public final class FlexNtpPullToRefreshObserver {
    public final FlexNtpSwipeRefreshLayoutController controller;

    public FlexNtpPullToRefreshObserver(FlexNtpSwipeRefreshLayoutController controller) {
        this.controller = controller;
    }
}
