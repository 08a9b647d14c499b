/*
 * Callback that reports one boolean loading-state change per call.
 */
package com.yandex.browser.progress;

public interface ProgressListener {
    void onLoadingStateChange(boolean z);
}
