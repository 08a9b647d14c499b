/*
 * Checked exception carrying a numeric status code in statusCode and a message built from that
 * code and the given text.
 */
package com.yandex.smartcamera.multiplatform.networking;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class BadResponseCodeError extends Exception {
    public final int statusCode;

    public BadResponseCodeError(int statusCode, String message) {
        super(PendingValue$$ExternalSyntheticOutline0.m(statusCode, "Response code: ", " — ", message));
        this.statusCode = statusCode;
    }
}
