/*
 * Describes one heading row of the content list and tells the list's diffing how it differs from
 * an earlier version of itself. isTheSameItem matches two rows by type and id, and
 * isTheSameContent compares every shown field. getUpdateFields names each changed part with a
 * string key, so only those parts need to be redrawn.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.isTheSameList
import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode

internal data class HeadingItem(val id: String,
                       val text: CharSequence,
                       val timeCode: String,
                       val isActive: Boolean,
                       val contentDescription: String?,
                       val textColorRes: Int,
                       val timeCodeBackgroundDrawable: Int,
                       val timeCodeTextColors: Int,
                       val collapseBackgroundDrawable: Int,
                       val collapseTintColors: Int,
                       val backgroundDrawableRes: Int,
                       val click: ThesisClickParams?,
                       val viewMode: ViewMode,
                       val onViewModeClick: ((String, ViewMode) -> Unit)?,
                       val videoTheses: List<ThesisVideoItem>,
                       override val isHidden: Boolean) : ContentItem {

    /**
     * Fixed for every heading row; isTheSameItem compares it before comparing ids.
     */
    override val type: Types get() = Types.Heading

    override fun getUpdateFields(item: ContentItem): UpdateFields? {
        // The cast throws if a row of another class is passed, so callers must only compare two
        // headings.
        item as HeadingItem

        // The set is always wrapped and returned, never null; when nothing differs the
        // UpdateFields holds an empty set.
        return buildSet {
            // Text and contentDescription share one key, so a change to either one redraws both
            // under "TEXT".
            if (text != item.text || contentDescription != item.contentDescription)
                add("TEXT")

            if (timeCode != item.timeCode)
                add("TIME_CODE")

            if (isActive != item.isActive)
                add("IS_ACTIVE")

            if (click != item.click)
                add("CLICK")

            if (viewMode != item.viewMode)
                add("VIEW_MODE")

            // Function values are compared with equals, so passing a different function instance
            // counts as a change even if it behaves the same.
            if (onViewModeClick != item.onViewModeClick)
                add("VIEW_MODE_CLICK")

            // isTheSameContent uses the same isTheSameList check, so both methods agree
            // about the list.
            if (!isTheSameList(videoTheses, item.videoTheses))
                add("THESIS_LIST")

            // Six resource fields fold into one key; for example, if only backgroundDrawableRes
            // differs, the result is just {"THEME"}.
            if (textColorRes != item.textColorRes ||
                timeCodeBackgroundDrawable != item.timeCodeBackgroundDrawable ||
                timeCodeTextColors != item.timeCodeTextColors ||
                collapseBackgroundDrawable != item.collapseBackgroundDrawable ||
                collapseTintColors != item.collapseTintColors ||
                backgroundDrawableRes != item.backgroundDrawableRes) {
                add("THEME")
            }
        }.let(::UpdateFields)
    }

    /**
     * Checks the same fields as getUpdateFields, so it is false exactly when that set would be
     * non-empty; id and isHidden are compared by neither.
     */
    override fun isTheSameContent(item: ContentItem): Boolean {
        item as HeadingItem

        return text == item.text &&
                timeCode == item.timeCode &&
                isActive == item.isActive &&
                contentDescription == item.contentDescription &&
                isTheSameList(videoTheses, item.videoTheses) &&
                textColorRes == item.textColorRes &&
                timeCodeBackgroundDrawable == item.timeCodeBackgroundDrawable &&
                timeCodeTextColors == item.timeCodeTextColors &&
                collapseBackgroundDrawable == item.collapseBackgroundDrawable &&
                collapseTintColors == item.collapseTintColors &&
                backgroundDrawableRes == item.backgroundDrawableRes &&
                click == item.click &&
                onViewModeClick == item.onViewModeClick &&
                viewMode == item.viewMode
    }

    /**
     * A different type returns false before the cast runs, so a non-heading row never reaches it.
     */
    override fun isTheSameItem(item: ContentItem): Boolean =
        type == item.type && id == (item as HeadingItem).id
}
