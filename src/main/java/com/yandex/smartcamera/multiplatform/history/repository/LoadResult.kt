/*
 * Carries one loaded page of history: its items, a Window, whether more items remain, and the
 * history settings.
 */
package com.yandex.smartcamera.multiplatform.history.repository

import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryItemDto
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistorySettingsDto

data class LoadResult(
    val items: List<HistoryItemDto>,
    val window: Window,
    val hasMoreItems: Boolean,
    val settings: HistorySettingsDto,
)
