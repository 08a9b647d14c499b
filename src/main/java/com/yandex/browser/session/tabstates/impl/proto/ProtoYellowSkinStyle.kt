/*
 * Holds colour integers and a light status bar flag as a protobuf message nested inside
 * ProtoYellowSkinParams under tag 1.
 */
package com.yandex.browser.session.tabstates.impl.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Tags must stay fixed for previously encoded bytes to decode; a null webViewBackgroundColor is
 * omitted when encoding.
 */
@Serializable
internal data class ProtoYellowSkinStyle (
    @ProtoNumber(1) val statusBarAndOmniboxBackgroundColor: Int,
    @ProtoNumber(2) val omniboxTextColor: Int,
    @ProtoNumber(3) val omniboxButtonsColor: Int,
    @ProtoNumber(4) val omniboxInputColor: Int,
    @ProtoNumber(5) val isLightStatusBarTheme: Boolean,
    @ProtoNumber(6) val webViewBackgroundColor: Int?
)
