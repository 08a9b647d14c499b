/*
 * A BaseReporter that can also pause and resume its session.
 */
package com.yandex.smartcamera.multiplatform.analytics;

public interface SessionAwareBaseReporter extends BaseReporter {
    void pauseSession();

    void resumeSession();
}
