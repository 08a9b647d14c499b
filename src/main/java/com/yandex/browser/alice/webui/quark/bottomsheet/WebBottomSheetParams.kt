/*
 * Bottom-sheet appearance settings decoded by kotlinx.serialization, with colours kept as strings
 * in light and dark pairs.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key "top" fills topOffset and other keys match property names; no property has a default, so
 * a missing key fails decoding.
 */
@Serializable
internal data class WebBottomSheetParams(
    val backgroundColorLight: String,
    val backgroundColorDark: String,
    @SerialName("top")
    val topOffset: Int,
    val maxTopOffset: Int,
    val landscapeTopOffset: Int,
    val landscapeWidth: Int,
    val cornerRadius: Int,
    val shaftWidth: Int,
    val shaftHeight: Int,
    val shaftTopOffset: Int,
    val shaftColorLight: String,
    val shaftColorDark: String,
    val scrimColor: String
)
