/*
 * Ties a password-save snack infobar to its activity's lifecycle. The constructor subscribes to
 * environment changes from the notifications suspender, but only when a notifications controller
 * is present, and then registers the controller for activity-destroy callbacks. On destroy it
 * removes the tab observer and the gesture listener from the current tab. It then drops the
 * environment listener and discards every callback still queued on its main-thread handler.
 */
package com.yandex.browser.passman.infobars;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsController$2;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content_public.browser.WebContents;

public final class SavePasswordSnackInfoBarController implements ActivityDestroy {
    public final Activity mActivity;
    public ChromiumTab mChromiumTab;
    /**
     * Bound to the main looper. onActivityDestroy clears everything posted here, so no queued work
     * runs after the activity is gone.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final NotificationsController mNotificationsController;
    public boolean mRedirected = false;
    public final SavePasswordSnackInfoBarController$TabObserver mTabObserver;
    public SavePasswordSnackInfoBar mSavePasswordSnackInfoBar;
    public final SelectPopupDropdown$3 mGestureStateListener;
    public boolean mCanBeDismissedByScroll = false;
    public final NotificationsController$2 mEnvironmentChangeListener;

    public SavePasswordSnackInfoBarController(Activity activity, Optional optional, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mTabObserver = new SavePasswordSnackInfoBarController$TabObserver(this);
        this.mGestureStateListener = new SelectPopupDropdown$3(this, 4);
        this.mEnvironmentChangeListener = new NotificationsController$2(this, 2);
        this.mActivity = activity;
        // The optional's value can be null, so each later use of the notifications controller is
        // null-checked.
        this.mNotificationsController = (NotificationsController) optional.value;
        if (mNotificationsController != null) {
            this.mNotificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.addObserver(this.mEnvironmentChangeListener);
        }
        // This registration is what makes onActivityDestroy run when the activity is destroyed.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        removeObservers();
        if (this.mNotificationsController != null) {
            this.mNotificationsController.mNotificationsSuspender.mEnvironmentChangeListeners.removeObserver(this.mEnvironmentChangeListener);
        }
        // A null token makes Handler remove all pending callbacks and messages, not just those
        // with a particular token.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Does nothing when no tab has been set. The tab reference is not cleared here, so a second
     * call would try to detach from the same tab again.
     */
    public final void removeObservers() {
        if (mChromiumTab != null) {
            ChromiumTab tab = mChromiumTab;
            tab.removeObserver(mTabObserver);
            WebContents currentWebContents = tab.getWebContents();
            // The gesture listener is attached to the tab's web contents. If the tab no longer has
            // any, only the tab observer is removed.
            if (currentWebContents != null) {
                ((GestureListenerManagerImpl) currentWebContents.getOrSetUserData(GestureListenerManagerImpl.class, SandboxConfiguration.INSTANCE)).removeListener(mGestureStateListener);
            }
        }
    }
}
