/*
 * Wraps several unrelated jobs in one Runnable, and classId picks which one run() performs on
 * delegate. Id 0 pushes a flag to every spotter observer of an adapter, id 4 forwards to a plain
 * Runnable, id 5 reports and resets profiling counters, and id 6 finishes a scheduled background
 * job and records its timing. Every id without its own case, 7 included, falls through to
 * run(int), which detaches web contents from a weakly held FrameDrawer. needsExclusiveInput is the
 * only mutable state, and each branch reads or resets it in its own way.
 */
package org.chromium.media;

import android.app.job.JobParameters;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.yandex.browser.helpers.ExclusiveAudioInputAdapter;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.speech.alice.SpotterController;
import com.yandex.browser.speech.alice.ExclusiveAudioInputHolder;
import com.yandex.div.internal.viewpool.ProfilingSession;
import com.yandex.div.internal.viewpool.ViewPoolProfiler;
import com.yandex.div.internal.viewpool.ViewPoolProfiler$Session;


import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.chromium.base.Log;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.components.background_task_scheduler.BackgroundTask;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskJobService;
import org.chromium.content.browser.predraw.FrameDrawer;
import org.chromium.content.browser.predraw.FrameDrawerObserver;
import org.chromium.content_public.browser.WebContents;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.collections.Lists;

/**
 * Runs one of several unrelated jobs chosen by classId, and delegate's type depends on that id: 0
 * an ExclusiveAudioInputAdapter, 4 a Runnable, 5 a
 * ViewPoolProfiler, 6 a NetworkRequest, and 7 a WeakReference to a FrameDrawer.
 * needsExclusiveInput is also read differently per id.
 */
public final class ExclusiveAudioInputTask implements Runnable {
    /**
     * Chosen once at construction; run() switches on it, so it also decides how delegate is cast.
     */
    public final int classId;
    public final Object delegate;
    /**
     * Meaning varies by id: the value broadcast to spotters for 0, the reschedule argument to
     * jobFinished for 6, a once-only guard for the default path, and simply cleared by 1, 3 and 5.
     */
    public boolean needsExclusiveInput;

    public ExclusiveAudioInputTask(Object messageId, boolean z, int i) {
        this.classId = i;
        this.delegate = messageId;
        this.needsExclusiveInput = z;
    }

    /**
     * Leaves needsExclusiveInput at its default false, so a task from this constructor reaches
     * run(int) unguarded and passes false as the reschedule flag for id 6.
     */
    public ExclusiveAudioInputTask(Object obj, int i) {
        this.classId = i;
        this.delegate = obj;
    }

    /**
     * The drawer is held weakly, so a pending task does not keep it from being garbage collected;
     * run(int) then does nothing if it is gone.
     */
    public ExclusiveAudioInputTask(FrameDrawer frameDrawer) {
        this.classId = 7;
        this.delegate = new WeakReference(frameDrawer);
    }

    /**
     * Detaches the drawer's current web contents and reports status i to its observer; run()
     * always passes 0.
     */
    public void run(int i) {
        // Once-only guard: the first call sets the flag, so a second call returns at once even if
        // the first found the drawer already collected.
        if (this.needsExclusiveInput) {
            return;
        }
        this.needsExclusiveInput = true;
        FrameDrawer frameDrawer = (FrameDrawer) ((WeakReference) this.delegate).get();
        if (frameDrawer != null) {
            // Precondition: a drawing job must be active; everything below dereferences this
            // context.
            Log.assertNotNull(frameDrawer.mCurrentDrawingJobContext, "Nothing to clean here!");
            StringBuilder sb = new StringBuilder("Detach WC from FrameDrawer with status: ");
            sb.append(i);
            Log.v("[App:FrameDrawer]", sb.toString());
            WebContents webContents = (WebContents) frameDrawer.mCurrentDrawingJobContext.webContents;
            // Offscreen content is cleared before compositing is stopped, and this happens even
            // when the web contents are already destroyed.
            frameDrawer.mOffscreenContentDraw.setOffscreenContent(null);
            if (!webContents.isDestroyed()) {
                // Mode 0 terminates background compositing and mode 1 only stops it; any other
                // mode logs a failure and leaves compositing alone.
                int i2 = frameDrawer.mCurrentDrawingJobContext.drawingMode;
                if (i2 == 0) {
                    webContents.terminateBackgroundCompositing();
                } else if (i2 == 1) {
                    webContents.stopBackgroundCompositing();
                } else {
                    Log.fail("Unknown drawing mode", null);
                }
            }
            // The context is cleared before the observer runs, so the observer sees the drawer
            // already idle and can start a new job from its callback.
            frameDrawer.mCurrentDrawingJobContext = null;
            FrameDrawerObserver markwonVisitorImpl = (FrameDrawerObserver) frameDrawer.mFrameDrawerObserver;
            if (markwonVisitorImpl != null) {
                markwonVisitorImpl.onFrameDrawnResult(i, webContents);
            }
        }
    }

