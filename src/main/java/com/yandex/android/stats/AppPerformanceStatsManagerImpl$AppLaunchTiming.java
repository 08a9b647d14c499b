/*
 * Handles one launch-timing stage taken from the queue. It picks the session the stage belongs to,
 * and for some stages it opens a new session first. Selected stages are sent as events right away,
 * and extra diagnostics go out when a feature flag is on. The stage's timestamp is then stored in
 * the start scenario's timing map, which dumpSessionTimingsToHistograms turns into histograms
 * later. The main-activity onCreate and onStart stages share the manager's mFirstSessionHandled
 * flag. Because of it, the first onStart after an onCreate reuses the current session and later
 * onStarts each start a new one.
 */
package com.yandex.android.stats;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.facebook.FacebookSdk$$ExternalSyntheticLambda1;
import com.yandex.android.log.AppLaunchTimingStage;
import com.yandex.android.log.LogsProvider;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl;
import com.yandex.browser.report.mvi.ActivityDrawReportTask;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.pay.base.api.YPay;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ExecutionException;

import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.searchplugin.push.PushException;

import yads.DownloadStorage;

public final class AppPerformanceStatsManagerImpl$AppLaunchTiming implements AppPerformanceStatsManagerImpl$State {
    public final AppLaunchTimingStage stage;
    /**
     * Set only when the diagnostics feature is enabled at construction; it stays null otherwise
     * and is passed as such to the logger.
     */
    public String stackTrace;
    public final AppPerformanceTimeHolder time;
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$AppLaunchTiming(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, AppLaunchTimingStage appLaunchTimingStage, AppPerformanceTimeHolder appPerformanceTimeHolder) {
        this.manager = appPerformanceStatsManagerImpl;
        this.stage = appLaunchTimingStage;
        this.time = appPerformanceTimeHolder;
        if (Features.ADDITIONAL_LOGS_ON_FIRST_CONTENT_SHOWS.isEnabled()) {
            StringWriter stringWriter = new StringWriter();
            // The stack trace is captured in the constructor, so it shows the caller of trackState
            // rather than the queue-processing thread.
            new Throwable().printStackTrace(new PrintWriter(stringWriter));
            this.stackTrace = stringWriter.toString();
        }
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = this.manager;
        AppLaunchTimingStage appLaunchTimingStage = this.stage;
        AppPerformanceTimeHolder appPerformanceTimeHolder = this.time;
        RequestId requestId;
        // APPLICATION_INIT always opens a session of start type 1, which also dumps the timings of
        // any previous session.
        if (appLaunchTimingStage.equals(AppLaunchTimingStage.APPLICATION_INIT)) {
            requestId = appPerformanceStatsManagerImpl.startNewSession(appPerformanceTimeHolder, 1);
        } else if (appLaunchTimingStage.equals(AppLaunchTimingStage.MAIN_ACTIVITY_ON_CREATE_STARTED)) {
            // Reset so that the next MAIN_ACTIVITY_ON_START_STARTED reuses this session. Example:
            // onCreate, then onStart, reuses the session; a second onStart without a new onCreate
            // sees the flag true and starts a type 3 session.
            appPerformanceStatsManagerImpl.mFirstSessionHandled = false;
            // A new type 2 session is opened here only when the volatile start-type hint matches
            // 2; otherwise the current session is kept.
            requestId = ZoomStateImpl$$ExternalSyntheticOutline0.equals(2, appPerformanceStatsManagerImpl.mSessionStartTypeHint)
                    ? appPerformanceStatsManagerImpl.startNewSession(appPerformanceTimeHolder, 2)
                    : appPerformanceStatsManagerImpl.mAppLaunchSessionHolder.getSession();
        } else if (appLaunchTimingStage.equals(AppLaunchTimingStage.MAIN_ACTIVITY_ON_START_STARTED)) {
            if (!appPerformanceStatsManagerImpl.mFirstSessionHandled) {
                appPerformanceStatsManagerImpl.mFirstSessionHandled = true;
                requestId = appPerformanceStatsManagerImpl.mAppLaunchSessionHolder.getSession();
            } else {
                requestId = appPerformanceStatsManagerImpl.startNewSession(appPerformanceTimeHolder, 3);
            }
        } else {
            requestId = appPerformanceStatsManagerImpl.mAppLaunchSessionHolder.getSession();
        }
        // Only the listed stage ordinals produce an immediate launch-timing event; every stage
        // still goes through the bookkeeping below.
        switch (this.stage.ordinal()) {
            case 1:
            case 5:
            case 14:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                logsProvider.logAppLaunchTimingEvent(requestId, this.stage, this.time.mWallClockTime);
                break;
            default:
                break;
        }
        if (this.manager.mSessionStartTimeStamp == null) {
            new PushException("session should be started before logging stages are logged");
        }
        if (Features.ADDITIONAL_LOGS_ON_FIRST_CONTENT_SHOWS.isEnabled()) {
            Long uptimeMillis = this.time.mUptimeMillis;
            Long wallClockTime = this.time.mWallClockTime;
            logsProvider.logFirstContentShowConditions(uptimeMillis, wallClockTime, this.stage.mStageName, this.stackTrace, this.manager.mForegroundLaunchDestination,
                    this.manager.mForegroundLaunchSource, PlayerSpeed$EnumUnboxingLocalUtility.startTypeName(this.manager.mSessionStartType));
        }
        // Only the first-card stage with destination "MORDA", and only while the double-resume
        // workaround is off, triggers the draw report here; when the workaround is on,
        // dumpSessionTimingsToHistograms does it instead.
        if (AppLaunchTimingStage.MORDA_FRAGMENT_FIRST_CARD_IS_SHOWN.equals(this.stage)
                && "MORDA".equals(this.manager.mForegroundLaunchDestination)
                && Features.CONSECUTIVE_DOUBLE_RESUME_WORKAROUND.isDisabled()) {
            Object reporter = ((ExternalOptional) this.manager.mMobileVelocityIndexReporter.get()).optional.value;
            if (reporter != null) {
                MobileVelocityIndexReporterImpl mobileVelocityIndexReporterImpl = (MobileVelocityIndexReporterImpl) reporter;
                Activity activity = null;
                try {
                    // Blocks this thread until the UI thread returns an activity; an
                    // ExecutionException leaves the activity null and skips the report, while any
                    // other exception is rethrown.
                    activity = (Activity) YPay.runOnUiThreadBlocking(new FacebookSdk$$ExternalSyntheticLambda1(2));
                } catch (Exception e) {
                    // the blocking call may rethrow an undeclared ExecutionException
                    if (!(e instanceof ExecutionException)) {
                        throw e;
                    }
                }
                if (activity != null) {
                    long uptime = this.time.mUptimeMillis;
                    YPay.runOnUiThread(new ActivityDrawReportTask(mobileVelocityIndexReporterImpl, activity, uptime, 1), 6);
                }
            }
        }
        DownloadStorage downloadStorage = this.manager.mStartScenario;
        AppLaunchTimingStage currentStage = this.stage;
        // The flags are sticky until startNewSession clears them; a MORDA_WAS_LEFT stage counts
        // only when this launch's destination was "MORDA".
        if (currentStage == AppLaunchTimingStage.MAIN_ACTIVITY_WAS_LEFT) {
            downloadStorage.mMainActivityLeft = true;
        } else if (currentStage == AppLaunchTimingStage.MORDA_WAS_LEFT && "MORDA".equals((String) downloadStorage.mLaunchDestination)) {
            downloadStorage.mMordaLeft = true;
        }
        // Once the main activity is left, no further stage is recorded for this session.
        if (!downloadStorage.mMainActivityLeft) {
            // once Morda was left, its own stages are no longer recorded for this session
            if (downloadStorage.mMordaLeft) {
                // This ordinal list is the same set that dumpSessionTimingsToHistograms keeps for
                // "MORDA", so those stages stop accumulating once Morda is left.
                switch (currentStage.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 17:
                        return;
                    default:
                        break;
                }
            }
            ArrayMap arrayMap = (ArrayMap) downloadStorage.mTimings;
            // Only the first timestamp of each stage is kept; a repeated stage in the same session
            // is ignored.
            if (!arrayMap.containsKey(currentStage)) {
                AppPerformanceTimeHolder sessionStart = (AppPerformanceTimeHolder) downloadStorage.mSessionStart;
                // Nothing is stored before a session has started, because the duration needs a
                // session start to measure from.
                if (sessionStart != null) {
                    arrayMap.put(currentStage, new SessionTiming(sessionStart, this.time));
                }
            }
        }
    }
}
