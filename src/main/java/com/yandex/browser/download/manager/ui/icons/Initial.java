/*
 * Carries no data, so the single shared INSTANCE serves every use.
 */
package com.yandex.browser.download.manager.ui.icons;

public final class Initial {
    public static final Initial INSTANCE = new Initial();
}
