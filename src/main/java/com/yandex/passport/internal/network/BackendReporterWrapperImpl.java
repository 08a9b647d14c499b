/*
 * Sends backend telemetry through a BackendReporter. reportBackendError turns an error result and
 * its HTTP request into one error event. That event carries the request id, error, description,
 * host and URL path, and any other result type produces nothing. reportRequestResult maps a
 * request code to one of four backend events. It then reports that event either bare or with the
 * failure's throwable attached.
 */
package com.yandex.passport.internal.network;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.common.network.BackendErrorReportData;
import com.yandex.passport.common.network.BackendResult;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$Backend$DeviceAuthorizationCommit;
import com.yandex.passport.internal.report.Events$Backend$DeviceAuthorizationSubmit;
import com.yandex.passport.internal.report.Events$Backend$Error;
import com.yandex.passport.internal.report.Events$Backend$GetDeviceCode;
import com.yandex.passport.internal.report.Events$Backend$SendAuthToTrack;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlPathParam;
import com.yandex.passport.internal.report.reporters.BackendReporter;
import com.yandex.passport.internal.report.Event;

import kotlin.Result;

import okhttp3.HttpUrl;
import okhttp3.Request;

import yads.UnreachableBranch;

public final class BackendReporterWrapperImpl {

    public final BackendReporter backendReporter;

    public BackendReporterWrapperImpl(BackendReporter backendReporter) {
        this.backendReporter = backendReporter;
    }

    public final void reportBackendError(BackendResult backendResult, Request request) {
        BackendReporter backendReporter = this.backendReporter;
        // The whole report sits inside the try, so a failure while reading the report data or
        // reporting never reaches the network caller.
        try {
            // Only error results are reported, and any other BackendResult passes through
            // silently.
            if (backendResult instanceof BackendResult.Error) {
                BackendErrorReportData reportData = ((BackendResult.Error) backendResult).getErrorResponse().fetchReportData();
                Events$Backend$Error event = Events$Backend$Error.INSTANCE;
                // A null request id or description becomes an empty string, so the params always
                // get a non-null value.
                UidParam requestIdParam = new UidParam(reportData.getRequestId() != null ? reportData.getRequestId() : "", 5, false);
                CodeParam errorParam = new CodeParam(reportData.getError(), 21, false);
                UidParam descriptionParam = new UidParam(reportData.getDescription() != null ? reportData.getDescription() : "", 2, false);
                // The host and the encoded path, which keeps percent-escapes as sent, both come
                // from the request URL rather than from the response.
                CodeParam hostParam = new CodeParam(request.url().host(), 6, false);
                HttpUrl url = request.url();
                backendReporter.reportWithParams(event, requestIdParam, errorParam, descriptionParam, hostParam, new UrlPathParam(url.encodedPath()));
            }
        } catch (Throwable th) {
            // Failures while reporting are ignored.
        }

    }

    public final void reportRequestResult(int requestCode, Object result) {
        Event events;
        // The request code is turned into an ordinal from 0 to 3 that selects the event. Any other
        // ordinal reaches UnreachableBranch.fail, and nothing is reported.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestCode)) {
            case 0:
                events = Events$Backend$DeviceAuthorizationCommit.INSTANCE;
                break;
            case 1:
                events = Events$Backend$DeviceAuthorizationSubmit.INSTANCE;
                break;
            case 2:
                events = Events$Backend$SendAuthToTrack.INSTANCE;
                break;
            case 3:
                events = Events$Backend$GetDeviceCode.INSTANCE;
                break;
            default:
                UnreachableBranch.fail();
                return;
        }

        BackendReporter backendReporter = this.backendReporter;
        // A result that is not a Result.Failure is reported as the bare event with no params.
        if (!(result instanceof Result.Failure)) {
            backendReporter.reportWithoutParams(events);
        }

        // When exceptionOrNull yields a throwable, the same event is reported again with that
        // throwable attached as a param.
        Throwable exception = Results.exceptionOrNull(result);
        if (exception != null) {
            backendReporter.reportWithParams(events, new UidParam(exception));
        }
    }
}
