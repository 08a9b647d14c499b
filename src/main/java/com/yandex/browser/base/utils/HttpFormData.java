package com.yandex.browser.base.utils;

/**
 * The body of an HTTP request: its content type and its bytes.
 */
public final class HttpFormData {
    public final String mContentType;
    public final byte[] mContent;

    public HttpFormData(String contentType, byte[] content) {
        mContentType = contentType;
        mContent = content;
    }
}
