/*
 * Turns the result of a review-info request into either a review flow or an error report. On
 * success, the task's ReviewInfo and the handler's coroutineScope, cast to Activity, go to
 * reviewManager.launchReviewFlow. On failure, the exception goes to the handler's intentConsumer,
 * cast to EventReporter.
 */
package com.yandex.iot.general.domain.js.handlers;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.yandex.iot.quasar.domain.js.handlers.ForgetWifiJsHandler;
import com.yandex.iot.report.domain.Event$ErrorReport;
import com.yandex.iot.report.domain.EventReporter;

public final class ReviewPromptCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final zzd reviewManager;
    public final ForgetWifiJsHandler handler;

    public ReviewPromptCompleteListener(zzd reviewManager, ForgetWifiJsHandler handler) {
        this.reviewManager = reviewManager;
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The cast throws ClassCastException unless coroutineScope actually holds an Activity.
            Activity activityRef = (Activity) this.handler.coroutineScope;
            reviewManager.launchReviewFlow(activityRef, (ReviewInfo) task.getResult());
        } else {
            task.getException();
            Exception exception = task.getException();
            // A failed task that carries no exception is still reported, under a placeholder
            // Exception whose message is "unknown error".
            Exception throwable = (exception == null) ? new Exception("unknown error") : exception;
            ((EventReporter) this.handler.intentConsumer).report(new Event$ErrorReport(null, throwable, 1));
        }
    }
}
