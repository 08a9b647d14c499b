package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportTurboAppAuthProperties
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl

/**
 * What a turbo app's sign-in request takes: the theme of its screens, the environment, the
 * account, the app's client id and identifier, and the scopes it asks for.
 */
class TurboAppAuthProperties(
    private val theme: PassportTheme,
    private val environment: PassportEnvironmentImpl,
    private val uid: PassportUidImpl,
    private val clientId: String,
    private val turboAppIdentifier: String,
    private val scopes: List<String>,
) : PassportTurboAppAuthProperties {

    override fun getTheme(): PassportTheme = theme

    override fun getEnvironment(): PassportEnvironment = environment

    override fun getUid(): PassportUid = uid

    override fun getClientId(): String = clientId

    override fun getTurboAppIdentifier(): String = turboAppIdentifier

    override fun getScopes(): List<String> = scopes
}
