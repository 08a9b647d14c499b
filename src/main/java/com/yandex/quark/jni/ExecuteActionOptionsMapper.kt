/*
 * Converts the internal execute-action options into the protobuf form that the native execute
 * calls take.
 */
package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.alice.action.UniproxyOptions
import com.yandex.quark.proto.quark.ExecuteActionOptions
import okio.ByteString

internal fun UniproxyOptions.toProto(): ExecuteActionOptions.UniproxyOptions {
    return ExecuteActionOptions.UniproxyOptions(false, ByteString.EMPTY)
}
/**
 * Fills only uniproxy_options, taken from the nested uniproxyOptions.
 */
internal fun com.yandex.quark.contracts.internal.alice.action.ExecuteActionOptions.toProto(): ExecuteActionOptions {
    return ExecuteActionOptions(
        uniproxy_options = uniproxyOptions.toProto()
    )
}
