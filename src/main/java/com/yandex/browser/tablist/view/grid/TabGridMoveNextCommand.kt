package com.yandex.browser.tablist.view.grid

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import java.util.UUID

/**
 * The "move next" accessibility action of a tab grid item: swaps the tab with the one after it.
 * Nothing moves when the tab is unknown or last, but the action still counts as handled.
 */
class TabGridMoveNextCommand(
    private val controller: TabGridAccessibilityController,
    private val tabId: UUID,
) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val positions = controller.getTabPositionWithNext(tabId)
        val from = (positions.first as Number).toInt()
        val to = (positions.second as Number).toInt()
        if (from != -1 && to != -1) {
            controller.adapter.moveTab(from, to)
        }
        return true
    }
}
