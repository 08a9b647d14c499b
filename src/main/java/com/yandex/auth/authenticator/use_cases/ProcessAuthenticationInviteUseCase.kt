/*
 * Turns an authentication invite into an Account without storing it: a when over the invite's
 * subtype builds a Regular account from Other invites and a Yandex account from Yandex invites,
 * copying invite fields and filling the remaining flags with fixed values.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.invite.AuthenticationInvite
import com.yandex.auth.authenticator.models.Account

class ProcessAuthenticationInviteUseCase: UseCase<AuthenticationInvite, Account> {

    /**
     * Other invites carry no image, so image stays null.
     */
    private fun addRfcAccount(invite: AuthenticationInvite.Other) = Account.Regular(
        login = invite.login,
        issuer = invite.issuer,
        otpLength = invite.otpLength,
        secret = invite.secret,
        image = null,
        createdAt = invite.createdAt,
        creationType = invite.creationType
    )

    /**
     * Arguments are positional, so their order must match the Account.Yandex constructor; the
     * literal true and false values set flags the invite does not carry.
     */
    private fun addYandexAccount(invite: AuthenticationInvite.Yandex) = Account.Yandex(
        invite.login,
        invite.machineReadableLogin,
        invite.displayName,
        invite.uid,
        invite.pinLength,
        invite.image,
        invite.secret,
        invite.chars,
        invite.isTeam,
        false,
        false,
        invite.createdAt,
        invite.creationType,
        true,
        false
    )

    override suspend fun execute(arguments: AuthenticationInvite): Account {
        // Used as an expression without else, this when must be exhaustive, so a new invite
        // subtype needs a branch here.
        return when (arguments) {
            is AuthenticationInvite.Other -> addRfcAccount(arguments)
            is AuthenticationInvite.Yandex -> addYandexAccount(arguments)
        }
    }
}
