/*
 * Flags recorded by bootstrap in state 0 about how the browser opened.
 */
package com.yandex.browser.bootstrap;

public final class BrowserBootstrapState {
    public boolean mInitialized;
    public boolean mIsBrowserOpenInSuggest;
    public boolean mIsBrowserOpenWithTab;
}
