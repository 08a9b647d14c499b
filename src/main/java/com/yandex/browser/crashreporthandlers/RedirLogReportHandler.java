/*
 * Forwards crash events to a real-time error service through `BarrierHolder.logFatalServiceError`,
 * always tagged with `mService`. Internal errors and Java crashes are sent as "java_crash" at
 * fatal level, with a details callback carrying the throwable or the full stack trace. Native
 * crashes and dumps without crashing go through `logCrashReport`. That method truncates the native
 * details to 750 characters and, on a first upload attempt, sends an extra "occurred" event before
 * the named one.
 */
package com.yandex.browser.crashreporthandlers;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;

import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.morda.ads.ReportFieldConsumer;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.yatagan.Optional;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class RedirLogReportHandler extends EmptyReportHandler {

    public final BarrierHolder mCrashReporter;
    public final String mService;
    public final Optional mUuidProvider;

    public RedirLogReportHandler(Application application, String str, Optional optional) {
        super();
        // The reporter is built from the application context that is passed in.
        this.mCrashReporter = new BarrierHolder((Context) application);
        this.mService = str;
        this.mUuidProvider = optional;
    }

    @Override
    public final void handleInternalError(Throwable th) throws InterruptedException, ExecutionException, TimeoutException {
        DownloadLanguageBundleScheduler$StacktraceSetter downloadLanguageBundleScheduler$$ExternalSyntheticLambda3 = new DownloadLanguageBundleScheduler$StacktraceSetter(th, 2);
        // The description is `th.toString()`, for example "java.lang.IllegalStateException: boom".
        this.mCrashReporter.logFatalServiceError(this.mService, "java_crash", th.toString(), ErrorLevel.FATAL, downloadLanguageBundleScheduler$$ExternalSyntheticLambda3);
    }

    @Override
    public final void processCrashReport(ActivityHolder activityHolder) throws InterruptedException, ExecutionException, TimeoutException {
        // `parseBoolean` is true only for "true" in any letter case, so a missing or malformed
        // field is handled as a Java crash.
        boolean isNative = Boolean.parseBoolean(activityHolder.getField("is_native"));
        ErrorLevel errorLevel = ErrorLevel.FATAL;
        if (isNative) {
            logCrashReport(activityHolder, "deferred_crash_occurred", "Deferred native crash occurred", "deferred_crash", "Deferred native crash", errorLevel);
        } else {
            String field = activityHolder.getField("stack_trace");
            // The first line of the stack trace serves as the error description.
            String errorDescription;
            if (field != null) {
                // `readLine` returns the text up to the first line break, so "Error: x\n\tat A.b"
                // gives "Error: x"; an empty trace gives null.
                try (BufferedReader reader = new BufferedReader(new StringReader(field))) {
                    errorDescription = reader.readLine();
                } catch (IOException e) {
                    errorDescription = null;
                }
            } else {
                errorDescription = null;
            }
            // The consumer gets the whole trace, while the description holds only its first line.
            ReportFieldConsumer bidderTokenUpdater$$ExternalSyntheticLambda0 = new ReportFieldConsumer(field, 1);
            this.mCrashReporter.logFatalServiceError(this.mService, "java_crash", errorDescription, errorLevel, bidderTokenUpdater$$ExternalSyntheticLambda0);
        }
    }

    @Override
    public final void processDumpWithoutCrashing(ActivityHolder activityHolder) throws InterruptedException, ExecutionException, TimeoutException {
        // Dumps use DEBUG level, unlike the FATAL level used for native crashes.
        logCrashReport(activityHolder, "dump_without_crashing_occurred", "Dump without crashing occurred", "dump_without_crashing", "Dump without crashing", ErrorLevel.DEBUG);
    }

    public final void logCrashReport(ActivityHolder activityHolder, String str, String str2, String str3, String str4, ErrorLevel errorLevel) throws InterruptedException, ExecutionException, TimeoutException {
        String field = activityHolder.getField("native_crash_details");
        // `isEmpty` is true for both null and "", so only non-empty details are cut.
        if (!TextUtils.isEmpty(field)) {
            // A 2000-character detail string keeps its first 750 characters; shorter strings are
            // unchanged.
            field = field.substring(0, Math.min(field.length(), 750));
        }
        String field2 = activityHolder.getField("upload_try_count");
        // The "occurred" event is sent only when the try count is present and at most 1, so "1"
        // sends it and "2" or a missing count skips it; a non-numeric count makes `parseInt` throw
        // `NumberFormatException`.
        if (field2 != null && Integer.parseInt(field2) <= 1) {
            CameraUseCaseAdapter$$ExternalSyntheticLambda1 detailsCallback = new CameraUseCaseAdapter$$ExternalSyntheticLambda1(6, this, field);
            this.mCrashReporter.logFatalServiceError(this.mService, str, str2, errorLevel, detailsCallback);
        }
        // This event is sent on every attempt, so a first attempt produces two events and a retry
        // produces one.
        CameraUseCaseAdapter$$ExternalSyntheticLambda1 detailsCallback2 = new CameraUseCaseAdapter$$ExternalSyntheticLambda1(6, this, field);
        this.mCrashReporter.logFatalServiceError(this.mService, str3, str4, errorLevel, detailsCallback2);
    }
}
