/*
 * Serializable action that sets a visibility flag, defaulting to visible, optionally for a single
 * screen id.
 */
package com.yandex.lib.listvideoplayer.actionhandler

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal data class ListVideoPlayerChangeScreenVisibilityAction(
    val isVisible: Boolean = true,
    val screenId: String? = null,
) : Action()
