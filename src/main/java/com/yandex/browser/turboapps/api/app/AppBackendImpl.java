/*
 * Serves the app backend interface for one WebContents by adjusting the turbo app tab that owns
 * it. Each call looks up the TurboAppTabController from the WebContents again, so a call made
 * while no controller is attached does nothing, or answers false where a reply is expected.
 * Pull-to-refresh goes to the controller's tab, overscroll hiding goes to its WowFacade touch
 * controller, the scroll-to-top flag goes to the controller and its FAB observers, and bottom bar
 * locking goes to the tab's browser controls.
 */
package com.yandex.browser.turboapps.api.app;

import androidx.annotation.Nullable;

import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.fab.scroll.FabScrollController;
import com.yandex.browser.tabs.turboapps.BrowserControlsBehavior;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.turboapps.api.mojom.AppBackend;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal$AppBackendLockBottomBarResponseParams;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.wow.WowFacade;

import java.util.Iterator;

import org.chromium.base.UserDataHost;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.MojoException;

public final class AppBackendImpl implements AppBackend {

    public final WebContents webContents;

    public AppBackendImpl(WebContents webContents) {
        this.webContents = webContents;
    }

    /**
     * The class keeps no state beyond the WebContents reference, so there is nothing to release on
     * close or on a connection error.
     */
    @Override
    public void close() {
        // no-op
    }

    @Override
    public void onConnectionError(MojoException e) {
        // no-op
    }

    @Override
    public void setPullToRefreshEnabled(boolean enabled) {
        TurboAppTabController controller = TurboAppTabController.fromWebContents(webContents);
        if (controller == null) {
            return;
        }

        // The tab can be absent even when the controller exists; the setting is then dropped
        // without a reply.
        @Nullable ChromiumTab currentTab = controller.mChromiumTab;
        if (currentTab != null) {
            currentTab.setPullToRefreshEnabled(enabled);
        }
    }

    @Override
    public void setAllowHideByUserGesture(boolean allowHide) {
        TurboAppTabController controller = TurboAppTabController.fromWebContents(webContents);
        if (controller == null) {
            return;
        }

        // With no WowFacade the request is ignored; otherwise the flag is written straight into
        // its touch controller.
        WowFacade wowFacade = controller.mWowFacade;
        if (wowFacade != null) {
            wowFacade.touchController.hideContainerByOverScroll = allowHide;
        }
    }

    @Override
    public void setScrollToTopButtonEnabled(
            final boolean enabled,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        TurboAppTabController controller = TurboAppTabController.fromWebContents(webContents);
        // Without a controller the reply is false; the path below always replies true, even when
        // the value was already set.
        if (controller == null) {
            responder.call(false);
            return;
        }

        // Observers are notified only on an actual change, so repeating the same value does
        // nothing. Disabling asks each observer's owning FAB scroll controller to hide the button,
        // while enabling only records the flag here.
        if (controller.mIsFabScrollButtonEnabled != enabled) {
            controller.mIsFabScrollButtonEnabled = enabled;
            Iterator iterator = controller.mFabScrollModeObservers.iterator();
            while (iterator.hasNext()) {
                FabScrollController.TurboAppFabScrollObserver observer =
                        (FabScrollController.TurboAppFabScrollObserver) iterator.next();
                if (!enabled) {
                    observer.this$0.hideFab();
                }
            }
        }
        responder.call(true);
    }

    @Override
    public void lockBottomBar(boolean lock,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        TurboAppTabController controller = TurboAppTabController.fromWebContents(webContents);
        boolean success;
        ChromiumTab tab;
        // The reply is false when either the controller or its tab is missing.
        if (controller != null && (tab = controller.mChromiumTab) != null) {
            UserDataHost host = tab.mUserDataHost;
            // Reuses the behaviour already attached to the tab's user data or creates a new one,
            // and stores it back at the end, so the tab carries an instance after every successful
            // call.
            BrowserControlsBehavior behavior = host.getUserData(BrowserControlsBehavior.class);
            if (behavior == null) {
                behavior = new BrowserControlsBehavior();
            }
            success = true;
            // Both branches set the same behaviour flags; only the values passed to
            // updateBrowserControlsState differ, 1 for locking and 2 for unlocking.
            if (lock) {
                tab.setBrowserControlsBehavior(false, true);
                tab.updateBrowserControlsState(1, 1, false);
            } else {
                tab.setBrowserControlsBehavior(false, true);
                tab.updateBrowserControlsState(2, 2, false);
            }
            host.setUserData(BrowserControlsBehavior.class, behavior);
        } else {
            success = false;
        }
        // Sends the lockBottomBar reply back to the caller.
        AppBackend_Internal$AppBackendLockBottomBarResponseParams params =
                new AppBackend_Internal$AppBackendLockBottomBarResponseParams(0);
        params.success = success;
        // The header carries the responder's request id so the caller can match this reply to its
        // request.
        ServiceMessage message = params.serializeWithHeader(callback.mCore,
                new MessageHeader(3, 2, callback.mRequestId));
        callback.mMessageReceiver.accept(message);
    }
}
