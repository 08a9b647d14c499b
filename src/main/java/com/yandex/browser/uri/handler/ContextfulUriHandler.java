/*
 * Abstract UriHandler base that keeps the constructor's Context in mContext for subclasses.
 */
package com.yandex.browser.uri.handler;

import android.content.Context;

public abstract class ContextfulUriHandler implements UriHandler {

    protected final Context mContext;

    public ContextfulUriHandler(final Context context) {
        mContext = context;
    }
}
