/*
 * Immutable Parcelable snapshot of story paging and indicator progress, storable in an Android
 * Bundle.
 */
package com.yandex.smartcamera.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesUiState(
    val pageCount: Int,
    val activePagePosition: Int,
    val indicatorsProgress: List<Float>,
    val endReached: Boolean
) : Parcelable
