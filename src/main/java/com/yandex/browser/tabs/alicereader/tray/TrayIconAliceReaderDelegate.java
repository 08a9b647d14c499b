/*
 * Mirrors reader playback states on a tray icon. Each callback fetches the icon from the injected
 * lazy provider rather than holding it. Playing shows the icon if it is hidden and switches its
 * drawable to the activated look. Paused and stopped return the drawable to its default
 * configuration, while disabled and reset hide the icon. The click, init and warm-up callbacks do
 * nothing, so clicks reach the caller only through the delegate installed by setListener.
 */
package com.yandex.browser.tabs.alicereader.tray;

import com.yandex.browser.omnibar.bars.address.tray.icons.AliceReaderIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconWithPromoDrawable;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.tabs.alicereader.AliceReaderDelegate;
import com.yandex.browser.tabs.navigation.TabMap$$ExternalSyntheticLambda2;

import kotlin.Lazy;

public final class TrayIconAliceReaderDelegate implements AliceReaderDelegate {
    public final com.yandex.yatagan.Lazy icon;

    public TrayIconAliceReaderDelegate(com.yandex.yatagan.Lazy icon) {
        this.icon = icon;
    }

    @Override
    public final void init() {}

    @Override
    public final void onDisabledState() {
        ((AliceReaderIcon) icon.get()).requestHide();
    }

    @Override
    public final void onPausedClicked() {}

    @Override
    public final void onPausedState() {
        AliceReaderIcon icon = (AliceReaderIcon) this.icon.get();
        ((TrayIconWithPromoDrawable) ((Lazy) icon.drawable$delegate).getValue()).setDefaultConfigure();
        icon.invalidateIfShown();
    }

    @Override
    public final void onPlayingClicked() {}

    @Override
    public final void onPlayingState() {
        com.yandex.yatagan.Lazy icon = this.icon;
        AliceReaderIcon icon2 = (AliceReaderIcon) icon.get();
        // Show is requested only when the icon is hidden, so repeated playing states do not
        // re-request it.
        if (!icon2.mIsShown) {
            icon2.requestShow();
        }
        AliceReaderIcon icon3 = (AliceReaderIcon) icon.get();
        ((TrayIconWithPromoDrawable) ((Lazy) icon3.drawable$delegate).getValue()).setActivated();
        icon3.invalidateIfShown();
    }

    @Override
    public final void onStoppedClicked() {}

    @Override
    public final void onStoppedState() {
        AliceReaderIcon icon = (AliceReaderIcon) this.icon.get();
        ((TrayIconWithPromoDrawable) ((Lazy) icon.drawable$delegate).getValue()).setDefaultConfigure();
        icon.invalidateIfShown();
    }

    @Override
    public final void reset() {
        ((AliceReaderIcon) icon.get()).requestHide();
    }

    @Override
    public final void setListener(PipVideoOverlayHolderImpl$1 listener) {
        ((AliceReaderIcon) icon.get()).clickDelegate = new TabMap$$ExternalSyntheticLambda2(
                listener, 1);
    }

    @Override
    public final void warmUpView() {}
}
