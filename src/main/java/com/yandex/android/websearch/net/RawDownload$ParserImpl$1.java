/*
 * Parse result that only reports validity; isValid ignores the stored HTTP code.
 */
package com.yandex.android.websearch.net;

public final class RawDownload$ParserImpl$1 implements Result {
    public final boolean val$valid;

    public final int val$httpCode;

    public RawDownload$ParserImpl$1(boolean valid, int httpCode) {
        this.val$valid = valid;
        this.val$httpCode = httpCode;
    }

    @Override
    public final boolean isValid() {
        return this.val$valid;
    }
}
