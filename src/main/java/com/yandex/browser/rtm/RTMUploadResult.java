/*
 * Immutable pair holding an HTTP result code and a separate status integer.
 */
package com.yandex.browser.rtm;

public final class RTMUploadResult {
    public final int httpResultCode;
    public final int status;

    public RTMUploadResult(int httpResultCode, int status) {
        this.httpResultCode = httpResultCode;
        this.status = status;
    }
}
