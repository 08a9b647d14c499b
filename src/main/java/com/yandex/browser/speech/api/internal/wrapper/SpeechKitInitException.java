/*
 * Checked exception whose only constructor wraps an underlying cause.
 */
package com.yandex.browser.speech.api.internal.wrapper;

public final class SpeechKitInitException extends Exception {
    public SpeechKitInitException(Throwable cause) {
        super(cause);
    }
}
