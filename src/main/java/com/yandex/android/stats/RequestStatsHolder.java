/*
 * Records one tracked request: a fixed type tag, whether it came from a first start, one time
 * snapshot per state slot, and an outcome code in mState.
 */
package com.yandex.android.stats;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.util.Arrays;

public final class RequestStatsHolder {
    public final boolean mIsFirstStart;
    public final AppPerformanceTimeHolder[] mStats;
    public final String mType;
    /**
     * Stays 0 while the request is in progress. RequestStatsManager sets it to 1 or 2 when the
     * request finishes, then reports the holder.
     */
    public int mState = 0;

    public RequestStatsHolder(boolean isFirstStart) {
        String str = "Starcon";
        this.mType = str;
        this.mIsFirstStart = isFirstStart;
        // One slot per value of ZoomStateImpl$$ExternalSyntheticOutline0.values(5). Slots never
        // reached stay null and print as null in toString.
        this.mStats = new AppPerformanceTimeHolder[ZoomStateImpl$$ExternalSyntheticOutline0.values(5).length];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestStatsHolder{mState=");
        sb.append(this.mState);
        sb.append(", mIsFirstStart=");
        sb.append(this.mIsFirstStart);
        sb.append(", mType=\'");
        sb.append(this.mType);
        sb.append("\', mStats=");
        sb.append(Arrays.toString(this.mStats));
        sb.append('}');
        return sb.toString();
    }
}
