/*
 * Combines the optional floating-button, menu and tray-icon reader surfaces into one
 * AliceReaderDelegate. The constructor adds each present surface in a fixed order: floating
 * button, then menu, then tray. Every interface method then relays the call to each registered
 * surface in that order. With none present, every method does nothing.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.tabs.alicereader.menu.MenuAliceReaderDelegate;
import com.yandex.browser.tabs.alicereader.tray.TrayIconAliceReaderDelegate;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderDelegate;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class AliceReaderDelegateHub implements AliceReaderDelegate {
    /**
     * Each element is cast to AliceReaderDelegate on every call, so only delegates implementing
     * that interface may be added here.
     */
    public final ObserverList mDelegates = new ObserverList();

    /**
     * An Optional whose value is null means that surface is absent and is skipped; the order of
     * these three checks sets the order of notification.
     */
    public AliceReaderDelegateHub(Optional fabAliceReaderDelegate, Optional menuAliceReaderDelegate, Optional trayIconAliceReaderDelegate) {
        FabAliceReaderDelegate fabDelegate = (FabAliceReaderDelegate) fabAliceReaderDelegate.value;
        if (fabDelegate != null) {
            this.mDelegates.addObserver(fabDelegate);
        }
        MenuAliceReaderDelegate menuDelegate = (MenuAliceReaderDelegate) menuAliceReaderDelegate.value;
        if (menuDelegate != null) {
            this.mDelegates.addObserver(menuDelegate);
        }
        TrayIconAliceReaderDelegate trayIconDelegate = (TrayIconAliceReaderDelegate) trayIconAliceReaderDelegate.value;
        if (trayIconDelegate != null) {
            this.mDelegates.addObserver(trayIconDelegate);
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void init() {
        // Surfaces are set up in registration order: floating button, then menu, then tray.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).init();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onDisabledState() {
        // Every surface is moved into the same state, which keeps the floating button, menu and
        // tray icon showing matching controls.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onDisabledState();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onPausedClicked() {
        // Click events are relayed to all surfaces, not just the one that was tapped, because the
        // hub receives no sender.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onPausedClicked();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onPausedState() {
        // Same relay as the other state methods; the order follows registration.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onPausedState();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onPlayingClicked() {
        // Relayed to every registered surface, like onPausedClicked.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onPlayingClicked();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onPlayingState() {
        // Called when playback is running, so all surfaces switch together.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onPlayingState();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onStoppedClicked() {
        // Relayed to every registered surface, like the other click methods.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onStoppedClicked();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void onStoppedState() {
        // Relayed in registration order, like the other state methods.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).onStoppedState();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void reset() {
        // Resets each surface in turn; a surface that throws stops the loop, so later surfaces are
        // not reset.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).reset();
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void setListener(PipVideoOverlayHolderImpl$1 listener) {
        // All surfaces share the single listener instance, so events from any surface reach the
        // same receiver.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).setListener(listener);
        }
    }

    @Override // com.yandex.browser.tabs.alicereader.AliceReaderDelegate
    public final void warmUpView() {
        // Warm-up is relayed to each surface in turn, in the same order as init.
        Iterator it = this.mDelegates.iterator();
        while (it.hasNext()) {
            ((AliceReaderDelegate) it.next()).warmUpView();
        }
    }
}
