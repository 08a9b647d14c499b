/*
 * Callbacks for activation progress; changes arrive as float, while finished and instant values
 * are whole numbers.
 */
package com.yandex.browser.activator.phone;

public interface ActivationProgressListener {
    void onProgressChanged(float progress);

    void onProgressFinished(int progress);

    void onProgressInstant(int progress);

    void onProgressStarted();
}
