/*
 * Drives browser startup in stages (start requested, native library loaded, browser process
 * started) and tells BrowserLoadingListener objects as each stage is reached or loading fails. Two
 * volatile state fields track the library and browser-process stages. startAsyncImpl hands library
 * loading to the delegate's executor and then calls tryToStartBrowser, which proceeds only once
 * the library state is 2. startSync runs the whole sequence on the calling thread. Listeners added
 * late are replayed the stages already reached. startSync marks both stages -1 on a LoadException
 * and keeps it, so later listeners are told of the failure at once.
 */
package com.yandex.browser.loader;

import android.content.Context;
import android.os.SystemClock;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.root.MainRootCallback;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.library_loader.ProcessInitException;
import org.chromium.base.task.PostTask;
import org.chromium.components.crash.browser.CrashpadExtractor$Holder;
import org.chromium.content.browser.BrowserStartupControllerImpl;
import org.zenvovel.text.TextProvider$$ExternalSyntheticLambda1;

public final class BrowserLoadingController {

    /**
     * Holds start-source records in its dialogItems list and records the startup time histogram.
     */
    public final BrowserLoadingController$HistogramRecorder mBrowserLoadingHistogramRecorder;
    /**
     * Does the actual library load and browser-process start; its mExecutor runs the asynchronous
     * steps.
     */
    public final DefaultLoadingDelegate mDelegate;

    /**
     * Listeners still waiting for a later stage; rewindable iterators let one iterator serve
     * several notification rounds.
     */
    public final ObserverList mPendingListeners = new ObserverList();
    // States: 0 - not started, 1 - in progress, 2 - done, -1 - failed.
    public volatile int mLibraryState = 0;
    /**
     * Uses the same state codes as mLibraryState; only 2 counts as ready in isBrowserProcessReady.
     */
    public volatile int mBrowserProcessState = 0;
    /**
     * elapsedRealtime at which startSync marked the browser process started; stays 0 until then.
     */
    public volatile long mBrowserProcessStartedElapsedRealtime = 0;
    /**
     * Set by startSync when loading throws; once non-null, addLoadingListener reports it instead
     * of registering the listener.
     */
    public volatile LoadException mLoadingFailure;
    /**
     * Becomes true on the first start call, so onStartCalled and the start-source record happen
     * only once.
     */
    public boolean mStartCalled;

    /**
     * Builds its own DefaultLoadingDelegate from the executor, resource bundle, root callback and
     * startup delay.
     */
    public BrowserLoadingController(BrowserLoadingDelegateExecutors$PostTaskExecutor executor, MainRootCallback mainRootCallback, ChromeResourceBundle chromeResourceBundle, BrowserLoadingController$HistogramRecorder histogramRecorder, StartupTimeDelay startupTimeDelay) {
        this.mDelegate = new DefaultLoadingDelegate(executor, chromeResourceBundle, mainRootCallback, startupTimeDelay);
        this.mBrowserLoadingHistogramRecorder = histogramRecorder;
    }

    /**
     * Replays each stage already reached to the new listener, then registers it only if a later
     * stage may still come. Example: with library state 2 and process state 1, it gets
     * onStartCalled (if started) and onPreBrowserProcessStart now, and is kept for
     * onBrowserProcessStarted.
     */
    public final void addLoadingListener(BrowserLoadingListener browserLoadingListener) {
        if (this.mStartCalled) {
            browserLoadingListener.onStartCalled();
        }
        // A failed load ends the sequence, so the listener is told and not kept.
        if (this.mLoadingFailure != null) {
            browserLoadingListener.onLoadingFailed(this.mLoadingFailure);
            return;
        }
        int i = this.mLibraryState;
        if (i == 2) {
            browserLoadingListener.onPreBrowserProcessStart();
            // Fully started: nothing is left to announce, so the listener is not stored.
            if (isBrowserProcessReady()) {
                browserLoadingListener.onBrowserProcessStarted();
                return;
            }
        }
        this.mPendingListeners.addObserver(browserLoadingListener);
    }

    /**
     * Runs action once the browser process has started (at once if it already has), through a
     * listener that ignores the other stages.
     */
    public final void addLoadingListener(final Function0<Unit> action) {
        addLoadingListener(new BrowserLoadingListener$Stub() {
            @Override
            public void onBrowserProcessStarted() {
                action.invoke();
            }
        });
    }

    public final boolean isBrowserProcessReady() {
        return this.mBrowserProcessState == 2;
    }

    /**
     * Affects only listeners still pending; calls already made by addLoadingListener are not
     * undone.
     */
    public final void removeLoadingListener(BrowserLoadingListener browserLoadingListener) {
        this.mPendingListeners.removeObserver(browserLoadingListener);
    }

