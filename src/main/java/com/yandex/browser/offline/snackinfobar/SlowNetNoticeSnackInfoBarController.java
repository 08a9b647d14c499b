/*
 * Shows a slow-network notice snack bar each time the tab becomes visible while the device reports
 * being online. Once a bar is up, it posts a delayed action on a main-thread handler 4000 ms
 * later. That action is cancelled when the bar is dismissed or the controller is destroyed. The
 * offline mode listener added in the constructor stays registered until destroy runs.
 */
package com.yandex.browser.offline.snackinfobar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.menu.HideSnackBarRunnable;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.offline.OfflineModeChangeListener;
import com.yandex.browser.offline.OfflineModeHolder;
import com.yandex.browser.offline.OfflinePageStatusReporter$1;
import com.yandex.browser.report.OfflineReportManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.images.ImagesLogger;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Locale;

import org.chromium.components.infobars.InfoBar;

public final class SlowNetNoticeSnackInfoBarController extends OfflineSnackInfoBarControllerBase {
    public final Context mContext;
    public final HideSnackBarRunnable mHideSnackBarAction;
    /**
     * Bound to the main looper, so the delayed action runs on the UI thread whichever thread
     * constructs this controller.
     */
    public final Handler mHandler;
    public final long mSnackBarTimeoutMillis;
    public final OfflineModeHolder mOfflineModeHolder;
    public final Locale mLocale;
    public final OfflineModeChangeListener mOfflineModeChangeListener = new OfflinePageStatusReporter$1(this, 1);
    public final Lazy mBrowserNetworkChangeNotifierLazy;
    public boolean mTabShown;

    public SlowNetNoticeSnackInfoBarController(OfflineSnackInfoBarComposite throttle, YandexBrowserMainActivity context, ChromiumTab tab, OfflineModeHolder offlineModeHolder, OfflineReportManager reportManager, InfoBarContainerHolder infoBarContainerHolder, Optional<NotificationsController> notificationsController, Lazy browserNetworkChangeNotifier) {
        super(throttle, tab, offlineModeHolder, reportManager, infoBarContainerHolder, notificationsController, 8208);
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mLocale = ImagesLogger.getCurrentDeviceLocale(context);
        this.mContext = context;
        this.mOfflineModeHolder = offlineModeHolder;
        this.mOfflineModeHolder.mListeners.hasObserver(this.mOfflineModeChangeListener);
        // Added here and removed in destroy; until then the holder keeps a reference to this
        // controller through the listener.
        this.mOfflineModeHolder.mListeners.addObserver(this.mOfflineModeChangeListener);
        this.mBrowserNetworkChangeNotifierLazy = browserNetworkChangeNotifier;
        this.mHideSnackBarAction = new HideSnackBarRunnable(this, 12);
        this.mSnackBarTimeoutMillis = 4000;
    }

    @Override
    public final void destroy() {
        if (this.mNotificationsController != null)
            this.mNotificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.removeObserver(this.mNotificationsEnvironmentChangeListener);
        this.mOfflineModeHolder.mListeners.hasObserver(this.mOfflineModeChangeListener);
        this.mOfflineModeHolder.mListeners.removeObserver(this.mOfflineModeChangeListener);
        // Cancels a pending delayed action so it cannot run after the controller is torn down.
        this.mHandler.removeCallbacks(this.mHideSnackBarAction);
    }

    public final void maybeShowSlowNetNoticeSnackbar() {
        ((BrowserNetworkChangeNotifier) this.mBrowserNetworkChangeNotifierLazy.get()).getClass();
        if (BrowserNetworkChangeNotifier.isOnline()) {
            String message = this.mContext.getString(R.string.bro_infobar_offline_page_slow_net_notice_message);
            // The action label is upper-cased with the device locale rather than the JVM default,
            // so casing follows the user's language.
            String buttonText = this.mContext.getString(R.string.bro_infobar_offline_page_tap_action).toUpperCase(this.mLocale);
            maybeShowSnackBar(message, buttonText);
            // A timeout of -1 would skip scheduling. With the fixed 4000 ms value, the action is
            // posted whenever maybeShowSnackBar left a non-null mOfflineSnackInfoBar, e.g. a bar
            // shown at time t gets the action at t + 4000 ms.
            if ((this.mSnackBarTimeoutMillis != -1) && (this.mOfflineSnackInfoBar != null))
                this.mHandler.postDelayed(this.mHideSnackBarAction, this.mSnackBarTimeoutMillis);
        }
    }

    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        if (this.mNotificationsController != null)
            this.mNotificationsController.resume(YandexEnvironmentOptions.OFFLINE_SNACKBAR_SHOWN);
        this.mOfflineSnackInfoBar = null;
        this.mHandler.removeCallbacks(this.mHideSnackBarAction);
    }

    @Override
    public final void onTabHide() {
        this.mTabShown = false;
    }

    @Override
    public final void onTabShow() {
        this.mTabShown = true;
        // Runs on every show, so switching back to the tab while online can display the notice
        // again.
        maybeShowSlowNetNoticeSnackbar();
    }
}
