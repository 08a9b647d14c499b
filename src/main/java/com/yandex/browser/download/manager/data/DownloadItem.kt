/*
 * Holds what one download row shows: received and total bytes for progress, icon and label
 * resource ids, page and icon URLs, category and dates; as a data class it compares field by
 * field.
 */
package com.yandex.browser.download.manager.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.browser.download.manager.data.category.DownloadCategory
import java.util.Date

data class DownloadItem(
    override val id: String,
    val title: String,
    val subtitle: CharSequence?,
    val receivedBytes: Long,
    val totalSizeBytes: Long,
    @DrawableRes val iconRes: Int,
    val iconUrl: String?,
    val pageUrl: String,
    @StringRes val stateDescriptionRes: Int?,
    val showProgress: Boolean,
    @DrawableRes val buttonIconRes: Int,
    @StringRes val buttonDescriptionRes: Int,
    val category: DownloadCategory,
    val creationDate: Date,
    val lastOpen: Date?,
) : DownloadItemBase