    /**
     * Asynchronous start: i is recorded as the start source, and bLoadWithAddressSanitizer is
     * passed into the load callback and into tryToStartBrowser. Repeated calls skip the once-only
     * steps but still post the Crashpad task and retry tryToStartBrowser.
     */
    public final void startAsyncImpl(int i, boolean bLoadWithAddressSanitizer) {
        final ObserverList$ObserverListIterator rewindableIterator
                = this.mPendingListeners.rewindableIterator();
        // Only the first start records its source (true marks this asynchronous path); later calls
        // merely check via getClass() that the recorder is non-null.
        if (this.mStartCalled) {
            this.mBrowserLoadingHistogramRecorder.getClass();
        } else {
            ArrayList arrayList
                    = (ArrayList) this.mBrowserLoadingHistogramRecorder.dialogItems;
            final StartSourceRecorder startSourceRecorder
                    = new StartSourceRecorder(true, i);
            arrayList.add(startSourceRecorder);
        }
        if (!this.mStartCalled) {
            while (rewindableIterator.hasNext()) {
                ((BrowserLoadingListener) rewindableIterator.next()).onStartCalled();
            }
            // Rewinding lets the same iterator be reused for a later notification round.
            rewindableIterator.rewind();
            this.mStartCalled = true;
        }
        // Library loading starts only from state 0, so a load in progress, done or failed is not
        // restarted.
        if (this.mLibraryState == 0) {
            this.mLibraryState = 1;
            final long jElapsedRealtime = SystemClock.elapsedRealtime();
            final DefaultLoadingDelegate defaultLoadingDelegate = this.mDelegate;
            // The callback keeps the start time to measure the load; the trailing 0 sets it apart
            // from the callback created with 1 in tryToStartBrowser.
            final LoadingCallback loadingCallback
                    = new LoadingCallback(this, jElapsedRealtime, bLoadWithAddressSanitizer, 0);
            // The load runs on the delegate's executor, not on the calling thread.
            defaultLoadingDelegate.mExecutor.execute(new HttpFormData(defaultLoadingDelegate, loadingCallback, false));
        }
        // These getClass() calls only force a NullPointerException if the reference is null.
        this.mDelegate.getClass();
        final Object intervalScheduler = CrashpadExtractor$Holder.INSTANCE;
        intervalScheduler.getClass();
        final Context context = Log.sApplicationContext;
        // Posts a task with the Crashpad holder and the application context through PostTask on
        // every call, whatever the loading state.
        PostTask.postTask(new TextProvider$$ExternalSyntheticLambda1(9, intervalScheduler, context), 0);
        // Does nothing unless the library state is already 2, as on a repeat call after an earlier
        // load finished.
        tryToStartBrowser(bLoadWithAddressSanitizer);
    }

