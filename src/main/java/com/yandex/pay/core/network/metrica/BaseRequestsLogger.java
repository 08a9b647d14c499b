package com.yandex.pay.core.network.metrica;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.pay.core.analytics.api.errors.RtmError;
import com.yandex.pay.core.network.exceptions.NetworkCodeHolder;
import com.yandex.pay.core.network.exceptions.NetworkCommonHolder;
import com.yandex.pay.core.network.exceptions.NetworkRequestIdHolder;
import com.yandex.pay.core.network.request.Request;

import java.util.Map;

import kotlin.Pair;
import kotlin.Result;

import kotlin.collections.MapsKt;
import kotlin.time.Duration;

public final class BaseRequestsLogger {
    public final Metrica metrica;

    public BaseRequestsLogger(Metrica metrica) {
        this.metrica = metrica;
    }

    // result holds a kotlin.Result value, duration a kotlin.time.Duration value
    public final void log_nTHWhfU(Request request, Object result, long duration) {
        // A kotlin.Result holds either a value or a Result$Failure, and only failures are
        // instances of that class.
        boolean isFailure = result instanceof Result.Failure;

        // A success sends one event; a request named X gives the event name network_X.
        if (isFailure == false) {
            String name = PendingValue$$ExternalSyntheticOutline0.m("network_", request.getRequestName());
            Pair[] pairs = new Pair[3];
            String requestName = request.getRequestName();
            pairs[0] = new Pair<>("event_name", requestName);
            String timestamp = String.valueOf(System.currentTimeMillis());
            pairs[1] = new Pair<>("timestamp", timestamp);
            // duration is a kotlin.time.Duration in its packed long form, so it must be converted
            // rather than read as milliseconds.
            String timeSpan = String.valueOf(Duration.getInWholeMilliseconds_impl(duration));
            pairs[2] = new Pair<>("time_span", timeSpan);

            Map additionalParams = MapsKt.mapOf(pairs);
            RequestEvent requestEvent = new RequestEvent(name, additionalParams);
            this.metrica.send(requestEvent);
        }

        // Non-null only for a failure, so exactly one of the two branches runs per call.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String requestName = request.getRequestName();
            // Code, details and request id stay null unless the error implements the matching
            // holder; one error may implement several.
            Integer code = null;
            if (error instanceof NetworkCodeHolder) {
                code = Integer.valueOf(((NetworkCodeHolder) error).getCode());
            }

            String details = null;
            if (error instanceof NetworkCommonHolder) {
                details = ((NetworkCommonHolder) error).getDetails();
            }

            String requestId = null;
            if (error instanceof NetworkRequestIdHolder) {
                requestId = ((NetworkRequestIdHolder) error).getRequestId();
            }

            RtmError.Network networkError = new RtmError.Network(requestName, duration, code, details, requestId, error);
            this.metrica.sendError(networkError);
        }
    }

}
