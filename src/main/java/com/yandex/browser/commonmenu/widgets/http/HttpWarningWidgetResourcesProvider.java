package com.yandex.browser.commonmenu.widgets.http;

import android.content.Context;

/** Holds the context that the HTTP warning widget's text and icon are loaded from. */
public final class HttpWarningWidgetResourcesProvider {

    public final Context mContext;

    public HttpWarningWidgetResourcesProvider(Context context) {
        this.mContext = context;
    }
}