    /**
     * Synchronous start on the calling thread; on failure it stores the LoadException, tells
     * listeners and rethrows. Either way the pending list is emptied at the end.
     */
    public final void startSync(int i) throws LoadException {
        final ObserverList$ObserverListIterator rewindableIterator
                = this.mPendingListeners.rewindableIterator();
        if (this.mStartCalled) {
            this.mBrowserLoadingHistogramRecorder.getClass();
        } else {
            ArrayList arrayList
                    = (ArrayList) this.mBrowserLoadingHistogramRecorder.dialogItems;
            final StartSourceRecorder startSourceRecorder
                    = new StartSourceRecorder(false, i);
            arrayList.add(startSourceRecorder);
        }
        try {
            // Taken before the onStartCalled round, so listener time counts toward the
            // StartBrowserProcess histogram.
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            if (!this.mStartCalled) {
                while (rewindableIterator.hasNext()) {
                    ((BrowserLoadingListener) rewindableIterator.next()).onStartCalled();
                }
                rewindableIterator.rewind();
                this.mStartCalled = true;
            }
            // Loads and starts everything in one call, which is why the library state goes
            // straight to 2 afterwards.
            this.mDelegate.startBrowserProcessSync();
            this.mLibraryState = 2;
            // Skipped if an asynchronous start already set state 1 and sent
            // onPreBrowserProcessStart, so listeners get it once.
            if (this.mBrowserProcessState == 0) {
                this.mBrowserProcessState = 1;
                while (rewindableIterator.hasNext()) {
                    ((BrowserLoadingListener) rewindableIterator.next()).onPreBrowserProcessStart();
                }
                rewindableIterator.rewind();
            }
            // If the process was already done, neither the histogram nor the listeners are called
            // again. Example: start at 1000 ms and finish at 1350 ms record 350 under
            // ABRO.StartupTime.StartBrowserProcess.
            if (this.mBrowserProcessState != 2) {
                this.mBrowserProcessState = 2;
                this.mBrowserProcessStartedElapsedRealtime = SystemClock.elapsedRealtime();
                this.mBrowserLoadingHistogramRecorder.recordTimeHistogram(this.mBrowserProcessStartedElapsedRealtime - jElapsedRealtime, "ABRO.StartupTime.StartBrowserProcess", true);
                this.mBrowserLoadingHistogramRecorder.recordAllPostponedRecordsIfForeground();
                while (rewindableIterator.hasNext()) {
                    ((BrowserLoadingListener) rewindableIterator.next()).onBrowserProcessStarted();
                }
            }
        } catch (LoadException e) {
            // Both stages are marked failed and the exception kept, so addLoadingListener reports
            // it to later listeners.
            this.mLibraryState = -1;
            this.mBrowserProcessState = -1;
            this.mLoadingFailure = e;
            Iterator it = this.mPendingListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerList$ObserverListIterator
                        = (ObserverList$ObserverListIterator) it;
                if (!observerList$ObserverListIterator.hasNext()) {
                    break;
                }
                final BrowserLoadingListener browserLoadingListener
                        = (BrowserLoadingListener) observerList$ObserverListIterator.next();
                browserLoadingListener.onLoadingFailed(e);
            }
            // Rethrown after listeners are told; tryStartSync turns it into false.
            throw e;
        } finally {
            // Runs on success and failure alike, since after either no pending listener waits for
            // anything more.
            this.mPendingListeners.clear();
        }
    }

    /**
     * Returns false on LoadException; startSync has still stored the failure and notified
     * listeners.
     */
    public final boolean tryStartSync(int i) {
        try {
            startSync(i);
            return true;
        } catch (LoadException unused) {
            return false;
        }
    }

    /**
     * Starts the browser process once the library state is 2; otherwise it returns without effect,
     * which lets startAsyncImpl call it unconditionally.
     */
    public final void tryToStartBrowser(boolean bLoadWithAddressSanitizer) {
        if (this.mLibraryState == 2) {
            int i = this.mBrowserProcessState;
            // Proceeds from state 0, or from state 2 only when the delegate reports resources must
            // be reloaded; states 1 and -1 are left alone. Example: state 2 with no reload needed
            // fails the second test and returns.
            if ((i == 0 || i == 2) && (this.mBrowserProcessState != 2 || this.mDelegate.shouldReloadResources())) {
                this.mBrowserProcessState = 1;
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // Listeners hear onPreBrowserProcessStart before the start is handed off.
                Iterator it = this.mPendingListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerList$ObserverListIterator
                            = (ObserverList$ObserverListIterator) it;
                    if (!observerList$ObserverListIterator.hasNext()) {
                        break;
                    }
                    final BrowserLoadingListener browserLoadingListener
                            = (BrowserLoadingListener) observerList$ObserverListIterator.next();
                    browserLoadingListener.onPreBrowserProcessStart();
                }
                final LoadingCallback loadingCallback = new LoadingCallback(this, jElapsedRealtime, bLoadWithAddressSanitizer, 1);
                final DefaultLoadingDelegate defaultLoadingDelegate = this.mDelegate;
                // Without bLoadWithAddressSanitizer the start is asynchronous; with it,
                // startBrowserProcessSync runs on this thread and the callback is called directly.
                if (!bLoadWithAddressSanitizer) {
                    // A resource reload is posted to the delegate's executor together with the
                    // callback.
                    if (defaultLoadingDelegate.shouldReloadResources()) {
                        final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 resourceReloadRunnable
                                = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(18, defaultLoadingDelegate, loadingCallback);
                        defaultLoadingDelegate.mExecutor.execute(resourceReloadRunnable);
                    } else {
                        // configureUA runs before the asynchronous startup request is made.
                        DefaultLoadingDelegate.configureUA();
                        try {
                            final BrowserStartupControllerImpl browserStartupControllerImpl
                                    = BrowserStartupControllerImpl.getInstance();
                            final DefaultLoadingDelegateStartupCallback browserStartCallback
                                    = new DefaultLoadingDelegateStartupCallback(defaultLoadingDelegate, loadingCallback);
                            browserStartupControllerImpl.startBrowserProcessesAsync(browserStartCallback);
                            return;
                        } catch (ProcessInitException e) {
                            final LoadException loadException
                                    = new LoadException("Failed to initialize browser process", e);
                            loadingCallback.onFailure(loadException);
                            return;
                        }
                    }
                } else {
                    try {
                        defaultLoadingDelegate.startBrowserProcessSync();
                        loadingCallback.onSuccess();
                        return;
                    } catch (LoadException loadException) {
                        loadingCallback.onFailure(loadException);
                        return;
                    }
                }
                return;
            }
            return;
        }
    }
}
