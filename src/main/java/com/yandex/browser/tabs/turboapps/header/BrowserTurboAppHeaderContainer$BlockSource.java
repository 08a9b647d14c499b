/*
 * Keys of the header container's Barrier; any set key blocks the header.
 */
package com.yandex.browser.tabs.turboapps.header;

public enum BrowserTurboAppHeaderContainer$BlockSource {
    FULLSCREEN,
    SENTRY,
    TAB_SWITCHER,
    NOT_REQUESTED
}
