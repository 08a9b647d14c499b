/*
 * Value wrapper around a DetectionResult whose equality, hash and text come from that result plus
 * a scale factor fixed at 1.0.
 */
package com.yandex.smartcam.tracking;

import com.yandex.smartcam.detection.DetectionResult;

public final class TrackingResult {
    public final DetectionResult detectionResult;

    public TrackingResult(DetectionResult detectionResult) {
        this.detectionResult = detectionResult;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise other must be a TrackingResult with an
        // equal detectionResult.
        if (this != other) {
            if (other instanceof TrackingResult) {
                TrackingResult that = (TrackingResult) other;
                if (this.detectionResult.equals(that.detectionResult) && Float.compare(1.0f, 1.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the scale's hash plus 31 times the result's hash, so wrappers with equal
        // results hash the same.
        return Float.hashCode(1.0f) + (this.detectionResult.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TrackingResult(detectionResult=" + this.detectionResult + ", scaleFactor=1.0)";
    }
}
