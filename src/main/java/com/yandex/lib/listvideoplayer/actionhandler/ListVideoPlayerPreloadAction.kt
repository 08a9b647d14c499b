/*
 * Defines a serializable Action that carries a list of media items to preload, with optional cache
 * id, screen id and count.
 */
package com.yandex.lib.listvideoplayer.actionhandler

import com.yandex.lib.listvideoplayer.MediaItem
import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Properties with default values may be left out of the encoded form, and then decode to those
 * defaults.
 */
@Serializable
public data class ListVideoPlayerPreloadAction(
    val cacheId: String?,
    val items: List<MediaItem>,
    val screenId: String? = null,
    val isInitialItems: Boolean = false,
    val preloadItemsCount: Int? = null
) : Action()
