@file:JvmName("CapabilityDecodingExtensions")

package com.yandex.quark.platform.utils.capability

import com.squareup.wire.ProtoAdapter
import com.yandex.quark.utils.Result
import ru.yandex.alice.protos.endpoint.platform.utils.TCapability

/**
 * Kotlin form of [CapabilityDecodingKt.decodeAsCapabilityState]: decodes these bytes as a
 * capability state of the given type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.decodeAsCapabilityState(
    protoAdapter: ProtoAdapter<T>,
    type: TCapability.ECapabilityType,
): Result<T, CapabilityDecodingError> =
    CapabilityDecodingKt.decodeAsCapabilityState(this, protoAdapter, type) as Result<T, CapabilityDecodingError>
