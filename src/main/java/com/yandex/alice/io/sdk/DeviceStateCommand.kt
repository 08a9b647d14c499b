/*
 * Groups commands that share one processor key and must wait in the launch queue until the state
 * reaches INITIALIZED. Each data subclass carries a single payload, and data-class equality makes
 * two commands with equal payloads compare equal.
 */
package com.yandex.alice.io.sdk

import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TPermission

sealed class DeviceStateCommand : LaunchStateAwareCommand {

    override val commandKey: String
        get() = "device_state_command"

    override val requiredLaunchState: LaunchState
        get() = LaunchState.INITIALIZED

    override val shouldWaitForRequiredState: Boolean
        get() = true

    data class SetExperiments(val experiments: List<String>) : DeviceStateCommand()

    data class SetSupportedFeatures(val supportedFeatures: Set<String>) : DeviceStateCommand()

    data class SetUnsupportedFeatures(val unsupportedFeatures: Set<String>) : DeviceStateCommand()

    data class SetPermissions(val permissions: List<TPermission>) : DeviceStateCommand()

    data class SetBassOptions(val bassOptions: TBassOptions) : DeviceStateCommand()
}
