/*
 * Reports main-activity startup timing to the performance stats managers. The constructor
 * registers the helper with the activity callback dispatcher, and onActivityDestroy unregisters
 * it. On creation with an intent, it records the cold or warm start hint and logs the launch. It
 * stores the onCreate start time in the related stats manager and either hooks or runs that
 * manager's pre-draw callbacks. The first onActivityStart reports the onCreate start and finish
 * stages before the on-start stage, while later starts report only the on-start stage; destroy
 * resets the shared views watcher.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evraro.slab.SlabController$$ExternalSyntheticLambda0;
import com.yandex.android.log.AppLaunchTimingStage;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.android.stats.AppPerformanceTimeHolder;
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;
import com.yandex.android.stats.abro.PerformanceAbroRelatedStatsManager;
import com.yandex.android.stats.abro.PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0;
import com.yandex.android.stats.abro.SessionStartTypeProvider;
import com.yandex.app.report.SearchAppLaunchReporter;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.helpers.LoadDurationLoggingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.report.IntentHandleResult;

public final class AppStartupLogHelper implements ActivityCreate, ActivityStartStop, ActivityDestroy {

    public final Activity mActivity;
    public final PerformanceAbroRelatedStatsManager mAbroStatsManager;
    public final AppPerformanceStatsManagerImpl mStatsManager;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final ColdStartInfo mColdStartInfo;
    public final LoadDurationLoggingController mLoadDurationLoggingController;
    /**
     * Tells the first onActivityStart, which reports the onCreate stages, apart from later
     * restarts, which must not report them again.
     */
    public boolean mActivityStartedOnce = false;

    public AppStartupLogHelper(
            YandexBrowserMainActivity yandexBrowserMainActivity,
            LoadDurationLoggingController loadDurationLoggingController,
            PerformanceAbroRelatedStatsManager abroStatsManager,
            AppPerformanceStatsManagerImpl statsManager,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            ColdStartInfo coldStartInfo) {
        mActivity = yandexBrowserMainActivity;
        mAbroStatsManager = abroStatsManager;
        mStatsManager = statsManager;
        mActivityCallbackDispatcher = activityCallbackDispatcher;
        mLoadDurationLoggingController = loadDurationLoggingController;
        // Registration happens here, so callbacks begin once the helper exists; onActivityDestroy
        // removes it again.
        activityCallbackDispatcher.addListener(this);
        mColdStartInfo = coldStartInfo;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // With a null intent nothing is recorded: no start hint, no launch log, no callback hooks,
        // and no target activity.
        if (intent != null) {
            IntentHandleResult intentHandleResult = IntentHandleResult.HANDLED;
            AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = mStatsManager;
            boolean isColdStart = mColdStartInfo.isColdStart();
            // The hint is 1 for a cold start and 2 for any other start.
            appPerformanceStatsManagerImpl.mSessionStartTypeHint = isColdStart ? 1 : 2;
            SearchAppLaunchReporter.INSTANCE.logApplicationStart(mActivity, intent, intentHandleResult);
            LoadDurationLoggingController loadDurationLoggingController = mLoadDurationLoggingController;
            // The holder packs the elapsed-realtime, wall-clock and uptime values captured when
            // onCreate began; onActivityStart builds the same triple for its first report.
            AppPerformanceTimeHolder appPerformanceTimeHolder = new AppPerformanceTimeHolder(loadDurationLoggingController.mMainActivityOnCreateStartElapsedRealtime, loadDurationLoggingController.mMainActivityOnCreateStartWallClockTime, EventTimestamp.safeGetUptime(loadDurationLoggingController.mMainActivityOnCreateStartTimestamp));
            PerformanceAbroRelatedStatsManager performanceAbroRelatedStatsManager = mAbroStatsManager;
            Activity activity = mActivity;
            performanceAbroRelatedStatsManager.activityCreationStartTime = appPerformanceTimeHolder;
            SessionStartTypeProvider sessionStartTypeProvider = performanceAbroRelatedStatsManager.sessionStartTypeProvider;
            // The work goes to the provider's worker executor rather than running on this thread.
            sessionStartTypeProvider.mWorkerThreadExecutor.post(new SlabController$$ExternalSyntheticLambda0(sessionStartTypeProvider, 18));
            EssentialMordaViewsWatcher essentialMordaViewsWatcher = performanceAbroRelatedStatsManager.mEssentialMordaViewsWatcher;
            PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0 invokePendingMordaOperationsCallback = new PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0(performanceAbroRelatedStatsManager, 0);
            // While the watcher still waits for the last pre-draw start, the callback is queued as
            // an observer; otherwise that point has passed and the callback runs at once so its
            // operations are not lost.
            if (essentialMordaViewsWatcher.waitingLastPreDrawStart) {
                essentialMordaViewsWatcher.preDrawStartCallbacks.addObserver(invokePendingMordaOperationsCallback);
            } else {
                invokePendingMordaOperationsCallback.run();
            }
            EssentialMordaViewsWatcher essentialMordaViewsWatcher2 = performanceAbroRelatedStatsManager.mEssentialMordaViewsWatcher;
            PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0 invokePendingMordaOperationsCallback2 = new PerformanceAbroRelatedStatsManager$$ExternalSyntheticLambda0(performanceAbroRelatedStatsManager, 1);
            // The pre-draw finish callback follows the same rule against its own waiting flag.
            if (essentialMordaViewsWatcher2.waitingLastPreDrawFinish) {
                essentialMordaViewsWatcher2.preDrawFinishCallbacks.addObserver(invokePendingMordaOperationsCallback2);
            } else {
                invokePendingMordaOperationsCallback2.run();
            }
            performanceAbroRelatedStatsManager.currentActivityWatcher.setTargetActivity(activity);
        }
    }

    @Override
    public final void onActivityDestroy() {
        PerformanceAbroRelatedStatsManager performanceAbroRelatedStatsManager = mAbroStatsManager;
        EssentialMordaViewsWatcher essentialMordaViewsWatcher = performanceAbroRelatedStatsManager.mEssentialMordaViewsWatcher;
        // All three flags go back to waiting and every queued callback is dropped, so the shared
        // watcher holds nothing tied to this activity and a later creation starts from a clean
        // waiting state.
        essentialMordaViewsWatcher.waitingLastPreDrawStart = true;
        essentialMordaViewsWatcher.waitingLastPreDrawFinish = true;
        essentialMordaViewsWatcher.waitingLastDrawFinish = true;
        essentialMordaViewsWatcher.preDrawStartCallbacks.clear();
        essentialMordaViewsWatcher.preDrawFinishCallbacks.clear();
        essentialMordaViewsWatcher.drawFinishCallbacks.clear();
        // The target is cleared before unregistering, so the watcher stops pointing at the
        // destroyed activity.
        performanceAbroRelatedStatsManager.currentActivityWatcher.setTargetActivity(null);
        mActivityCallbackDispatcher.removeListener(this);
    }

    @Override
    public final void onActivityStart() {
        // Repeat starts, such as a return from the background, report only the on-start stage.
        if (mActivityStartedOnce) {
            mStatsManager.trackState(AppLaunchTimingStage.MAIN_ACTIVITY_ON_START_STARTED);
            return;
        }
        LoadDurationLoggingController loadDurationLoggingController = mLoadDurationLoggingController;
        // The onCreate stages are reported only here, on the first start, with the times captured
        // during onCreate, not the current time.
        AppPerformanceTimeHolder appPerformanceTimeHolder = new AppPerformanceTimeHolder(loadDurationLoggingController.mMainActivityOnCreateStartElapsedRealtime, loadDurationLoggingController.mMainActivityOnCreateStartWallClockTime, EventTimestamp.safeGetUptime(loadDurationLoggingController.mMainActivityOnCreateStartTimestamp));
        mStatsManager.trackState(AppLaunchTimingStage.MAIN_ACTIVITY_ON_CREATE_STARTED, appPerformanceTimeHolder);
        LoadDurationLoggingController loadDurationLoggingController2 = mLoadDurationLoggingController;
        AppPerformanceTimeHolder appPerformanceTimeHolder2 = new AppPerformanceTimeHolder(loadDurationLoggingController2.mMainActivityOnCreateEndElapsedRealtime, loadDurationLoggingController2.mMainActivityOnCreateEndWallClockTime, EventTimestamp.safeGetUptime(loadDurationLoggingController2.mMainActivityOnCreateEndTimestamp));
        mStatsManager.trackState(AppLaunchTimingStage.MAIN_ACTIVITY_ON_CREATE_FINISHED, appPerformanceTimeHolder2);
        // The resulting order is onCreate started, onCreate finished, then on-start started; the
        // flag is set before the last report, so no later start repeats the first two.
        mActivityStartedOnce = true;
        mStatsManager.trackState(AppLaunchTimingStage.MAIN_ACTIVITY_ON_START_STARTED);
    }

    @Override
    public final void onActivityStop() {
        // Every stop is reported as the activity being left, whether or not it is started again.
        mStatsManager.trackState(AppLaunchTimingStage.MAIN_ACTIVITY_WAS_LEFT);
    }

}
