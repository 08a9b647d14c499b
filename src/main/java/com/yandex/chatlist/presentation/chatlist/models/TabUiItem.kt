package com.yandex.chatlist.presentation.chatlist.models

import android.graphics.Bitmap
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** Loads the tab's page preview. */
typealias PreviewProvider = () -> Flow<Bitmap?>

/** Loads the page's favicon at the given size in pixels. */
typealias PageImageProvider = (Int) -> Flow<Bitmap?>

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
