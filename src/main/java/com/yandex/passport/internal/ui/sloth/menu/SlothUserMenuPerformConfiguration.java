/*
 * Holds the command performer binder that the user menu sloth flow uses.
 */
package com.yandex.passport.internal.ui.sloth.menu;

public final class SlothUserMenuPerformConfiguration {
    public final UserMenuSlothPerformBinder userMenuSlothPerformBinder;

    public SlothUserMenuPerformConfiguration(UserMenuSlothPerformBinder userMenuSlothPerformBinder) {
        this.userMenuSlothPerformBinder = userMenuSlothPerformBinder;
    }
}
