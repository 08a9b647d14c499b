package com.yandex.browser.bootstrap;

/**
 * A state of BrowserBootstrapController. Every event does nothing unless a state handles it;
 * idleTaskTriggered answers false, so no more idle work is asked for.
 */
public abstract class BrowserBootstrapController$State {
    public void onSentryOpened() {
    }

    public void onTabsOpened() {
    }

    public void bootstrap() {
    }

    public void destroy() {
    }

    public boolean idleTaskTriggered() {
        return false;
    }

    public void nativeCreated() {
    }
}
