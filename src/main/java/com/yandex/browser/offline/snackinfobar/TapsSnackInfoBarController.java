/*
 * Shows a snack bar on a tab in one of two forms: a message with an action button when the network
 * is available or assumed available, and a no-internet message without one otherwise. While a bar
 * is up, a TapsConnectionTypeObserver is registered with the Chromium network change notifier and
 * is removed again on dismissal or destroy. Separately, the controller keeps mGestureListener
 * attached to whichever WebContents the tab currently has, moving it when onWebContentsSet
 * delivers a new one.
 */
package com.yandex.browser.offline.snackinfobar;

import android.content.Context;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.offline.OfflineModeHolder;
import com.yandex.browser.report.OfflineReportManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.images.ImagesLogger;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Locale;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;
import org.chromium.net.NetworkChangeNotifier;

public final class TapsSnackInfoBarController extends OfflineSnackInfoBarControllerBase {
    /**
     * Non-null only between a show that left a snack bar in place and the next dismissal or
     * destroy.
     */
    public TapsConnectionTypeObserver mNetworkObserver;
    /**
     * The WebContents that mGestureListener is currently attached to, or null.
     */
    public WebContents mWebContents;
    public final Lazy mBrowserNetworkChangeNotifierLazy;
    /**
     * Read once at construction, so toggling the feature later has no effect on an existing
     * controller; when true, the online check is skipped.
     */
    public final boolean mIsOfflinePageNetworkStateIsLikelyUnknown;
    public final Locale mLocale;
    public final SelectPopupDropdown$3 mGestureListener = new SelectPopupDropdown$3(this, 3);
    public final Context mContext;
    public final ChromiumTab mChromiumTab;

    public TapsSnackInfoBarController(OfflineSnackInfoBarComposite throttle, YandexBrowserMainActivity context, ChromiumTab tab, OfflineModeHolder offlineModeHolder, OfflineReportManager reportManager, InfoBarContainerHolder infoBarContainerHolder, Optional<NotificationsController> notificationsController, Lazy browserNetworkChangeNotifier) {
        super(throttle, tab, offlineModeHolder, reportManager, infoBarContainerHolder, notificationsController, 8203);
        this.mLocale = ImagesLogger.getCurrentDeviceLocale(context);
        this.mContext = context;
        this.mBrowserNetworkChangeNotifierLazy = browserNetworkChangeNotifier;
        this.mIsOfflinePageNetworkStateIsLikelyUnknown = Features.OFFLINE_PAGES_NETWORK_STATE_LIKELY_UNKNOWN.isEnabled();
        this.mChromiumTab = tab;
    }

    @Override
    public final void destroy() {
        if (this.mNotificationsController != null)
            this.mNotificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.removeObserver(this.mNotificationsEnvironmentChangeListener);
        // Unregisters from the shared NetworkChangeNotifier instance and clears the field, so a
        // second destroy does nothing further here.
        if (this.mNetworkObserver != null) {
            ((BrowserNetworkChangeNotifier) this.mBrowserNetworkChangeNotifierLazy.get()).getClass();
            NetworkChangeNotifier.sInstance.mConnectionTypeObservers.removeObserver(this.mNetworkObserver);
            this.mNetworkObserver = null;
        }
    }

    public final void maybeShowTapsSnackBar() {
        boolean conditionsAllowShow;
        // With the flag on, the network is treated as available: e.g. flag on while offline still
        // yields the tap message with its button.
        if (this.mIsOfflinePageNetworkStateIsLikelyUnknown) {
            conditionsAllowShow = true;
        } else {
            ((BrowserNetworkChangeNotifier) this.mBrowserNetworkChangeNotifierLazy.get()).getClass();
            conditionsAllowShow = BrowserNetworkChangeNotifier.isOnline();
        }

        // Stays null on the no-internet path, so maybeShowSnackBar receives no button text for
        // that variant.
        String buttonText = null;
        String message;
        if (conditionsAllowShow) {
            message = this.mContext.getString(R.string.bro_infobar_offline_page_tap_message);
            buttonText = this.mContext.getString(R.string.bro_infobar_offline_page_tap_action).toUpperCase(this.mLocale);
        } else {
            message = this.mContext.getString(R.string.bro_infobar_offline_page_tap_message_no_internet);
        }
        maybeShowSnackBar(message, buttonText);
        // The observer is only registered when the base left a snack bar in place; it receives
        // conditionsAllowShow, the same flag that chose the message.
        if (this.mOfflineSnackInfoBar != null) {
            BrowserNetworkChangeNotifier browserNetworkChangeNotifier = (BrowserNetworkChangeNotifier) this.mBrowserNetworkChangeNotifierLazy.get();
            this.mNetworkObserver = new TapsConnectionTypeObserver(this, browserNetworkChangeNotifier, conditionsAllowShow);
            browserNetworkChangeNotifier.getClass();
            NetworkChangeNotifier.addConnectionTypeObserver(this.mNetworkObserver);
        }
    }

    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        if (this.mNotificationsController != null)
            this.mNotificationsController.resume(YandexEnvironmentOptions.OFFLINE_SNACKBAR_SHOWN);
        this.mOfflineSnackInfoBar = null;
        // Same cleanup as destroy, so network changes after dismissal no longer reach this
        // controller.
        if (this.mNetworkObserver != null) {
            ((BrowserNetworkChangeNotifier) this.mBrowserNetworkChangeNotifierLazy.get()).getClass();
            NetworkChangeNotifier.sInstance.mConnectionTypeObservers.removeObserver(this.mNetworkObserver);
            this.mNetworkObserver = null;
        }
    }

    @Override
    public final void onWebContentsSet(WebContents webContents) {
        // SandboxConfiguration.INSTANCE is the factory given to getOrSetUserData, which creates
        // the GestureListenerManagerImpl if the WebContents has none yet.
        SwipeRefreshHandler$$ExternalSyntheticLambda2 sandboxConfiguration = SandboxConfiguration.INSTANCE;
        super.onWebContentsSet(webContents);
        // The listener is removed from the old WebContents before the field is replaced; otherwise
        // it would stay attached to contents this controller no longer tracks. A null argument
        // only detaches.
        if (mWebContents != null)
            ((GestureListenerManagerImpl)mWebContents.getOrSetUserData(GestureListenerManagerImpl.class, sandboxConfiguration)).removeListener(mGestureListener);
        this.mWebContents = webContents;
        if (mWebContents != null)
            ((GestureListenerManagerImpl)mWebContents.getOrSetUserData(GestureListenerManagerImpl.class, sandboxConfiguration)).addListener(mGestureListener);
    }
}
