/*
 * Wraps an optional profile login migration controller, injected as a Yatagan Optional that may be
 * empty.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import com.yandex.yatagan.Optional;

public final class WelcomeTabSupressor {
    public final Optional profileLoginMigrationController;

    public WelcomeTabSupressor(Optional optional) {
        this.profileLoginMigrationController = optional;
    }
}
