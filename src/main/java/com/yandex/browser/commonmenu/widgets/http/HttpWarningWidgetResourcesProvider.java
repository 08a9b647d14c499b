package com.yandex.browser.commonmenu.widgets.http;

import android.content.Context;

import com.yandex.browser.omnibar.menu.widgets.http.HttpWarningResourceSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the context that the HTTP warning widget's text and icon are loaded from, and the theme
 * controller (a SwitchThemeController, cast by its reader) whose current theme picks the widget's
 * background. The text and the icon are loaded once, on first read.
 */
public final class HttpWarningWidgetResourcesProvider {

    public final Context mContext;
    public final Object mThemeController;
    public final Lazy warningText = LazyKt.lazy(new HttpWarningResourceSupplier(this, 0));
    public final Lazy warningIcon = LazyKt.lazy(new HttpWarningResourceSupplier(this, 1));

    public HttpWarningWidgetResourcesProvider(Context context, Object themeController) {
        this.mContext = context;
        this.mThemeController = themeController;
    }
}
