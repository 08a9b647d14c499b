/*
 * Checked exception that only wraps a cause, passed straight to Exception's constructor.
 */
package com.yandex.browser.lottie;

public final class LottieCachingFailedException extends Exception {
    public LottieCachingFailedException(Throwable cause) {
        super(cause);
    }
}
