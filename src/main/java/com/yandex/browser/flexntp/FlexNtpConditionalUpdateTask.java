/*
 * Retries a forced data update until a document passes a check supplied by the caller or a retry
 * limit is reached. checkDocument is the entry point. A valid document runs onSuccess, an
 * exhausted limit runs onRetriesExceeded, and otherwise at most one request round is started at a
 * time. isUpdateInProgress is set when a round starts and cleared by the listener when the request
 * finishes or fails, and also by both ending branches, which unregister the listener.
 */
package com.yandex.browser.flexntp;

import com.yandex.yatagan.Lazy;
import com.yandex.lib.morda.common.MordaDataRequestsTracker;

import flex.core.model.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.MordaError;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateListener;

public final class FlexNtpConditionalUpdateTask {
    /** Ends the update round when the forced request finishes or fails. */
    public final MordaUpdateListener mordaUpdateListener = new MordaUpdateListener() {
        @Override
        public void onRequestFail(int i, MordaError mordaError) {
            isUpdateInProgress = false;
        }

        @Override
        public void onRequestFinish(int i, MordaDataResult mordaDataResult) {
            isUpdateInProgress = false;
        }

        @Override
        public void onRequestStart(int i) {
        }
    };
    public final MordaUpdateCause updateCause = new MordaUpdateCause("flex", "flex conditional document update", null, null);
    public final Function1<Document, Boolean> isValidPredicate;
    public final Function1<FlexNtpConditionalUpdateTask, Unit> onRetriesExceeded;
    public final Lazy flexNtpDocumentProvider;
    public final Function1<FlexNtpConditionalUpdateTask, Unit> onSuccess;
    /**
     * Number of rounds started by checkDocument; it is compared with maxRetryAttempts before a new
     * round can begin.
     */
    public int retryCounter;
    /**
     * True from the start of a round until the listener sees the request end or an ending branch
     * runs. While it is true, checkDocument starts no new round.
     */
    public boolean isUpdateInProgress;
    public final Lazy mordaDataRequestsTracker;
    public final Lazy mordaDataController;
    public final int maxRetryAttempts;

    public FlexNtpConditionalUpdateTask(Lazy mordaDataController, Lazy mordaDataRequestsTracker, Lazy flexNtpDocumentProvider, Function1<Document, Boolean> isValidPredicate, Function1<FlexNtpConditionalUpdateTask, Unit> onSuccess, Function1<FlexNtpConditionalUpdateTask, Unit> onRetriesExceeded, int maxRetryAttempts) {
        this.mordaDataController = mordaDataController;
        this.mordaDataRequestsTracker = mordaDataRequestsTracker;
        this.flexNtpDocumentProvider = flexNtpDocumentProvider;
        this.isValidPredicate = isValidPredicate;
        this.onSuccess = onSuccess;
        this.onRetriesExceeded = onRetriesExceeded;
        this.maxRetryAttempts = maxRetryAttempts;
    }

    /**
     * Example with maxRetryAttempts 2 and only invalid documents: the first call starts round 1
     * and the request finishes. The second call starts round 2. A third call sees the counter at 2
     * and runs onRetriesExceeded. A call that arrives while a round is still running does nothing.
     */
    public final void checkDocument(Document document) {
        // A null document counts as invalid and the predicate is not invoked.
        if (document != null && this.isValidPredicate.invoke(document)) {
            this.onSuccess.invoke(this);
            this.isUpdateInProgress = false;
            ((MordaDataController) this.mordaDataController.get()).removeListener(this.mordaUpdateListener);
            return;
        }
        // With maxRetryAttempts set to 0, the first invalid check ends the task without sending
        // any request.
        if (this.retryCounter >= this.maxRetryAttempts) {
            this.onRetriesExceeded.invoke(this);
            this.isUpdateInProgress = false;
            ((MordaDataController) this.mordaDataController.get()).removeListener(this.mordaUpdateListener);
            return;
        }
        if (!this.isUpdateInProgress) {
            this.retryCounter = this.retryCounter + 1;
            this.isUpdateInProgress = true;

            MordaDataController mordaDataController = (MordaDataController) this.mordaDataController.get();
            // The listener is registered before any forced update, so that it can clear the
            // in-progress flag when the request ends.
            mordaDataController.addPassiveListener(this.mordaUpdateListener);
            // Skip forcing an update while a request of type 1 is already running
            if (!((MordaDataRequestsTracker) this.mordaDataRequestsTracker.get()).activeRequests.contains(1)) {
                mordaDataController.forceUpdate(this.updateCause);
            }
        }
    }
}
