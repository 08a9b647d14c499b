/*
 * Receives the outcome of one loading stage for BrowserLoadingController and updates the
 * controller's shared state. Kind 0 reports the library load: success marks it done, records its
 * time and chains into tryToStartBrowser, which builds a kind 1 callback for the process stage. A
 * non-zero kind reports the process start: success marks the process ready, records timings and
 * notifies pending listeners. Failure in either stage marks that stage's state -1, logs the error,
 * stores the exception on the controller, and notifies and then clears the pending listeners.
 */
package com.yandex.browser.loader;

import com.yandex.browser.report.MainReporter;
import android.os.SystemClock;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.report.ReportManager;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class LoadingCallback {

    // 0 - library loading, 1 - browser process start, 2 - histogram proxy owner.
    public final int kind;
    /**
     * A BrowserLoadingController for kinds 0 and 1, and a RecordHistogramProxyImpl for kind 2.
     */
    public final Object owner;
    /**
     * elapsedRealtime when the stage began; it is the start of the LoadLibrary or
     * StartBrowserProcess interval.
     */
    public long startTime;
    /**
     * Copied from the controller's start flag; kind 0 passes it on to tryToStartBrowser, and kind
     * 1 passes it to the StartBrowserProcess histogram call.
     */
    public boolean runMainSync;

    /**
     * Leaves startTime at 0 and runMainSync false.
     */
    public LoadingCallback(RecordHistogramProxyImpl recordHistogramProxyImpl) {
        this.kind = 2;
        this.owner = recordHistogramProxyImpl;
    }

    public LoadingCallback(BrowserLoadingController browserLoadingController, long startTime, boolean runMainSync, int kind) {
        this.kind = kind;
        this.startTime = startTime;
        this.runMainSync = runMainSync;
        this.owner = browserLoadingController;
    }

    /**
     * The two branches differ only in which state field goes to -1; the logging and listener
     * handling after that are the same.
     */
    public void onFailure(LoadException loadException) {
        switch (this.kind) {
            // A failed library load leaves mBrowserProcessState untouched, but the process stage
            // cannot begin because tryToStartBrowser needs library state 2.
            case 0:
                ((BrowserLoadingController) this.owner).mLibraryState = -1;
                BrowserLoadingController browserLoadingController
                        = (BrowserLoadingController) this.owner;
                if (loadException.getMessage() != null) {
                    loadException.getMessage();
                }
                MainReporter.logError("ABRO-11582",
                        "Failed to start browser process", loadException);
                RedirLogReporter.logServiceError(
                        "browser", "native_load_failure", "Failed to start browser process",
                        null, new Recorder$$ExternalSyntheticLambda2(10));
                // Stored before the listeners are told, so a listener added from inside a callback
                // gets onLoadingFailed at once instead of being registered into a list that is
                // about to be cleared.
                browserLoadingController.mLoadingFailure = loadException;
                Iterator it = browserLoadingController.mPendingListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerList$ObserverListIterator
                            = (ObserverList$ObserverListIterator) it;
                    if (observerList$ObserverListIterator.hasNext()) {
                        final BrowserLoadingListener browserLoadingListener
                                = (BrowserLoadingListener) observerList$ObserverListIterator.next();
                        browserLoadingListener.onLoadingFailed(loadException);
                    } else {
                        // Cleared after the loop, so every listener present when the loop began
                        // has been notified.
                        browserLoadingController.mPendingListeners.clear();
                        return;
                    }
                }
            default:
                ((BrowserLoadingController) this.owner).mBrowserProcessState = -1;
                BrowserLoadingController controller
                        = (BrowserLoadingController) this.owner;
                if (loadException.getMessage() != null) {
                    loadException.getMessage();
                }
                MainReporter.logError("ABRO-11582",
                        "Failed to start browser process", loadException);
                RedirLogReporter.logServiceError(
                        "browser", "native_load_failure", "Failed to start browser process",
                        null, new Recorder$$ExternalSyntheticLambda2(10));
                controller.mLoadingFailure = loadException;
                Iterator it2 = controller.mPendingListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerList$ObserverListIterator2
                            = (ObserverList$ObserverListIterator) it2;
                    if (observerList$ObserverListIterator2.hasNext()) {
                        final BrowserLoadingListener browserLoadingListener2
                                = (BrowserLoadingListener) observerList$ObserverListIterator2.next();
                        browserLoadingListener2.onLoadingFailed(loadException);
                    } else {
                        controller.mPendingListeners.clear();
                        return;
                    }
                }
        }
    }

    public void onSuccess() {
        switch (this.kind) {
            // Example: a start at 1000 ms and success at 1350 ms records 350 ms as LoadLibrary,
            // then the process stage starts with the same flag.
            case 0:
                ((BrowserLoadingController) this.owner).mLibraryState = 2;
                ((BrowserLoadingController) this.owner).mBrowserLoadingHistogramRecorder.recordTimeHistogram(
                        SystemClock.elapsedRealtime() - this.startTime,
                        "ABRO.StartupTime.LoadLibrary", false);
                ((BrowserLoadingController) this.owner).tryToStartBrowser(this.runMainSync);
                break;
            // State 2 is set before the listeners run, so a listener that checks
            // isBrowserProcessReady or adds another listener sees the process as ready and gets an
            // immediate replay.
            default:
                ((BrowserLoadingController) this.owner).mBrowserProcessState = 2;
                ((BrowserLoadingController) this.owner).mBrowserProcessStartedElapsedRealtime
                        = SystemClock.elapsedRealtime();
                BrowserLoadingController browserLoadingController
                        = (BrowserLoadingController) this.owner;
                // Measured from startTime to the moment the state was set; for example, 5000 to
                // 5420 ms gives 420 ms.
                browserLoadingController.mBrowserLoadingHistogramRecorder.recordTimeHistogram(
                        browserLoadingController.mBrowserProcessStartedElapsedRealtime - this.startTime,
                        "ABRO.StartupTime.StartBrowserProcess", this.runMainSync);
                ((BrowserLoadingController) this.owner).mBrowserLoadingHistogramRecorder.recordAllPostponedRecordsIfForeground();
                // Sets the main reporter's native environment value to ready before any listener
                // runs.
                ReportManager.getReporter("main").setEnvironmentValue("native", "ready");
                // The final OnProcessStarted histogram measures from the ready timestamp to after
                // this loop and the clear, which is the time the listeners took to run.
                Iterator it = ((BrowserLoadingController) this.owner).mPendingListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerList$ObserverListIterator
                            = (ObserverList$ObserverListIterator) it;
                    if (!observerList$ObserverListIterator.hasNext()) {
                        break;
                    }
                    final BrowserLoadingListener browserLoadingListener
                            = (BrowserLoadingListener) observerList$ObserverListIterator.next();
                    browserLoadingListener.onBrowserProcessStarted();
                }
                ((BrowserLoadingController) this.owner).mPendingListeners.clear();
                ((BrowserLoadingController) this.owner).mBrowserLoadingHistogramRecorder.recordTimeHistogram(
                        SystemClock.elapsedRealtime() - ((BrowserLoadingController) this.owner).mBrowserProcessStartedElapsedRealtime,
                        "ABRO.StartupTime.OnProcessStarted", true);
                break;
        }
    }
}
