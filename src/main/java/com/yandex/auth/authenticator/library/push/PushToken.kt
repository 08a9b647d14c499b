/*
 * Wraps a push token string whose value is readable only inside this module.
 */
package com.yandex.auth.authenticator.library.push

class PushToken(internal val value: String)
