/*
 * Describes one ThesisVideo row of the content list: a thesis, its text color, an optional touch
 * handler and a hidden flag. Rows are compared by identity in isTheSameItem, then by content in
 * isTheSameContent, and getUpdateFields names the parts that differ as string keys.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import android.view.MotionEvent
import androidx.annotation.ColorInt

import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Thesis` as Thesis
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

internal data class ThesisVideoItem(
    val thesis: Thesis,
    @ColorInt internal val thesisTextColor: Int,
    internal val touch: ((MotionEvent) -> Boolean)?,
    override val isHidden: Boolean,
) : ContentItem {

    override val type: Types
        get() = Types.ThesisVideo

    /**
     * The cast throws unless item is a ThesisVideoItem. Yields up to three keys; e.g. only a new
     * color gives {"THEME"}, and a change in isHidden alone gives an empty set.
     */
    override fun getUpdateFields(item: ContentItem): UpdateFields {
        item as ThesisVideoItem
        val fields = buildSet {
            if (thesis.text != item.thesis.text) add("TEXT")
            if (touch != item.touch) add("TOUCH")
            if (thesisTextColor != item.thesisTextColor) add("THEME")
        }
        return UpdateFields(fields)
    }

    override fun isTheSameContent(item: ContentItem): Boolean {
        item as ThesisVideoItem
        // Unlike data-class equals, this ignores isHidden and every thesis field other than text.
        return thesis.text == item.thesis.text &&
                thesisTextColor == item.thesisTextColor &&
                touch == item.touch
    }

    override fun isTheSameItem(item: ContentItem): Boolean {
        // The type check runs first, so the cast is reached only for ThesisVideo items; a touch
        // handler that compares unequal makes the rows count as different items even with the same
        // thesis id.
        return Types.ThesisVideo == item.type &&
                thesis.id == (item as ThesisVideoItem).thesis.id &&
                touch == item.touch
    }
}
