/*
 * Sends session and error reporting to an AppMetrica reporter set up once in the constructor. The
 * constructor activates a reporter on the application context and then fetches it by the same key
 * string, so both calls must use the same key. Pause, resume, error and event calls go straight to
 * that reporter. RTM errors are first built into an RtmErrorEvent that carries the cause's message
 * and the stack trace.
 */
package com.yandex.smartcam.analytics;

import android.content.Context;

import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;
import io.appmetrica.analytics.RtmErrorEvent;
import io.appmetrica.analytics.impl.Ok;

import java.util.Map;

import kotlin.ExceptionsKt;

import org.json.JSONObject;

public final class AppMetricaSessionAwareReporter
        implements SessionAwareBaseReporter {

    public final Ok reporter;

    public AppMetricaSessionAwareReporter(Context context) {
        // The application context is used so that the reporter does not keep a reference to a
        // shorter-lived Context that was passed in.
        Context appContext = context.getApplicationContext();

        AppMetricaYandex.activateReporter(
                appContext,
                ReporterYandexConfig
                        .newBuilder("YOUR_APPMETRICA_API_KEY")
                        .build()
        );
        this.reporter = (Ok) AppMetricaYandex.getReporter(
                appContext,
                "YOUR_APPMETRICA_API_KEY"
        );
    }

    @Override
    public void pauseSession() {
        this.reporter.pauseSession();
    }

    @Override
    public void reportError(String message, Throwable error) {
        this.reporter.reportError(message, error);
    }

    @Override
    public void reportEvent(String event, Map params) {
        this.reporter.reportEvent(event, params);
    }

    @Override
    public void reportRtmError(String source, Throwable exception) {
        // The extra JSON holds the cause's message. If there is no exception, no cause or no
        // message, String.valueOf gives the text null, and quote turns that into {"cause":
        // "null"}. The stack trace is left out only when the exception itself is null.
        RtmErrorEvent event = RtmErrorEvent
                .newBuilder(source)
                .withAdditional("{\"cause\": " + JSONObject.quote(String.valueOf(exception == null || exception.getCause() == null ? null : exception.getCause().getMessage())) + "}")
                .withStacktrace(
                        exception != null
                                ? ExceptionsKt
                                .stackTraceToString(exception)
                                : null
                )
                .build();
        this.reporter.reportRtmError(event);
    }

    @Override
    public void resumeSession() {
        this.reporter.resumeSession();
    }

}
