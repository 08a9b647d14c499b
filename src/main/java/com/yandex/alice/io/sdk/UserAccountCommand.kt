/*
 * Commands that supply or revoke the user's token and uid, both requiring INITIALIZED and waiting
 * for it.
 */
package com.yandex.alice.io.sdk

internal sealed class UserAccountCommand : LaunchStateAwareCommand {

    data class ProvideUserAccount(val token: String, val uid: String) : UserAccountCommand()

    /**
     * Revocation carries no data, so one object serves every call.
     */
    object RevokeUserAccount : UserAccountCommand()

    override val commandKey: String
        get() = COMMAND_KEY
    override val requiredLaunchState: LaunchState
        get() = LaunchState.INITIALIZED
    override val shouldWaitForRequiredState: Boolean
        get() = true
}

private const val COMMAND_KEY = "user_account_command"
