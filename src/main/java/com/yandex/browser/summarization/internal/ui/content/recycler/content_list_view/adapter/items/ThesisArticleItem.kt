/*
 * Describes a list row for one article thesis, with its text colour, bullet tint and optional
 * click parameters. isTheSameItem matches rows by thesis id. isTheSameContent and getUpdateFields
 * look only at the thesis text, the two colour fields and click, so a change to any other thesis
 * field goes undetected by both.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Thesis`
import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import com.yandex.browser.summarization.internal.ui.content.ThesisContent
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields

data class ThesisArticleItem(val thesis: `ThesisContent$Thesis`,
                             val thesisTextColor: Int,
                             val bulletTintColorRes: Int,
                             val click: ThesisClickParams?,
                             override val isHidden: Boolean) : ContentItem {

    override val type: Types get() = Types.ThesisArticle

    /**
     * The cast throws for any item that is not a ThesisArticleItem. A change to either colour
     * field adds THEME once, so a new text together with a new bullet tint gives {"TEXT",
     * "THEME"}.
     */
    override fun getUpdateFields(item: ContentItem): UpdateFields? {
        item as ThesisArticleItem

        return buildSet {
            if (thesis.text != item.thesis.text)
                add("TEXT")

            if (click != item.click)
                add("CLICK")

            if (thesisTextColor != item.thesisTextColor ||
                bulletTintColorRes != item.bulletTintColorRes) {
                add("THEME")
            }
        }.let(::UpdateFields)
    }

    override fun isTheSameContent(item: ContentItem): Boolean {
        item as ThesisArticleItem

        return thesis.text == item.thesis.text &&
                thesisTextColor == item.thesisTextColor &&
                bulletTintColorRes == item.bulletTintColorRes &&
                click == item.click
    }

    override fun isTheSameItem(item: ContentItem): Boolean {
        // Items whose type differs are rejected before the cast is reached.
        return type == item.type && thesis.id == (item as ThesisArticleItem).thesis.id
    }
}
