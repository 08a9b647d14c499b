package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.properties.UserMenuProperties;

/**
 * Gives a user menu activity its UI controller, its UserMenuProperties and the processor for its
 * requests.
 */
public interface UserMenuActivityComponent {
    UserMenuUiController getUiController();

    UserMenuProperties getUserMenuProperties();

    UserMenuRequestsProcessor getUserMenuRequestsProcessor();
}
