package com.yandex.browser.lib.slidepanel.protect

import com.yandex.browser.download.manager.data.stats.DownloadMemoryStats
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuState
import kotlinx.collections.immutable.toImmutableList

/**
 * Two-argument suspend combiners selected by [classId]:
 * 0 pairs a string with a flag, 1 drops the stats while the flag is set,
 * 2 builds a [MenuState] from the flag and the menu items.
 */
class ProtectSuspendLambda(private val classId: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        // The argument types depend on classId, and passing the wrong types throws
        // ClassCastException.
        when (classId) {
            0 -> {
                val text = first as String
                val flag = second as Boolean
                return Pair(text, flag)
            }
            1 -> {
                val stats = first as DownloadMemoryStats
                val flag = second as Boolean
                // While the flag is true, the stats are replaced by null.
                return if (flag) null else stats
            }
            else -> {
                val flag = first as Boolean
                val items = second as List<*>
                // Sized to the item count. Every item must be a ComposeMenuItem.
                val menuItemData = ArrayList<Any?>(items.size)
                for (item in items) {
                    menuItemData.add((item as ComposeMenuItem).menuItemData)
                }
                return MenuState(flag, menuItemData.toImmutableList())
            }
        }
    }
}
