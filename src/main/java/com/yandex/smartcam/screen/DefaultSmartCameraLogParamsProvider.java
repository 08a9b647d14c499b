/*
 * Carries the values that go with analytics logs for one camera screen session: the session id,
 * the appearance, where the screen was opened from, the start time in milliseconds and the
 * Analytics instance to use.
 */
package com.yandex.smartcam.screen;

import com.yandex.smartcamera.multiplatform.analytics.Analytics;

public final class DefaultSmartCameraLogParamsProvider {
    public final Analytics analytics;
    public final String appearance;
    public final String openedFrom;
    public final String sessionId;
    public final long startTimestampMs;

    public DefaultSmartCameraLogParamsProvider(String sessionId, String appearance, long startTimestampMs, Analytics analytics, String openedFrom) {
        this.sessionId = sessionId;
        this.appearance = appearance;
        this.startTimestampMs = startTimestampMs;
        this.analytics = analytics;
        this.openedFrom = openedFrom;
    }
}
