/*
 * Routes app-wide activity lifecycle events to analytics session calls, navigation logging, a
 * resumed-activity counter, a deferred GDPR handler task and a frame-callback performance probe.
 * Activities matched by shouldSkipLifecycleEvent are excluded from all of this, and
 * onActivityCreated also diverts one player activity by class name. Collaborators come in through
 * six providers whose get() is called inside each event rather than kept, apart from the network
 * forecaster, which is captured on stop and reset on the next start. Resume and pause act as a
 * pair: resume increments the BackgroundDetectorImpl counter and pause decrements it, with
 * matching start and end session calls.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Choreographer;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.android.websearch.net.NetworkForecaster;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.standalonecloud.permission.RequestPermissionActivity;
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker$$ExternalSyntheticLambda1;

import flex.command.Command;

import java.lang.ref.WeakReference;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.log.ViewLogHelper;
import ru.yandex.searchplugin.monitors.BackgroundDetectorImpl;
import ru.yandex.searchplugin.settings.SystemPermissionTrackerImpl;
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;

public final class YandexApplicationActivityCallbacks extends SimpleActivityLifecycleCallbacks {
    /**
     * Whether the tracking session has already been started on the first created activity.
     */
    public boolean mHasResumedSessionOnFirstStart = false;

    public final YandexApplicationLib$$ExternalSyntheticLambda0 mActivityLifecycleLogger;
    public final YandexApplicationLib$$ExternalSyntheticLambda0 mNetworkForecasterProvider;
    public final YandexApplicationLib$$ExternalSyntheticLambda0 mSystemPermissionTrackerProvider;
    public final YandexApplicationLib$$ExternalSyntheticLambda0 mAppPerformanceStatsManager;
    public final YandexApplicationLib$$ExternalSyntheticLambda0 mBackgroundDetector;
    public final YandexApplicationLib$$ExternalSyntheticLambda0 mGdprHandler;

    /**
     * Null until the first non-skipped activity stops, so onActivityStarted must null-check it
     * before use.
     */
    public NetworkForecaster mNetworkForecaster;

    /**
     * Uses isInstance, so subclasses of MainActivity and RequestPermissionActivity are skipped
     * too; every callback below treats a true result as "ignore this activity" for logging,
     * counting and session handling.
     */
    public static boolean shouldSkipLifecycleEvent(Activity activity) {
        LibBroStatics.getEntryActivityClass();
        return MainActivity.class.isInstance(activity)
                || RequestPermissionActivity.class.isInstance(activity);
    }

    /**
     * Only stores the six providers; nothing is resolved here, so each dependency is first looked
     * up when a lifecycle event calls get() on it.
     */
    public YandexApplicationActivityCallbacks(final YandexApplicationLib$$ExternalSyntheticLambda0 activityLifecycleLogger,
                                              final YandexApplicationLib$$ExternalSyntheticLambda0 networkForecaster,
                                              final YandexApplicationLib$$ExternalSyntheticLambda0 systemPermissionTrackerProvider,
                                              final YandexApplicationLib$$ExternalSyntheticLambda0 performanceStatsManager,
                                              final YandexApplicationLib$$ExternalSyntheticLambda0 backgroundDetector,
                                              final YandexApplicationLib$$ExternalSyntheticLambda0 gdprHandler) {
        mActivityLifecycleLogger = activityLifecycleLogger;
        mNetworkForecasterProvider = networkForecaster;
        mSystemPermissionTrackerProvider = systemPermissionTrackerProvider;
        mAppPerformanceStatsManager = performanceStatsManager;
        mBackgroundDetector = backgroundDetector;
        mGdprHandler = gdprHandler;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // The player activity is matched by exact class name, so a subclass or renamed class falls
        // through to the else branch; for this activity the music manager is cached and none of
        // the permission or session work below runs.
        if ("com.yandex.music.sdk.helper.ui.searchapp.PlayerActivity".equals(activity.getClass().getName())) {
            ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheMusicManager();
            YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("Music is not supported on this system");
        } else if (!shouldSkipLifecycleEvent(activity)) {
            ((SystemPermissionTrackerImpl) mSystemPermissionTrackerProvider.get()).mDialogPermissions.clear();

            // Dialog permission records are cleared on every non-skipped creation, but the session
            // start runs once per callbacks instance, on the first such activity; the flag is set
            // even when the key check skips the call, so that start is never retried here.
            if (!mHasResumedSessionOnFirstStart) {
                if (!TextUtils.isEmpty("YOUR_APPMETRICA_API_KEY")) {
                    Command.getLogsProvider().onStartSession(activity);
                }
                mHasResumedSessionOnFirstStart = true;
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        // The early return keeps the increment below matched with the decrement in
        // onActivityPaused, since both use the same skip test.
        if (shouldSkipLifecycleEvent(activity)) {
            return;
        }
        // Session start is repeated on every resume, paired with onEndSession in onActivityPaused.
        if (!TextUtils.isEmpty("YOUR_APPMETRICA_API_KEY")) {
            Command.getLogsProvider().onStartSession(activity);
        }
        mActivityLifecycleLogger.get();
        // The same ViewLogHelper type name is used in onActivityPaused, so the resume and pause
        // events for one activity carry matching names.
        final String activityName = ViewLogHelper.getTypeName(activity);
        Command.getLogsProvider().logActivitiesNavigationEvent(activityName, "ACTIVITY_RESUME");
        ((BackgroundDetectorImpl) mBackgroundDetector.get()).mResumedActivities++;
        final GdprHandler gdprHandler = (GdprHandler) mGdprHandler.get();
        // The task runs later on the small-time executor, so the activity is passed only through a
        // WeakReference and the posted task does not keep it reachable.
        final WeakReference<Activity> activityReference = new WeakReference<>(activity);
        ((SmallTimeExecutorModule$2) gdprHandler.mSmallTimeExecutorProvider.get())
                .post(new GdprHandlerRunnable(0, gdprHandler, activityReference));

        final AppPerformanceStatsManagerImpl statsManager =
                (AppPerformanceStatsManagerImpl) mAppPerformanceStatsManager.get();
        // The main browser activity is reported as "MainActivity"; any other activity uses its
        // simple class name, e.g. an instance of a class Foo reports "Foo".
        final String screenName = activity instanceof YandexBrowserMainActivity
                ? "MainActivity"
                : activity.getClass().getSimpleName();
        // Posted as a Choreographer frame callback, so the probe runs at the next frame after the
        // resume instead of inline in this callback.
        Choreographer.getInstance().postFrameCallback(
                new ResponsivenessTracker$$ExternalSyntheticLambda1(1, statsManager, screenName));
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        if (!shouldSkipLifecycleEvent(activity)) {
            // Hardware volume keys in non-skipped activities adjust the media stream.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Resets the strength on the forecaster captured at the last stop; before any stop the
            // field is null and nothing happens.
            if (mNetworkForecaster != null) {
                mNetworkForecaster.mActiveNetworkConnectionStrength = 0;
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        if (shouldSkipLifecycleEvent(activity)) {
            return;
        }
        // Ends the session that onActivityResumed started for the same activity.
        if (!TextUtils.isEmpty("YOUR_APPMETRICA_API_KEY")) {
            Command.getLogsProvider().onEndSession(activity);
        }
        mActivityLifecycleLogger.get();
        final String activityName = ViewLogHelper.getTypeName(activity);
        // The decrement below mirrors the increment in onActivityResumed; both sides must keep the
        // same skip check or the counter drifts.
        Command.getLogsProvider().logActivitiesNavigationEvent(activityName, "ACTIVITY_PAUSE");
        ((BackgroundDetectorImpl) mBackgroundDetector.get()).mResumedActivities--;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        if (shouldSkipLifecycleEvent(activity)) {
            return;
        }
        // Captures the forecaster so the next onActivityStarted can reset its connection strength.
        mNetworkForecaster = (NetworkForecaster) mNetworkForecasterProvider.get();
    }
}
