/*
 * Describes the title row of the content list, with its text, text color and hidden flag, and the
 * same compare hooks as the other items.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import androidx.annotation.ColorInt

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

internal data class TitleItem(
    internal val titleText: String,
    @ColorInt internal val titleTextColor: Int,
    override val isHidden: Boolean,
) : ContentItem {

    override val type: Types
        get() = Types.Title

    override fun getUpdateFields(item: ContentItem): UpdateFields {
        // The cast throws unless item is a TitleItem; text and color map to "TITLE" and "THEME",
        // and a change in isHidden alone gives an empty set.
        item as TitleItem
        val fields = buildSet {
            if (titleText != item.titleText) add("TITLE")
            if (titleTextColor != item.titleTextColor) add("THEME")
        }
        return UpdateFields(fields)
    }

    override fun isTheSameContent(item: ContentItem): Boolean {
        // Data-class equals, so isHidden counts here even though getUpdateFields never reports it.
        return equals(item as TitleItem)
    }

    override fun isTheSameItem(item: ContentItem): Boolean {
        // Any two Title items match, whatever their text or color; their differences show up only
        // through isTheSameContent.
        return Types.Title == item.type
    }
}
