/*
 * Holds a back-reference to the SessionRestarter that creates it and has no behavior of its own.
 */
package com.yandex.browser.navigation.intenthandler.sessionness;

public final class SessionRestarter$LaunchIntentListener {
    public final SessionRestarter restarter;

    public SessionRestarter$LaunchIntentListener(SessionRestarter restarter) {
        this.restarter = restarter;
    }
}
