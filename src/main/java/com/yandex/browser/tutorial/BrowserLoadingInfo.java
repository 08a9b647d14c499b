/*
 * Reports whether native loading and tab navigation are ready, as two separate checks.
 */
package com.yandex.browser.tutorial;

public interface BrowserLoadingInfo {
    boolean isNativeLoaded();

    boolean isTabNavigationReady();
}
