/*
 * Shows and dismisses one popup window over an activity and tells the onboarding visibility state
 * and registered listeners when it goes away. showPopup stores a
 * PopupViewController$ShowPopupRunnable as the pending show and either runs it at once or waits
 * for the decor view's attach listener; resuming the activity posts any still-pending runnable to
 * the main thread. Every dismissal goes through dismissPopupImpl, which resumes popup
 * notifications, clears both the window and the pending runnable, sets the onboarding popup to not
 * visible and runs its observers. The click handlers use dismissAndNotify, which also reports a
 * reason to this controller's listeners, while activity destroy uses removePopup, which reports
 * nothing to them.
 */
package com.yandex.browser.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.notifications.NotificationsSuspender;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.ui.insets.SystemBarViewAttachListener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.onboarding.PopupVisibility;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class PopupViewController implements Observable, ActivityDestroy, ActivityPauseResumeWithNative
{

    public final DialogFragmentTracker mDialogFragmentTracker;
    public final PopupVisibility mOnboardingPopupVisibility;
    public final PopupWindowFactory mPopupWindowFactory;
    public final boolean mTouchModal;
    public final Activity mActivity;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final NotificationsSuspender mNotificationsSuspender;
    public final PopupViewParams mParams;
    public PopupWindow.OnInflateListener mOnInflateListener = new ActivitiesInit(this);
    public PopupWindow.OnShowListener mOnShowListener;
    /**
     * A non-null value is what isShowing reports; in this class only dismissPopupImpl sets it back
     * to null.
     */
    public PopupWindow mPopupWindow;
    public PopupWindow.RunnableCallback mOnDrawListener;

    public final Handler mHandler;
    public final ObserverList mListeners;

    /**
     * The pending show, set by showPopup and cleared by dismissPopupImpl; while it is non-null,
     * further showPopup calls do nothing.
     */
    public PopupViewController$ShowPopupRunnable mShowPopupRunnable;
    public final DialogFragmentTracker.Observer mDialogObserver;
    public final SystemBarViewAttachListener mWindowAttachListener;

    public PopupViewController(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher,
                               DialogFragmentTracker dialogFragmentTracker, PopupVisibility onboardingPopupVisibility,
                               PopupWindowFactory popupWindowFactory, NotificationsSuspender notificationsSuspender,
                               PopupViewParams params)
    {
        mTouchModal = true;
        // The handler is bound to the main looper, so a runnable posted on resume runs on the UI
        // thread whatever thread the callback comes from.
        mHandler = new Handler(Looper.getMainLooper());
        mListeners = new ObserverList();
        mDialogObserver = new DialogFragmentTracker.Observer() {
            @Override
            public void onShowingStatusChanged(Object dialogFragment) {
            }

            @Override
            public void hasVisibleDialog(boolean hasVisibleDialog) {
            }
        };
        mWindowAttachListener = new SystemBarViewAttachListener(this, 12);
        mActivity = activity;
        mActivityCallbackDispatcher = activityCallbackDispatcher;
        mDialogFragmentTracker = dialogFragmentTracker;
        mOnboardingPopupVisibility = onboardingPopupVisibility;
        mPopupWindowFactory = popupWindowFactory;
        mNotificationsSuspender = notificationsSuspender;
        mParams = params;
        // The controller registers itself in its own constructor, so it starts getting destroy and
        // pause/resume callbacks as soon as it is built.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy()
    {
        PopupVisibility popupVisibility = mOnboardingPopupVisibility;
        popupVisibility.isPopupVisible = false;

        Iterator it = popupVisibility.observers.iterator();
        while (true)
        {
            ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) it;

            if (!iterator.hasNext()) {
                break;
            }

            ((Function0) iterator.next()).invoke();
        }

        // Dismissing and unscheduling here keeps a pending show from running after the activity is
        // gone.
        removePopup();
    }

    @Override
    public final void onActivityPauseWithNative()
    {
        PopupWindow popupWindow = mPopupWindow;
        if (popupWindow != null) {
            // This runs only when a window exists; pausing with no popup changes nothing.
            popupWindow.updateAnimationStyle(0);
        }
    }

    @Override
    public final void onActivityResumeWithNative()
    {
        PopupViewController$ShowPopupRunnable runnable = mShowPopupRunnable;
        if (runnable != null)
        {
            // The runnable is posted instead of run directly, so it runs after the current resume
            // callback returns, and only if a show is still pending.
            mHandler.post(runnable);
        }
    }

    @Override
    public final void addObserver(Object object)
    {
        // Observers must be PopupViewController$Listener instances; any other object makes this
        // cast throw ClassCastException.
        PopupViewController$Listener listener = (PopupViewController$Listener) object;
        mListeners.addObserver(listener);
    }

    @Override
    public final void removeObserver(Object object)
    {
        PopupViewController$Listener listener = (PopupViewController$Listener) object;
        mListeners.removeObserver(listener);
    }

    public final boolean isShowing()
    {
        return mPopupWindow != null;
    }

    public final boolean isShowingOrPending()
    {
        // This returns true from the showPopup call that sets the runnable until dismissPopupImpl
        // clears both fields.
        return isShowing() || mShowPopupRunnable != null;
    }

    public final void removePopup()
    {
        // dismissPopupImpl() clears the field, so keep the pending runnable to unschedule it
        PopupViewController$ShowPopupRunnable showPopupRunnable = mShowPopupRunnable;
        dismissPopupImpl();
        mHandler.removeCallbacks(showPopupRunnable);
    }


    public final void showPopup()
    {
        // Returning early keeps at most one pending runnable, so repeated calls before the popup
        // appears create nothing new.
        if (mShowPopupRunnable != null) {
            return;
        }
        mShowPopupRunnable = new PopupViewController$ShowPopupRunnable(this);

        Activity activity = mActivity;
        // This is the same check as in PopupViewController$ShowPopupRunnable. When it passes, the
        // popup is shown right away and the pending field is null again on return.
        if (activity.getWindow().getDecorView().isAttachedToWindow()
                && mActivityCallbackDispatcher.mActivityStateWithNative == 3) {
            mShowPopupRunnable.run();
            return;
        }
        // Show once the decor view gets attached
        activity.getWindow().getDecorView()
                .addOnAttachStateChangeListener(mWindowAttachListener);
    }

    // The sentry layout's views dismiss with the reasons DismissClickListener maps: the close
    // button 0, the main button 2, the top background (outbound) 3.
    public final void onCloseButtonClicked() {
        dismissAndNotify(0);
    }

    public final void onButtonClicked() {
        dismissAndNotify(2);
    }

    public final void onOutboundClicked() {
        dismissAndNotify(3);
    }

    public final void dismissAndNotify(int dismissReason) {
        // Listeners hear about a dismissal only when a window exists; with only a pending show,
        // this method does nothing and leaves that show scheduled.
        if (mPopupWindow != null) {
            // The popup is dismissed before the listeners run, so isShowing already returns false
            // inside onDismissed.
            dismissPopupImpl();
            Iterator it = mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator oli = (ObserverList$ObserverListIterator) it;
                if (!oli.hasNext()) return;
                PopupViewController$Listener listener = (PopupViewController$Listener) oli.next();

                listener.onDismissed(dismissReason);
            }
        }
    }

    public final void dismissPopupImpl() {
        // Notifications are resumed on every call, even when no popup was showing.
        mNotificationsSuspender.resume(YandexEnvironmentOptions.POPUP);
        PopupWindow popupWindow = mPopupWindow;
        // Both fields are nulled before dismiss(false) is called, so isShowing and
        // isShowingOrPending already read false while the window is torn down.
        mPopupWindow = null;
        mShowPopupRunnable = null;
        if (popupWindow != null) {
            popupWindow.dismiss(false);
            popupWindow.mOnDismissListener = null;
        }

        PopupVisibility popupVisibility = mOnboardingPopupVisibility;
        // The flag is set before the observers run, so each of them reads the new hidden state.
        popupVisibility.isPopupVisible = false;
        Iterator oli = popupVisibility.observers.iterator();
        while (true) {
            ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) oli;
            if (!it.hasNext()) break;
            Function0 function0 = (Function0) it.next();
            function0.invoke();
        }
        // The dialog observer is removed on every dismissal, including one where no window was
        // showing.
        mDialogFragmentTracker.removeObserver(mDialogObserver);
    }

}
