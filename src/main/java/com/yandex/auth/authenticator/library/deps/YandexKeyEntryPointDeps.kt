/*
 * Bundles the host-supplied login owner, optional theme provider and window focus source.
 */
package com.yandex.auth.authenticator.library.deps

interface YandexKeyEntryPointDeps {
    val passportLoginImplementationOwner: PassportLoginImplementationOwner
    val themeProvider: YandexKeyThemeProvider?
    val windowFocusChangedEventOwner: WindowFocusChangedEventOwner
}
