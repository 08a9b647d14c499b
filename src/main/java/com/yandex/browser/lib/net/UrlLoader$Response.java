/*
 * Outcome of one URL load: its status, network error code, body, headers and redirect headers.
 */
package com.yandex.browser.lib.net;

import java.util.List;
import java.util.Map;

public final class UrlLoader$Response {
    public final boolean mIsRedirect;
    public final int mNetErrorCode;
    public final List mRedirectHeaders;
    public final int mResponseCode;
    public final byte[] mResponseData;
    public final Map mResponseHeaders;
    public final String mStatusLine;

    public final boolean isSuccessful() {
        // Success needs no network error plus either a 2xx code or a redirect. For example, 204
        // with error 0 passes, 304 without the redirect flag fails, and 200 with any nonzero error
        // fails.
        return this.mNetErrorCode == 0 && ((200 <= this.mResponseCode && this.mResponseCode <= 299) || this.mIsRedirect);
    }

    public UrlLoader$Response(boolean isRedirect, int responseCode, int netErrorCode, byte[] responseData, Map responseHeaders, List redirectHeaders, String statusLine) {
        this.mIsRedirect = isRedirect;
        this.mResponseCode = responseCode;
        this.mNetErrorCode = netErrorCode;
        this.mResponseData = responseData;
        this.mResponseHeaders = responseHeaders;
        this.mRedirectHeaders = redirectHeaders;
        this.mStatusLine = statusLine;
    }
}
