/*
 * Records the latest thermal status into enumerated histograms, one named after the current screen
 * mode and optionally a shared "common" one. Callers set currentStatus directly, and mode changes
 * arrive through onModeChange, which re-records the status under the new mode only.
 */
package com.yandex.smartcam.screen.thermal;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.mode.ModeChangeObserver;
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;

public final class ThermalStatusLogger implements ModeChangeObserver {

    public final SmartCameraScreenLogger logger;
    public final HistogramRecorder histogramRecorder;
    public String currentMode;
    /**
     * Null until assigned; only the values 0 through 6 are ever recorded.
     */
    public Integer currentStatus;

    public ThermalStatusLogger(SmartCameraScreenLogger screenLogger, HistogramRecorder recorder) {
        this.logger = screenLogger;
        this.histogramRecorder = recorder;
    }

    @Override
    public final void onModeChange(SmartCameraScreenMode mode) {
        // The new mode id is stored first so the per-mode histogram name uses it; passing false
        // skips the common histogram on mode changes.
        this.currentMode = mode.getId();
        this.tryLogThermalHistogram(false);
    }

    /**
     * Maps the status to itself when it is 0 to 6, else -1; for example status 3 with mode id
     * photo records 3 under SmartCamera.ThermalStatus.photo.
     */
    public final void tryLogThermalHistogram(boolean logCommon) {
        int status;
        Integer s = this.currentStatus;
        if (s == null || s != 0) {
            if (s == null || s != 1) {
                if (s == null || s != 2) {
                    if (s == null || s != 3) {
                        if (s == null || s != 4) {
                            if (s == null || s != 5) {
                                if (s != null && s == 6) {
                                    status = 6;
                                } else {
                                    status = -1;
                                }
                            } else {
                                status = 5;
                            }
                        } else {
                            status = 4;
                        }
                    } else {
                        status = 3;
                    }
                } else {
                    status = 2;
                }
            } else {
                status = 1;
            }
        } else {
            status = 0;
        }
        // A status of -1 comes from null or out-of-range input, so nothing is recorded.
        if (status >= 0) {
            HistogramRecorder recorder = this.histogramRecorder;
            if (logCommon) {
                recorder.recordEnumeratedHistogram(status, "SmartCamera.ThermalStatus.common");
            }
            String m = this.currentMode;
            // Mode stays null before the first mode change, so only the common histogram can be
            // written then.
            if (m != null) {
                recorder.recordEnumeratedHistogram(status, "SmartCamera.ThermalStatus." + m);
            }
        }
    }
}
