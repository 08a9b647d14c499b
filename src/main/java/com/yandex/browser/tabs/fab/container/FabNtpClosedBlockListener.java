package com.yandex.browser.tabs.fab.container;

import com.yandex.browser.lib.ntp.SimpleNtpStateListener;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.utils.Barrier;

/**
 * Keeps the NTP_CLOSED block of the fab container on the new tab page in step with the page: it is
 * set while the page is closed and lifted while it is open.
 */
public final class FabNtpClosedBlockListener extends SimpleNtpStateListener {
    public final BarrierHolder holder;

    public FabNtpClosedBlockListener(BarrierHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNtpClosed() {
        ((Barrier) this.holder.holder).setBarrierSourceState(
                FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource.NTP_CLOSED, true);
    }

    @Override
    public void onNtpOpened() {
        ((Barrier) this.holder.holder).setBarrierSourceState(
                FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource.NTP_CLOSED, false);
    }
}
