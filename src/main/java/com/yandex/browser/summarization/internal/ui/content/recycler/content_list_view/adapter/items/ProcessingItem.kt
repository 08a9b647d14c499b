/*
 * Describes a processing row holding its text and colour, and compares it with another such row.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

data class ProcessingItem(val text: String,
                          val textColor: Int,
                          override val isHidden: Boolean) : ContentItem {

    override val type: Types get() = Types.Processing

    /**
     * Only text (key TITLE) and textColor (key THEME) are tracked, so an unchanged pair yields an
     * empty set.
     */
    override fun getUpdateFields(item: ContentItem): UpdateFields? {
        item as ProcessingItem

        return buildSet {
            if (text != item.text)
                add("TITLE")

            if (textColor != item.textColor)
                add("THEME")
        }.let(::UpdateFields)
    }

    /**
     * Data class equals also covers isHidden, so two items differing only in isHidden are unequal
     * content but still get an empty update set.
     */
    override fun isTheSameContent(item: ContentItem): Boolean = equals(item as ProcessingItem)
    /**
     * Matches on type alone, so any two processing items count as the same row.
     */
    override fun isTheSameItem(item: ContentItem): Boolean = type == item.type
}
