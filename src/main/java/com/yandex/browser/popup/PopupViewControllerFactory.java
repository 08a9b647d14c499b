/*
 * Bundles the activity-scoped dependencies that popup view controllers need: the activity, its
 * callback dispatcher, the dialog fragment tracker, the onboarding popup visibility, the popup
 * window factory and the notifications suspender. The constructor only stores them, and it keeps
 * the BaseBrowserActivity it receives as a plain Activity.
 */
package com.yandex.browser.popup;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.notifications.NotificationsSuspender;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.onboarding.PopupVisibility;

public final class PopupViewControllerFactory {
    public final Activity mActivity;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final DialogFragmentTracker mDialogTracker;
    public final PopupVisibility mOnboardingPopupVisibility;
    public final PopupWindowFactory mPopupWindowFactory;
    public final NotificationsSuspender mNotificationsSuspender;

    /**
     * Every argument is stored exactly as given, with no null checks or copies.
     */
    public PopupViewControllerFactory(BaseBrowserActivity activity, ActivityCallbackDispatcher activityCallbackDispatcher, DialogFragmentTracker dialogTracker, PopupVisibility popupVisibility, PopupWindowFactory popupWindowFactory, NotificationsSuspender notificationsSuspender) {
        this.mActivity = activity;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
        this.mDialogTracker = dialogTracker;
        this.mOnboardingPopupVisibility = popupVisibility;
        this.mPopupWindowFactory = popupWindowFactory;
        this.mNotificationsSuspender = notificationsSuspender;
    }
}
