/*
 * Forwards the shared BaseReporter's error, event and RTM error reports to the logs provider of a
 * SmartCameraScreenLogger, adding no filtering or state of its own.
 */
package com.yandex.smartcam.screen.analytics;

import com.yandex.smartcam.analytics.MapLambda;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ScreenLoggerBaseReporterAdapter implements BaseReporter {
    /**
     * The logsProvider field is read from this logger on every call, not captured at construction.
     */
    public final SmartCameraScreenLogger screenLogger;

    public ScreenLoggerBaseReporterAdapter(SmartCameraScreenLogger smartCameraScreenLogger) {
        this.screenLogger = smartCameraScreenLogger;
    }

    @Override // com.yandex.smartcamera.multiplatform.analytics.BaseReporter
    public final void reportError(String message, Throwable error) {
        this.screenLogger.logsProvider.logError(message, error);
    }

    @Override // com.yandex.smartcamera.multiplatform.analytics.BaseReporter
    public final void reportEvent(String event, Map params) {
        // The params map must be a LinkedHashMap, or the cast throws ClassCastException; it is
        // handed on wrapped in a MapLambda typed as a Function1.
        this.screenLogger.logsProvider.reportEvent(event, (Function1) new MapLambda(4, (LinkedHashMap) params));
    }

    @Override // com.yandex.smartcamera.multiplatform.analytics.BaseReporter
    public final void reportRtmError(String message, Throwable error) {
        this.screenLogger.logsProvider.reportRtmError(message, error);
    }
}
