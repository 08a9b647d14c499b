package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter

/**
 * A row of the content list. Each comparison method takes the row to compare against.
 */
interface ContentItem {
    val type: Types

    val isHidden: Boolean

    fun isTheSameContent(other: ContentItem): Boolean

    fun isTheSameItem(other: ContentItem): Boolean

    fun getUpdateFields(other: ContentItem): UpdateFields?
}
