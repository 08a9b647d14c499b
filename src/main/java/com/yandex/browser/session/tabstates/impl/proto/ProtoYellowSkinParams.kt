/*
 * Holds three booleans for fullscreen and pull behaviour, an optional nested style and an optional
 * target tab string, encoded as protobuf via kotlinx.serialization.
 */
package com.yandex.browser.session.tabstates.impl.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Each field is written under its ProtoNumber tag, so renumbering one breaks decoding of bytes
 * written earlier; null fields are left out.
 */
@Serializable
internal data class ProtoYellowSkinParams(
    @ProtoNumber(1) val yellowSkinStyle: ProtoYellowSkinStyle?,
    @ProtoNumber(2) val ptrDisabled: Boolean,
    @ProtoNumber(3) val fullscreen: Boolean,
    @ProtoNumber(4) val collapseBntOnFullscreen: Boolean,
    @ProtoNumber(5) val hideBntOnFullscreen: Boolean,
    @ProtoNumber(6) val targetTab: String?
)
