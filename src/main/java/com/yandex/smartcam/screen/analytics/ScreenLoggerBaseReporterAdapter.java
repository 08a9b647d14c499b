/*
 * Adapts the multiplatform BaseReporter interface onto the screen logger's logsProvider. Each of
 * the three calls forwards its arguments there, reading logsProvider at call time.
 */
package com.yandex.smartcam.screen.analytics;

import com.yandex.browser.portal.auth.impl.login.LoginFlowProcess$$ExternalSyntheticLambda3;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;

import java.util.Map;

public final class ScreenLoggerBaseReporterAdapter implements BaseReporter {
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
        // The params map is not passed directly. It is handed on inside a
        // LoginFlowProcess$$ExternalSyntheticLambda3 built from 1 and the map.
        this.screenLogger.logsProvider.reportEvent(event, new LoginFlowProcess$$ExternalSyntheticLambda3(1, params));
    }

    @Override // com.yandex.smartcamera.multiplatform.analytics.BaseReporter
    public final void reportRtmError(String message, Throwable error) {
        this.screenLogger.logsProvider.reportRtmError(message, error);
    }
}
