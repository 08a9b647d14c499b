/*
 * Supplies one resource of the HTTP warning widget on each invoke: the text string for kind 0 and
 * the icon drawable for any other kind. The provider's context is cast to Activity, so a context
 * of another type throws ClassCastException.
 */
package com.yandex.browser.omnibar.menu.widgets.http;

import android.app.Activity;

import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetResourcesProvider;

import kotlin.jvm.functions.Function0;

public final class HttpWarningResourceSupplier implements Function0 {

    public final HttpWarningWidgetResourcesProvider datasetBuilder;
    public final int kind;

    public HttpWarningResourceSupplier(HttpWarningWidgetResourcesProvider datasetBuilder, int kind) {
        this.kind = kind;
        this.datasetBuilder = datasetBuilder;
    }

    @Override
    public final Object invoke() {

        // Kind 0 supplies the warning text, any other kind the warning icon.
        switch (kind) {
            case 0:
                // Each call fetches the resource again; nothing is cached here.
                return ((Activity) datasetBuilder.mContext).getString(com.yandex.yazeka.R.string.bro_menu_http_widget_text);
            default:
                return ((Activity) datasetBuilder.mContext).getDrawable(com.yandex.yazeka.R.drawable.bro_menu_http_widget_icon);
        }

    }
}
