/*
 * Receives Android thermal status callbacks from PowerManager, reports each change as an analytics
 * event with a readable level name, then hands the raw status to ThermalStatusLogger for histogram
 * recording. The listener keeps no state of its own; everything it writes lands on the shared
 * ThermalStatusLogger, whose stored status is reused later when the camera mode changes.
 */
package com.yandex.smartcam.screen.thermal;

import android.os.PowerManager;

import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;

public final class QThermalStatusObserver$Listener implements PowerManager.OnThermalStatusChangedListener {

    public final ThermalStatusLogger logger;

    public QThermalStatusObserver$Listener(ThermalStatusLogger statusLogger) {
        this.logger = statusLogger;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        final ThermalStatusLogger logger = this.logger;
        SmartCameraScreenLogger impl = logger.logger;
        String statusName;
        switch (status) {
            case PowerManager.THERMAL_STATUS_NONE:
                statusName = "normal";
                break;
            case PowerManager.THERMAL_STATUS_LIGHT:
                statusName = "throttling_light";
                break;
            case PowerManager.THERMAL_STATUS_MODERATE:
                statusName = "throttling_moderate";
                break;
            case PowerManager.THERMAL_STATUS_SEVERE:
                statusName = "throttling_severe";
                break;
            case PowerManager.THERMAL_STATUS_CRITICAL:
                statusName = "throttling_critical";
                break;
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                statusName = "emergency";
                break;
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                statusName = "shutdown";
                break;
            // Any value outside the seven PowerManager thermal levels is reported as "unknown".
            default:
                statusName = "unknown";
                break;
        }
        impl.logsProvider.reportEvent("IMAGE_SEARCH_SMART_THERMAL_STATUS_CHANGED",
            new BaseLogsProviderExternalSyntheticLambda1(statusName, 24)
        );
        // The status must be stored before tryLogThermalHistogram runs, since that method reads
        // currentStatus; passing true also records the mode-independent common histogram.
        logger.currentStatus = status;
        logger.tryLogThermalHistogram(true);
    }
}
