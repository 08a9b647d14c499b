/*
 * Holds only a final back-reference to the router that creates and registers it.
 */
package com.yandex.browser.passman;

public final class PasswordFormAuthorizationRouterObserver {

    public PasswordFormAuthorizationRouterObserver(PasswordFormAuthorizationRouter router) {
        this.router = router;
    }

    public final PasswordFormAuthorizationRouter router;
}
