/*
 * Date group header that sits among the download rows in one list.
 */
package com.yandex.browser.download.manager.data

import java.util.Date

data class DateItem(
    override val id: String,
    val date: Date
) : DownloadItemBase
