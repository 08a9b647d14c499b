@file:JvmName("NativeStateProto")

package com.yandex.browser.session.tabstates.impl.proto

import com.yandex.browser.session.tabstates.api.params.NativeState

/** The state's bytes and their decompressed size, in the form the tab state protos store. */
fun NativeState.toProto(): ProtoNativeState = ProtoNativeState(chromiumState, decompressedSize)
