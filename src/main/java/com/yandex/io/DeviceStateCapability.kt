/*
 * Declares setters through which a host pushes the device's state, feature sets, experiments,
 * options and permissions to the assistant. Each setter takes a whole value, and no getters are
 * declared.
 */
package com.yandex.io

import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TPermission

/**
 * The device's state as the assistant sees it: features, experiments, options and permissions.
 */
interface DeviceStateCapability {
    fun setDeviceState(deviceState: TDeviceState)

    /**
     * Supported and unsupported features are passed as separate sets of feature names.
     */
    fun setSupportedFeatures(supportedFeatures: Set<String>)

    fun setUnsupportedFeatures(unsupportedFeatures: Set<String>)

    fun setExperiments(experiments: TExperimentsProto)

    fun setBassOptions(bassOptions: TBassOptions)

    fun setPermissions(permissions: List<TPermission>)
}
