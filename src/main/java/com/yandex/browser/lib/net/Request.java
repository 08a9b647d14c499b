/*
 * Immutable snapshot of a builder's URL, headers, timeout, load flags, content type and body; it
 * is refused when the URL is null or empty.
 */
package com.yandex.browser.lib.net;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;

import yads.mx$$ExternalSyntheticLambda0;

public final class Request {
    public final String mContentType;
    public final boolean mIsIncognito;
    public final int mLoadFlags;
    public final int mMethod;
    public final HashMap mHeaders;
    public final String mUrl;
    public final byte[] mBody;
    public final int mTimeoutMs;
    public final boolean mStopOnRedirect;

    public Request(RequestBuilderImpl requestBuilderImpl) {
        String requestUrl = requestBuilderImpl.getRequestUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            this.mUrl = requestUrl;
            // Copies the builder's header entries into a new map, so later edits to the builder's
            // map do not reach this request.
            this.mHeaders = new HashMap<>(Collections.unmodifiableMap((HashMap) requestBuilderImpl.mHeaders));
            // Method, redirect handling and incognito are fixed here rather than taken from the
            // builder.
            this.mMethod = 0;
            this.mStopOnRedirect = false;
            this.mTimeoutMs = requestBuilderImpl.mTimeoutMs;
            this.mLoadFlags = requestBuilderImpl.mLoadFlags;
            this.mIsIncognito = false;
            this.mContentType = (String) requestBuilderImpl.mContentType;
            this.mBody = (byte[]) requestBuilderImpl.mBody;
            return;
        }
        mx$$ExternalSyntheticLambda0.m$2("Request url can not be empty or null");
        throw null;
    }
}