    @Override
    public final void run() {
        // Ids 2 and 7 and any unlisted id go to default, which treats delegate as a WeakReference
        // to a FrameDrawer.
        switch (this.classId) {
            case 0:
                ExclusiveAudioInputAdapter exclusiveAudioInputAdapter = (ExclusiveAudioInputAdapter) this.delegate;
                // Read once before the loop so every observer gets the same value.
                boolean z = this.needsExclusiveInput;
                Iterator it = exclusiveAudioInputAdapter.mObserverList.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    // The loop ends only here, so an empty observer list returns at once with no
                    // change.
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    // Each holder resolves to its enclosing SpotterController, which stores the
                    // flag and then recomputes its spotting state.
                    SpotterController spotterController = ((ExclusiveAudioInputHolder) observerListIterator.next()).this$0;
                    spotterController.mBrowserNeedsExclusiveAudioInput = z;
                    spotterController.updateSpottingState();
                }
            case 1:
                // Ids 1 and 3 have no delegate work here and only clear the flag.
                this.needsExclusiveInput = false;
                return;
            // Id 2 copied coil's and Glide's connectivity-observer internals; no file creates it: cut.
            case 3:
                this.needsExclusiveInput = false;
                return;
            case 4:
                ((Runnable) this.delegate).run();
                return;
            case 5:
                ViewPoolProfiler viewPoolProfiler = (ViewPoolProfiler) this.delegate;
                // Checking, flushing and resetting happen under the session's lock, so code
                // locking the same session never sees counts between the flush and the reset.
                synchronized (viewPoolProfiler.session) {
                    ViewPoolProfiler$Session appLaunchInfo = viewPoolProfiler.session;
                    // Report only when at least one accumulator has collected something.
                    boolean hasData = appLaunchInfo.longRequests.count > 0;
                    if (!hasData) {
                        // The search stops at the first accumulator in the map with a nonzero
                        // count. The total accumulator is not part of this check.
                        Iterator<Map.Entry> mapIterator = ((ArrayMap) appLaunchInfo.blocking).entrySet().iterator();
                        while (!hasData && mapIterator.hasNext()) {
                            hasData = ((ProfilingSession.Accumulator) mapIterator.next().getValue()).count > 0;
                        }
                    }
                    // Example: longRequests.count is 0 and the blocking counts are 0 then 3; the
                    // scan stops on the second entry, and the flushed map is reported.
                    if (hasData) {
                        HashMap flush = viewPoolProfiler.session.flush();
                        viewPoolProfiler.reporter.reportEvent(flush);
                    }
                    // The reset runs whether or not a report was sent, so when only the total had
                    // counts its data is dropped unreported.
                    ViewPoolProfiler$Session appLaunchInfo2 = viewPoolProfiler.session;
                    ProfilingSession.Accumulator accumulator = appLaunchInfo2.total;
                    accumulator.accumulated = 0L;
                    accumulator.count = 0;
                    ProfilingSession.Accumulator accumulator2 = appLaunchInfo2.longRequests;
                    accumulator2.accumulated = 0L;
                    accumulator2.count = 0;
                    Iterator<Map.Entry> mapIterator2 = ((ArrayMap) appLaunchInfo2.blocking).entrySet().iterator();
                    while (mapIterator2.hasNext()) {
                        ProfilingSession.Accumulator accumulator3 = (ProfilingSession.Accumulator) mapIterator2.next().getValue();
                        accumulator3.accumulated = 0L;
                        accumulator3.count = 0;
                    }
                }
                // Cleared after the reset.
                this.needsExclusiveInput = false;
                return;
            case 6:
                NetworkRequest networkRequest = (NetworkRequest) this.delegate;
                // NetworkRequest fields carry job data here: type holds the service, updateCause
                // the JobParameters, url the BackgroundTask and requestTime the start time.
                BackgroundTaskJobService backgroundTaskJobService = (BackgroundTaskJobService) networkRequest.type;
                // Reference comparison: only the exact task object still registered under this job
                // id may finish it, so a task replaced under the same id takes the else branch.
                if (backgroundTaskJobService.mCurrentTasks.get(((JobParameters) networkRequest.updateCause).getJobId()) == ((BackgroundTask) networkRequest.url)) {
                    BlockParser blockParser = BlockParser.getInstance();
                    int jobId = ((JobParameters) networkRequest.updateCause).getJobId();
                    blockParser.getClass();
                    // The first finish event is recorded and the factory notified before the task
                    // leaves mCurrentTasks and the job is finished.
                    BlockParser.cacheEvent(BlockParser.toUmaEnumValueFromTaskId(jobId), "Android.BackgroundTaskScheduler.TaskFinished");
                    ((l) blockParser.homeCardFactory).onTaskFinished(jobId);
                    backgroundTaskJobService.mCurrentTasks.remove(Integer.valueOf(((JobParameters) networkRequest.updateCause).getJobId()));
                    // JobService.jobFinished takes the flag as its reschedule argument, so true
                    // asks the system to run the job again.
                    backgroundTaskJobService.jobFinished((JobParameters) networkRequest.updateCause, this.needsExclusiveInput);
                    BlockParser blockParser2 = BlockParser.getInstance();
                    int jobId2 = ((JobParameters) networkRequest.updateCause).getJobId();
                    long j = networkRequest.requestTime;
                    // Elapsed time uses uptimeMillis, which stops during deep sleep, so
                    // requestTime must come from the same clock. Example: 10000 at start and 12500
                    // now records 2500.
                    long uptimeMillis = SystemClock.uptimeMillis() - j;
                    int umaEnumValueFromTaskId = BlockParser.toUmaEnumValueFromTaskId(jobId2);
                    blockParser2.getClass();
                    BlockParser.cacheEvent(umaEnumValueFromTaskId, "Android.BackgroundTaskScheduler.TaskFinished2");
                    String str = null;
                    // Maps the job id to a histogram suffix, for example 1 to "Gcm" and 22 to
                    // "FeedRefresh"; an id with no case leaves str null, and the concatenation
                    // below then ends the name in "null".
                    switch (jobId2) {
                        case 1:
                            str = "Gcm";
                            break;
                        case 2:
                            str = "ComponentUpdate";
                            break;
                        case 21:
                            str = "NotificationService";
                            break;
                        case 22:
                            str = "FeedRefresh";
                            break;
                        case 33656:
                            str = "Test";
                            break;
                        case 42:
                            str = "WebviewMinidumpUploading";
                            break;
                        case 43:
                            str = "ChromeMinidumpUploading";
                            break;
                        case 53:
                            str = "DownloadService";
                            break;
                        case 54:
                            str = "DownloadCleanup";
                            break;
                        case 55:
                            str = "DeprecatedDownloadResumption";
                            break;
                        case 56:
                            str = "DownloadAutoResumption";
                            break;
                        case 57:
                            str = "DownloadLater";
                            break;
                        case 58:
                            str = "DownloadAutoResumptionUnmetered";
                            break;
                        case 59:
                            str = "DownloadAutoResumptionAnyNetwork";
                            break;
                        case 71300:
                            str = "Omaha";
                            break;
                        case 77:
                            str = "OfflinePages";
                            break;
                        case 83:
                            str = "WebviewVariationsSeedFetch";
                            break;
                        case 91:
                            str = "WebApkUpdate";
                            break;
                        case 102:
                            str = "BackgroundSyncOneShot";
                            break;
                        case 103:
                            str = "NotificationScheduler";
                            break;
                        case 104:
                            str = "NotificationTrigger";
                            break;
                        case 105:
                            str = "PeriodicBackgroundSyncChromeWakeup";
                            break;
                        case 106:
                            str = "QueryTile";
                            break;
                        case 107:
                            str = "FeedV2Refresh";
                            break;
                        case 110:
                            str = "WebviewComponentUpdate";
                            break;
                        case 112:
                            str = "SafetyHub";
                            break;
                        case 113:
                            str = "AuxiliarySearchDonate";
                            break;
                        case 221:
                            str = "NotificationServicePreUnsubscribe";
                            break;
                        case 200002:
                            str = "GcmSubscription";
                            break;
                        case 200003:
                            str = "SyncWorker";
                            break;
                        case 200005:
                            str = "ZenNotification";
                            break;
                        case 200006:
                            str = "D2MSharingHandling";
                            break;
                        case 200008:
                            str = "NotificationBarWidget";
                            break;
                        case 200009:
                            str = "PortalAuthentication";
                            break;
                        case 200010:
                            str = "OfflineSearchDictionalyUpdate";
                            break;
                        case 200011:
                            str = "ExperimentsRefresh";
                            break;
                        case 200012:
                            str = "RedirLogUpload";
                            break;
                        case 200014:
                            str = "RendererOdexVdexAccessCheck";
                            break;
                        case 200015:
                            str = "RendererOdexVdexAccessRepair";
                            break;
                        case 200016:
                            str = "SendBeacon";
                            break;
                        case 200021:
                            str = "SearchappConfigUpdate";
                            break;
                        case 200022:
                            str = "SearchappRealtimeMordaMonitoring";
                            break;
                        case 200024:
                            str = "SyncRelogin";
                            break;
                        case 200025:
                            str = "DropExoPlayerFolder";
                            break;
                        case 200027:
                            str = "CalculateCacheFoldersInfo";
                            break;
                        case 200028:
                            str = "YandexUpdaterScheduler";
                            break;
                        case 200033:
                            str = "WhoCallsOfflineUpdate";
                            break;
                        case 200034:
                            str = "HeartbeatLog";
                            break;
                        case 200035:
                            str = "ResumptionNotification";
                            break;
                        case 200036:
                            str = "ExperimentsReport";
                            break;
                    }
                    // The name is built per job type, so each listed id gets its own timing
                    // histogram; 86400000 ms is one day.
                    Lists.recordCustomTimesHistogramMilliseconds(50, uptimeMillis, "Android.BackgroundTaskScheduler.TaskFinished." + str, 1L, 86400000L);
                } else {
                    // A stale or mismatched task only logs: jobFinished is not called and the
                    // stored task stays.
                    android.util.Log.e("cr_BkgrdTaskJS", "Tried finishing non-current BackgroundTask.");
                }
                return;
            default:
                // Status 0 is the only status this path passes to the observer.
                run(0);
                return;
        }
    }
}
