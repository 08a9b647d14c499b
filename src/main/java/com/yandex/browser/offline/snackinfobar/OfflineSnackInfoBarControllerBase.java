/*
 * Shared show and hide logic for the offline snackbars of one tab. A subclass calls
 * maybeShowSnackBar with its texts. That method checks that it has no snackbar of its own up, that
 * the page is offline, and that the notifications controller's environment set lacks
 * LONGTAP_SHOWN, then settles priority against sibling controllers through the composite. While a
 * snackbar is shown, notifications are paused with OFFLINE_SNACKBAR_SHOWN; the subclass's
 * onInfoBarDismissed, reached through the dismiss listener, must resume them and clear
 * mOfflineSnackInfoBar.
 */
package com.yandex.browser.offline.snackinfobar;

import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsController$2;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.offline.OfflineModeHolder;
import com.yandex.browser.report.OfflineReportManager;
import com.yandex.browser.subresource.PhonePromoInfoBar;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;
import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;

public abstract class OfflineSnackInfoBarControllerBase
  implements OfflineSnackInfoBarController
{
    public final ChromiumTab mChromiumTab;
    public final NotificationsController mNotificationsController;
    public final OfflineModeHolder mOfflineModeHolder;
    public final NotificationsController$2 mNotificationsEnvironmentChangeListener;
    public final OfflineReportManager mOfflineReportManager;
    public final int mInfobarId;
    /**
     * The owning composite, used to reach the sibling controllers and the taps controller for the
     * priority checks.
     */
    public final OfflineSnackInfoBarComposite mThrottle;
    /**
     * Set when a snackbar is added and cleared by the subclasses' onInfoBarDismissed; while it is
     * non-null, maybeShowSnackBar returns at once.
     */
    public PhonePromoInfoBar mOfflineSnackInfoBar;
    public final InfoBarContainerHolder mInfoBarContainerHolder;
    public final SelectPopupDropdown$3 mCommonGestureListener = new SelectPopupDropdown$3(this, 2);
    public WebContents mWebContents;

    public OfflineSnackInfoBarControllerBase(OfflineSnackInfoBarComposite throttle, ChromiumTab tab, OfflineModeHolder offlineModeHolder, OfflineReportManager reportManager, InfoBarContainerHolder infoBarContainerHolder, Optional<NotificationsController> notificationsController, int infobarId)
    {
        this.mThrottle = throttle;
        this.mInfoBarContainerHolder = infoBarContainerHolder;
        this.mOfflineModeHolder = offlineModeHolder;
        this.mOfflineReportManager = reportManager;
        this.mChromiumTab = tab;
        // The notifications controller may be absent, which leaves this null; each use in these
        // controllers is null-checked.
        this.mNotificationsController = notificationsController.value;
        this.mInfobarId = infobarId;
        this.mNotificationsEnvironmentChangeListener = new NotificationsController$2(this, 1);
        // Each subclass's destroy removes this same listener, undoing the registration.
        if (this.mNotificationsController != null)
            this.mNotificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.addObserver(this.mNotificationsEnvironmentChangeListener);
    }

    public abstract void destroy();

    /**
     * Does not clear mOfflineSnackInfoBar itself; that is left to onInfoBarDismissed.
     */
    public final void maybeHideSnackBar()
    {
        if (this.mOfflineSnackInfoBar != null)
            this.mOfflineSnackInfoBar.dismissJavaOnlyInfoBar();
    }

    public final void maybeShowSnackBar(String message, String buttonText)
    {
        if (this.mOfflineSnackInfoBar != null)
            return;
        if (!this.mOfflineModeHolder.mIsCurrentPageOffline)
            return;
        if (this.mNotificationsController != null
                && this.mNotificationsController.mNotificationsSuspender.mEnvironmentSet.contains(YandexEnvironmentOptions.LONGTAP_SHOWN))
            return;
        // The taps snackbar replaces any shown snackbar; the others are not shown while one is visible.
        if (this == mThrottle.mTapsController)
        {
            // Hides every controller's snackbar; this controller's own is already null, given the
            // first check.
            for (OfflineSnackInfoBarController controller : mThrottle.mControllers)
                ((OfflineSnackInfoBarControllerBase)controller).maybeHideSnackBar();
        }
        else
        {
            for (OfflineSnackInfoBarController controller : mThrottle.mControllers)
            {
                if (((OfflineSnackInfoBarControllerBase)controller).mOfflineSnackInfoBar != null)
                    return;
            }
        }
        // Both listeners forward to this controller's onInfoBarDismissed, so either dismissal path
        // reaches the same cleanup.
        OfflineSnackInfoBarDismissListener dismissListener = new OfflineSnackInfoBarDismissListener(this);
        OfflineSnackInfoBarDismissListener localOfflineSnackInfoBarDismissListener = new OfflineSnackInfoBarDismissListener(this);
        int mInfobarId = this.mInfobarId;
        this.mOfflineSnackInfoBar = new PhonePromoInfoBar(message, buttonText, mInfobarId, dismissListener, localOfflineSnackInfoBarDismissListener);
        this.mOfflineSnackInfoBar.mExpireOnNavigation = true;
        // Paired with resume in the subclasses' onInfoBarDismissed; if that callback never runs,
        // notifications stay paused.
        if (this.mNotificationsController != null)
            this.mNotificationsController.pause(YandexEnvironmentOptions.OFFLINE_SNACKBAR_SHOWN);
        ((InfoBarContainer)mInfoBarContainerHolder.infoBarContainer).addInfoBar(this.mOfflineSnackInfoBar);
        // The reported type is derived from mInfobarId, so each subclass's id tells its events
        // apart.
        ReportManager.getReporter("main").logEvent("offline snackbar shown", "type", ZoomUtilsApp.convert(this.mInfobarId));
    }

    public abstract void onInfoBarDismissed(InfoBar infoBar);

    public void onTabHide()
    {
    }

    public void onTabShow()
    {
    }

    @Override
    public void onWebContentsSet(WebContents webContents)
    {
        SwipeRefreshHandler$$ExternalSyntheticLambda2 sandboxConfiguration = SandboxConfiguration.INSTANCE;
        // Detaches the listener from the old contents before switching, so it never stays on
        // contents this controller no longer tracks; a null argument only detaches.
        if (mWebContents != null)
            ((GestureListenerManagerImpl)mWebContents.getOrSetUserData(GestureListenerManagerImpl.class, sandboxConfiguration)).removeListener(mCommonGestureListener);
        this.mWebContents = webContents;
        if (mWebContents != null)
            ((GestureListenerManagerImpl)mWebContents.getOrSetUserData(GestureListenerManagerImpl.class, sandboxConfiguration)).addListener(mCommonGestureListener);
    }
}
