/*
 * Serializable action that changes one media item's visibility, defaulting to visible, with a
 * nullable cache id and an optional screen id.
 */
package com.yandex.lib.listvideoplayer.actionhandler

import com.yandex.lib.listvideoplayer.MediaItem
import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal data class ListVideoPlayerChangeVisibilityAction(
    val cacheId: String?,
    val item: MediaItem,
    val isVisible: Boolean = true,
    val screenId: String? = null,
) : Action()
