/*
 * A data class, so intents with equal invites compare equal and hash alike.
 */
package com.yandex.auth.authenticator.store.main.intents

import com.yandex.auth.authenticator.invite.AuthenticationInvite

internal object AuthenticationIntents {
    data class RegisterAuthenticationInvite(val invite: AuthenticationInvite) : MainIntent
}
