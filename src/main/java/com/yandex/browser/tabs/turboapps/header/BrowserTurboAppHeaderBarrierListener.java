package com.yandex.browser.tabs.turboapps.header;

import com.yandex.browser.utils.Barrier;

/** Recomputes the turbo app header's visibility whenever one of its block sources changes. */
public final class BrowserTurboAppHeaderBarrierListener implements Barrier.OnBarrierStateChangedListener {
    public final BrowserTurboAppHeaderContainer container;

    public BrowserTurboAppHeaderBarrierListener(BrowserTurboAppHeaderContainer container) {
        this.container = container;
    }

    @Override
    public void onBarrierStateChanged() {
        container.updateHeaderVisibility();
    }
}
