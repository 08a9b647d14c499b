@file:JvmName("NativeStateProto")

package com.yandex.browser.session.tabstates.impl.proto

import com.yandex.browser.session.tabstates.api.params.NativeState
import org.chromium.content_public.browser.UserAgentOverrideParams

/** The state's bytes and their decompressed size, in the form the tab state protos store. */
fun NativeState.toProto(): ProtoNativeState = ProtoNativeState(chromiumState, decompressedSize)

/** The stored user agent override back as the engine's params. */
internal fun ProtoUserAgentParams.toParcelable(): UserAgentOverrideParams =
    UserAgentOverrideParams(baseType, productComponents)
