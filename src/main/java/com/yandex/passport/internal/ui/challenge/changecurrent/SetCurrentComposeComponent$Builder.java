/*
 * Builds the compose component from the set-current-account properties.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public interface SetCurrentComposeComponent$Builder {
    SetCurrentComposeComponent build();

    SetCurrentComposeComponent$Builder setProperties(SetCurrentAccountProperties setCurrentAccountProperties);
}
