/*
 * Kinds of Android-side controls animation; OMNIBOX is the only value.
 */
package com.yandex.browser.tabs.controls;

public enum BrowserControlsAndroidAnimation {
    OMNIBOX;

    private BrowserControlsAndroidAnimation() {
    }
}
