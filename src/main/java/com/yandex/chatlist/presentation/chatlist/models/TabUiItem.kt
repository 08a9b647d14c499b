package com.yandex.chatlist.presentation.chatlist.models

import java.util.UUID

/**
 * Equality and hashing cover all six fields, including both providers.
 */
data class TabUiItem(
    val id: UUID,
    val title: String,
    val pageImageUrl: String,
    val thumbnailId: UUID?,
    val previewProvider: PreviewProvider,
    val pageImageProvider: PageImageProvider
)
