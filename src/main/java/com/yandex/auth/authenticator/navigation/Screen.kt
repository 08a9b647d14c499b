package com.yandex.auth.authenticator.navigation

import com.yandex.auth.authenticator.security.MasterPassword

/**
 * Four repeated 'A' characters; internal, so visible only within this module.
 */
internal val MasterPassword.Companion.dummy get() = from(List(4) { 'A' }.joinToString(""))
