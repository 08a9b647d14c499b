package com.yandex.browser.bootstrap;

/**
 * Terminal state. It overrides nothing, so every later event gets the base state's behaviour.
 */
public final class BrowserBootstrapController$Destroyed extends BrowserBootstrapController$State {
    public BrowserBootstrapController$Destroyed() {
        super();
    }
}
