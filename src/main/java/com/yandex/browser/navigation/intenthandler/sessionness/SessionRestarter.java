/*
 * Decides, when the browser comes back into use, whether a new browser session should begin and
 * how to signal it. restartSessionIfNecessary first reports sessionness once per start/stop cycle
 * through the lazily obtained SessionnessControllerReal. If that controller says the session has
 * ended, it scans the running activities and then either notifies the SessionnessObservable
 * (inline or through a posted UI-thread task) or asks the controller to start a new session.
 * onActivityStop arrives because the constructor registers with the ActivityCallbackDispatcher; it
 * clears the suppression flag, the reported flag and any installed launcher listener so the next
 * cycle starts fresh.
 */
package com.yandex.browser.navigation.intenthandler.sessionness;

import android.app.Activity;

import com.yandex.browser.FakeActivityIntentDispatcher;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.activator.sessionness.PostponedSessionnessTracker;
import com.yandex.browser.activator.sessionness.SessionnessControllerReal;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.sessionness.SessionnessObservable;
import com.yandex.browser.utils.MainActivityStatusFetcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;

import org.chromium.base.ApplicationStatus;

public final class SessionRestarter implements ActivityStartStop {
    public final FakeActivityIntentDispatcher fakeActivityIntentDispatcher;
    public final SessionRestarter$LaunchIntentListener launchIntentListener;
    /**
     * Tracks whether launchIntentListener is set on the dispatcher; onActivityStop reads it to
     * decide whether to clear the dispatcher's listener.
     */
    public boolean launchIntentListenerAdded;
    public final MainActivityStatusFetcher mainActivityStatusFetcher;
    public final PostponedSessionnessTracker postponedSessionness;
    public boolean sessionnessReported;
    public final SessionnessObservable sessionnessObservable;
    /**
     * Holds the session controller; every use casts the result of get() to
     * SessionnessControllerReal.
     */
    public final Lazy sessionnessController;

    public SessionRestarter(SessionnessObservable sessionnessObservable, MainActivityStatusFetcher mainActivityStatusFetcher, Lazy sessionnessControllerProvider, PostponedSessionnessTracker postponedSessionness, FakeActivityIntentDispatcher fakeActivityIntentDispatcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.sessionnessObservable = sessionnessObservable;
        this.mainActivityStatusFetcher = mainActivityStatusFetcher;
        this.sessionnessController = sessionnessControllerProvider;
        this.postponedSessionness = postponedSessionness;
        this.fakeActivityIntentDispatcher = fakeActivityIntentDispatcher;
        this.launchIntentListener = new SessionRestarter$LaunchIntentListener(this);
        // Registration is what makes onActivityStop run, and that call is the only thing here that
        // resets the per-cycle flags.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityStart() {
        // no-op
    }

    @Override
    public final void onActivityStop() {
        this.postponedSessionness.mSuppressSessioness = false;
        this.sessionnessReported = false;
        if (this.launchIntentListenerAdded) {
            this.fakeActivityIntentDispatcher.mLauncherIntentListener = null;
            this.launchIntentListenerAdded = false;
        }
    }

    /**
     * Returns true when sessionness is suppressed or an ended session was handled, and false only
     * when the controller reports the session as still running.
     */
    public final boolean restartSessionIfNecessary() {
        if (this.postponedSessionness.mSuppressSessioness) {
            return true;
        }
        // Reporting happens at most once until the next onActivityStop clears sessionnessReported.
        if (!this.sessionnessReported) {
            ((SessionnessControllerReal) this.sessionnessController.get()).reportSessionness();
            this.sessionnessReported = true;
        }
        if (((SessionnessControllerReal) this.sessionnessController.get()).hasSessionEnded()) {
            // 0: no other live activity, 1: entry activity is running, 2: another live activity exists
            int sessionEndReason = 0;
            ArrayList<Activity> activities = ApplicationStatus.getRunningActivities();
            for (Activity activity : activities) {
                // Main browser activities are skipped, so they never change the outcome.
                if (activity instanceof YandexBrowserMainActivity) {
                    // no-op
                } else if (ConfigCore.getParam_gJ3kvFI(Features.MULTIPLE_YBMA_GUARD, "direct_sessionness_intent", false) && LibBroStatics.getEntryActivityClass().isInstance(activity)) {
                    sessionEndReason = 1;
                } else if (ApplicationStatus.getStateForActivity(activity) != 6) {
                    // 6 is the destroyed state
                    sessionEndReason = 2;
                    // Stopping is correct because 2 is the final outcome and cannot be lowered.
                    break;
                }
            }
            switch (sessionEndReason) {
                case 0:
                    // With this flag, the controller is marked as handled and no longer ended
                    // before observers are notified.
                    if (ConfigCore.getParam_gJ3kvFI(Features.MULTIPLE_YBMA_GUARD, "fix_duplicate_sessionness", false)) {
                        SessionnessControllerReal sessionnessControllerReal = (SessionnessControllerReal) this.sessionnessController.get();
                        sessionnessControllerReal.mSessionnessHandled = true;
                        sessionnessControllerReal.mSessionEnded = false;
                    }
                    this.sessionnessObservable.onSessionness();
                    return true;
                case 1:
                    if (ConfigCore.getParam_gJ3kvFI(Features.MULTIPLE_YBMA_GUARD, "fix_duplicate_sessionness", false)) {
                        SessionnessControllerReal sessionnessControllerReal2 = (SessionnessControllerReal) this.sessionnessController.get();
                        sessionnessControllerReal2.mSessionnessHandled = true;
                        sessionnessControllerReal2.mSessionEnded = false;
                    }
                    if (ConfigCore.getParam_gJ3kvFI(Features.MULTIPLE_YBMA_GUARD, "delayed_sessionness", false)) {
                        // The work goes to a task posted on the UI thread instead of notifying the
                        // observable inline.
                        YPay.postOnUiThread(new DefaultMenuController$$ExternalSyntheticLambda2(this, 5), 7);
                    } else {
                        this.sessionnessObservable.onSessionness();
                    }
                    return true;
                default:
                    ((SessionnessControllerReal) this.sessionnessController.get()).startNewSession();
                    return true;
            }
        }
        return false;
    }
}
