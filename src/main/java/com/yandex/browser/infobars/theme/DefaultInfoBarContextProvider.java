/*
 * Supplies info bars with a context that always carries the light palette theme, whatever the
 * dark-theme state. The wrapper is built once from the activity, and every getContext call returns
 * that same instance.
 */
package com.yandex.browser.infobars.theme;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.yandex.browser.lib.tab.impl.InfoBarThemeContextProvider;
import com.yandex.yazeka.R;

/**
 * Provides a light-themed context for info bars.
 */
public final class DefaultInfoBarContextProvider implements InfoBarThemeContextProvider {

    public final ContextThemeWrapper context;

    public DefaultInfoBarContextProvider(final Activity activity) {
        context = new ContextThemeWrapper(activity, R.style.PaletteColorsThemeLight);
    }

    @Override
    public final ContextThemeWrapper getContext() {
        return context;
    }
}
