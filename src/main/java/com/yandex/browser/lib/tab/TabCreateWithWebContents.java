/*
 * Callback run when a tab is created with ready-made web contents.
 */
package com.yandex.browser.lib.tab;

public interface TabCreateWithWebContents {
    void onTabCreateWithWebContents();
}
