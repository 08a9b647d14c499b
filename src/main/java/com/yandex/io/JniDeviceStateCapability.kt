/*
 * Implements DeviceStateCapability by passing each setter's argument straight to a matching native
 * method, with no state kept on the Kotlin side. Proto messages are encoded to byte arrays and
 * string sets become arrays, so the native methods take only byte arrays and string arrays.
 */
package com.yandex.io

import androidx.annotation.Keep
import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TBassOptions
import ru.yandex.alice.protos.api.alicekit.events.alice_request.TAliceRequestProto.TRequest.TAdditionalOptions.TPermission

/**
 * Hands the device state to the native SDK; messages cross as encoded protobuf bytes.
 */
@Keep
class JniDeviceStateCapability : DeviceStateCapability {
    override fun setDeviceState(deviceState: TDeviceState) {
        nativeSetDeviceState(deviceState.encode())
    }

    override fun setSupportedFeatures(supportedFeatures: Set<String>) {
        // The set's iteration order becomes the array order, and an empty set sends an empty
        // array.
        nativeSetSupportedFeatures(supportedFeatures.toTypedArray())
    }

    override fun setUnsupportedFeatures(unsupportedFeatures: Set<String>) {
        nativeSetUnsupportedFeatures(unsupportedFeatures.toTypedArray())
    }

    override fun setExperiments(experiments: TExperimentsProto) {
        nativeSetExperiments(experiments.encode())
    }

    override fun setBassOptions(bassOptions: TBassOptions) {
        nativeSetBassOptions(bassOptions.encode())
    }

    override fun setPermissions(permissions: List<TPermission>) {
        // Each permission is encoded on its own, so native code gets one byte array per permission
        // in list order rather than one combined message; an empty list sends an empty array.
        nativeSetPermissions(permissions.map { it.encode() }.toTypedArray())
    }

    private external fun nativeSetDeviceState(deviceState: ByteArray)
    private external fun nativeSetSupportedFeatures(features: Array<String>)
    private external fun nativeSetUnsupportedFeatures(features: Array<String>)
    private external fun nativeSetExperiments(experiments: ByteArray)
    private external fun nativeSetBassOptions(bassOptions: ByteArray)
    private external fun nativeSetPermissions(permissions: Array<ByteArray>)
}
