/*
 * Describes the row that switches between view modes: the current ViewMode, a group of colors and
 * the listener called with the chosen mode. getUpdateFields sorts differences into mode, listener
 * and theme keys. isTheSameContent uses full data-class equality, and isTheSameItem matches on
 * type alone, so any two selector items count as the same item.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items

import androidx.annotation.ColorInt

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode

data class ViewModeSelectorItem(
    val currentMode: ViewMode,
    @ColorInt val textColorRes: Int,
    @ColorInt val leftButtonBackground: Int,
    @ColorInt val rightButtonBackground: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val buttonsContainerColor: Int?,
    @ColorInt val buttonsContainerBackgroundRes: Int,
    @ColorInt val notSelectedButtonTextColor: Int,
    val changeModeListener: (ViewMode) -> Unit,
    override val isHidden: Boolean = false,
) : ContentItem {
    override val type: Types
        get() = Types.ViewModeSelector

    override fun getUpdateFields(item: ContentItem): UpdateFields {
        // The cast throws unless item is a ViewModeSelectorItem.
        val another = item as ViewModeSelectorItem
        val fields = buildSet {
            if (currentMode != another.currentMode) add("MODE")
            if (changeModeListener != another.changeModeListener) add("MODE_CHANGE_LISTENER")
            val theme = "THEME"
            // The when stops at the first differing color and adds "THEME" once. For example, if
            // textColorRes and backgroundColor both change, only the textColorRes branch runs, and
            // the result is still one key. The seven color fields all feed this single key. For
            // the nullable buttonsContainerColor, null against a value also counts as a change.
            when {
                textColorRes != another.textColorRes -> add(theme)
                leftButtonBackground != another.leftButtonBackground -> add(theme)
                rightButtonBackground != another.rightButtonBackground -> add(theme)
                backgroundColor != another.backgroundColor -> add(theme)
                buttonsContainerColor != another.buttonsContainerColor -> add(theme)
                buttonsContainerBackgroundRes != another.buttonsContainerBackgroundRes -> add(theme)
                notSelectedButtonTextColor != another.notSelectedButtonTextColor -> add(theme)
            }
        }
        return UpdateFields(fields)
    }

    override fun isTheSameContent(item: ContentItem): Boolean {
        // Includes the listener and isHidden, so a listener that compares unequal is enough to
        // make the content differ.
        return equals(item as ViewModeSelectorItem)
    }

    override fun isTheSameItem(item: ContentItem): Boolean {
        return Types.ViewModeSelector == item.type
    }
}
