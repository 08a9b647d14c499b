/*
 * The two sources that can appear in an OmnibarClickLock set.
 */
package com.yandex.browser.omnibar;

public enum OmnibarClickLockSource {
    ACTIVATOR,
    TAB_SWITCHER
}
