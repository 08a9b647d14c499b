/*
 * Runs one of several background jobs, chosen by the integer given at construction. With 0, it
 * starts a top-sites job on the parallel executor when the companion check allows it. With 1, it
 * does nothing. With 2, it forces a config reload, either through the experiments fetcher when a
 * feature flag is set or straight through the cached config updater. In the reload case, the
 * result goes to one of two finish actions built around the request object.
 */
package com.yandex.browser.heartbeat;

import android.content.Context;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.YazekaAppMainApplicationDoubleCheck;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda2;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import kotlin.TuplesAppKt;

import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.TaskParameters;

import ru.yandex.searchplugin.experiments.MobileyandexStartupDataFetcherImpl;
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader;
import ru.yandex.searchplugin.plus.PlusObserver$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.settings.config.ConfigUpdateFinishAction;
import ru.yandex.video.offline.ExoDownloaderFactory;

import yads.ConfigLoadParams;

public final class HeartbeatBackgroundTask implements BackgroundTask {
    /**
     * Selects the branch in both onStartTask and onStopTask; any value other than 0, 1 or 2 takes
     * the default branch, which returns false from both.
     */
    public final int $r8$classId;

    public HeartbeatBackgroundTask(int classId) {
        $r8$classId = classId;
    }

    @Override
    public final boolean onStartTask(Context whichever, TaskParameters taskParameters, NetworkRequest mgr) {
        switch ($r8$classId) {
            case 0:
                {
                    boolean started;
                    // When the companion check fails, nothing is scheduled and false is returned,
                    // so no work is reported as running.
                    if (!HeartbeatBackgroundTask$Companion.enabled()) {
                        started = false;
                    } else {
                        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                                .cacheExecutorsProvider();
                        // The runnable gets the request object and context and runs on the shared
                        // parallel executor, so this call returns before the job finishes and true
                        // reports work still in progress.
                        YaExecutor.PARALLEL_EXECUTOR.execute(new TopSitesRunnable(20, mgr,
                                whichever));
                        started = true;
                    }
                    return started;
                }
            case 1:
                return false;
            case 2:
                {
                    // Both finish actions wrap the same request object and differ only in the
                    // second argument; one is for a load that succeeded, the other for a failed
                    // one.
                    ConfigUpdateFinishAction onLoaded = new ConfigUpdateFinishAction(mgr,
                            0);
                    ConfigUpdateFinishAction onFailed = new ConfigUpdateFinishAction(mgr,
                            1);
                    YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
                    ConfigLoadParams params = new ConfigLoadParams();
                    // A forced update with no payload; both load paths below receive this same
                    // params object.
                    params.forceUpdate = true;
                    params.payload = null;
                    Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) applicationComponent;
                    Optional optional;
                    // The feature flag decides whether a fetcher provider is wrapped in an
                    // Optional; without the flag the Optional is Empty and the else branch below
                    // runs.
                    if (component.mFeaturesREQUEST_FUTURE_CONFIG_isEnabled) {
                        DoubleCheckProvider fetcherProvider = new YazekaAppMainApplicationDoubleCheck(component,
                                239);
                        optional = new Optional(fetcherProvider);
                    } else {
                        optional = Optional.Empty;
                    }
                    Object value = optional.value;
                    if (value != null) {
                        // Lazy.get resolves the fetcher only on this path, so it is not created
                        // when the flag is off.
                        MobileyandexStartupDataFetcherImpl fetcher = (MobileyandexStartupDataFetcherImpl) ((Lazy) value)
                                .get();
                        PlusObserver$$ExternalSyntheticLambda0 loadedObserver = new PlusObserver$$ExternalSyntheticLambda0(onLoaded,
                                20);
                        PlusObserver$$ExternalSyntheticLambda0 failedObserver = new PlusObserver$$ExternalSyntheticLambda0(onFailed,
                                21);
                        SimpleMordaExperimentsLoader simpleMordaExperimentsLoader = fetcher.simpleMordaExperimentsLoader;
                        ExperimentsLoader$$ExternalSyntheticLambda2 loadedCallback = new ExperimentsLoader$$ExternalSyntheticLambda2(fetcher,
                                loadedObserver, 1);
                        ExperimentsLoader$$ExternalSyntheticLambda2 failedCallback = new ExperimentsLoader$$ExternalSyntheticLambda2(fetcher,
                                failedObserver, 2);
                        // Success and failure callbacks each pass through the fetcher before
                        // reaching the matching finish action.
                        simpleMordaExperimentsLoader.configUpdater.load(params,
                                new DivBenderOmnibox(2, loadedCallback, failedCallback));
                    } else {
                        // Without the fetcher, the finish actions are handed directly to the
                        // config updater.
                        component.cacheConfigUpdater().load(params, new ExoDownloaderFactory(onLoaded, onFailed));
                    }
                    // Returns true on both paths, because the load finishes later through the
                    // callbacks.
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean onStopTask(Context context, TaskParameters taskParameters) {
        // Returns true for the two branches that may start work (0 and 2), and false for 1 and any
        // other value.
        switch ($r8$classId) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return true;
            default:
                return false;
        }
    }
}
