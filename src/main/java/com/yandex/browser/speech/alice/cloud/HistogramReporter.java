/*
 * Callbacks for recording show, first frame and recognition events; recordShow can receive a null
 * intent from callers.
 */
package com.yandex.browser.speech.alice.cloud;

import android.content.Intent;

public interface HistogramReporter {
    void onDestroy();

    void recordFirstFrame();

    void recordRecognitionStarted();

    void recordShow(Intent intent);
}
