/*
 * Supplies the themed ContextThemeWrapper that InfoBarContainerHolder uses to build infobar views.
 */
package com.yandex.browser.lib.tab.impl;

import android.view.ContextThemeWrapper;

public interface InfoBarThemeContextProvider {
    ContextThemeWrapper getContext();
}
