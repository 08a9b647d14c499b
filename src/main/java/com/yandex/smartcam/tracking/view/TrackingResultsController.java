package com.yandex.smartcam.tracking.view;

import com.yandex.smartcam.detection.DetectionResult;

/**
 * Interface for controlling tracking results display.
 * Allows updating tracking matrix and detection results.
 */
public interface TrackingResultsController {
    /**
     * Updates the transformation matrix used for tracking visualization.
     *
     * @param matrix Float array representing the tracking transformation matrix
     */
    void updateMatrix(float[] matrix);

    /**
     * Sets the detection results to be displayed.
     *
     * @param result Detection result
     */
    void setDetectionResult(DetectionResult result);
}
