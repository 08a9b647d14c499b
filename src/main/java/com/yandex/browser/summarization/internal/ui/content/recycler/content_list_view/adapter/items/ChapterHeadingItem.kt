/*
 * Describes a chapter title row for list diffing. Any two of these count as the same item because
 * only the type is compared, full equality decides whether the content changed, and
 * getUpdateFields names the parts to redraw.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

internal data class ChapterHeadingItem(
    val titleText: String,
    val textColor: Int,
    override val isHidden: Boolean,
) : ContentItem {

    override val type: Types
        get() = Types.ChapterHeading

    override fun getUpdateFields(item: ContentItem): UpdateFields {
        // Throws if item is another ContentItem type. A change in isHidden alone gives an empty
        // set, while isTheSameContent still reports a difference.
        val timecodeHeadingItem = item as ChapterHeadingItem
        return UpdateFields(
            buildSet {
                if (this@ChapterHeadingItem.titleText != timecodeHeadingItem.titleText) {
                    add("TITLE")
                }
                if (this@ChapterHeadingItem.textColor != timecodeHeadingItem.textColor) {
                    add("THEME")
                }
            }
        )
    }

    override fun isTheSameItem(item: ContentItem): Boolean =
        this.type == item.type

    override fun isTheSameContent(item: ContentItem): Boolean = equals(item as ChapterHeadingItem)

}
