/*
 * Gives a provider of the session object.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import javax.inject.Provider;

public interface SetCurrentAccountComponent {
    Provider getSessionProvider();
}
