/*
 * javax.inject Provider that also exposes an init() step.
 */
package com.yandex.browser.signin;

import javax.inject.Provider;

public interface AccountManagerFacadeProvider extends Provider {
    void init();
}
