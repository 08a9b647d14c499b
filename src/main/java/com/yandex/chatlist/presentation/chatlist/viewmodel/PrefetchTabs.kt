package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * When tab thumbnails come into view, so that their previews are loaded.
 *
 * @param visibleThumbnailIds the ids of the visible thumbnails
 */
data class PrefetchTabs(
    val visibleThumbnailIds: List<*>
) : ChatListViewModel.Event()
