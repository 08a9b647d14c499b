/*
 * Ties turbo-app event monitoring to one tab controller. The constructor binds the monitor to the
 * controller's WebContents and, if a ChromiumTab exists, adds a MergedTabObserver wrapping this
 * monitor. onNewEvent walks the listener list handed in by the caller. That list is kept by
 * reference, not copied, so later edits the caller makes to it are seen here.
 */
package com.yandex.browser.tabs.turboapps.events;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.yandex.browser.tabs.BaseChromiumTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.ui.MergedTabObserver;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.components.yandex.turboapp.events.TurboAppEventsMonitor;

public final class TurboAppEventsMonitorImpl extends TurboAppEventsMonitor {

    public final ArrayList listeners;

    public TurboAppEventsMonitorImpl(BaseChromiumTabController baseChromiumTabController, ArrayList arrayList) {
        this.listeners = arrayList;
        bindWith(baseChromiumTabController.getWebContents());
        ChromiumTab mChromiumTab = baseChromiumTabController.mChromiumTab;
        // Without a ChromiumTab, only the WebContents binding is made.
        if (mChromiumTab != null) {
            mChromiumTab.addObserver(new MergedTabObserver(this, 10));
        }
    }

    @Override
    public final void onNewEvent() {
        Iterator iterator = this.listeners.iterator();
        // Fails as soon as any listener is registered.
        if (iterator.hasNext()) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
        }
    }
}
