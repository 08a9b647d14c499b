/*
 * Error state holding an int error code, with no range check at construction. Two errors are equal
 * exactly when their codes match.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class FeaturesFeedViewState$Error extends FeaturesFeedViewState {
    public final int errorType;

    public FeaturesFeedViewState$Error(int errorType) {
        super();
        this.errorType = errorType;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeaturesFeedViewState$Error) {
                int errorType = this.errorType;
                FeaturesFeedViewState$Error other = (FeaturesFeedViewState$Error) obj;
                int otherErrorType = other.errorType;
                if (errorType == otherErrorType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes through the ordinal helper of the code alone, so equal codes give equal hashes,
        // as equals requires.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.errorType);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Error(errorType=");
        int errorType = this.errorType;
        // Code 1 prints NETWORK, code 2 prints FAIL, and anything else prints null; for example,
        // code 2 gives Error(errorType=FAIL).
        return builder.append(errorType != 1 ? errorType != 2 ? "null" : "FAIL" : "NETWORK").append(")").toString();
    }
}
