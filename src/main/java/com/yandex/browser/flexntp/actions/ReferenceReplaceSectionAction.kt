/*
 * Serializable Action with two string ids and a string map that defaults to null when absent from
 * the input.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class ReferenceReplaceSectionAction(
    val sectionId: String,
    val targetId: String,
    val params: Map<String, String>? = null
) : Action()
