package com.yandex.searchapp.authenticator.activity

import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner
import com.yandex.auth.authenticator.library.deps.YandexKeyEntryPointDeps
import com.yandex.auth.authenticator.library.deps.YandexKeyThemeProvider

/** What the authenticator activity hands its entry point. */
class AuthenticatorEntryPointDeps(
    override val passportLoginImplementationOwner: PassportLoginImplementationOwner,
    override val themeProvider: YandexKeyThemeProvider?,
    override val windowFocusChangedEventOwner: WindowFocusChangedEventOwner,
) : YandexKeyEntryPointDeps
