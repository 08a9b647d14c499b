/*
 * Location and timezone commands share one command key, name INITIALIZED as their required launch
 * state and ask to wait for that state.
 */
package com.yandex.alice.io.sdk

import ru.yandex.alice.megamind.protos.common.TLocation

internal sealed class LocationCommand : LaunchStateAwareCommand {

    data class SetLocation(val location: TLocation) : LocationCommand()

    data class SetTimezone(val timezone: String, val offset: Int) : LocationCommand()

    override val commandKey: String
        get() = COMMAND_KEY
    override val requiredLaunchState: LaunchState
        get() = LaunchState.INITIALIZED
    override val shouldWaitForRequiredState: Boolean
        get() = true
}

private const val COMMAND_KEY = "location_command"
