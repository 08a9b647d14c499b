/*
 * Passes account commands to the account handler from DirectiveUtils, which either receives the
 * token and uid or revokes them.
 */
package com.yandex.alice.io.sdk

import com.yandex.io.DirectiveUtils

internal class UserAccountCommandProcessor : CommandProcessor {
    override suspend fun perform(command: IOSdkCommand) {
        with(DirectiveUtils.accountHandler) {
            // The cast throws if a command that is not an account command is routed here.
            when (val command = command as UserAccountCommand) {
                is UserAccountCommand.ProvideUserAccount -> provideUserAccountInfo(
                    command.token,
                    command.uid
                )

                is UserAccountCommand.RevokeUserAccount -> revokeUserAccountInfo()
            }
        }
    }
}
