/*
 * Function object whose behavior is picked by classId. With 0 it tells whether a map entry's key
 * is present in the restored model map, with 1 it returns the factory's completed update for a
 * group, and with any other value it produces the group's savable form.
 */
package com.yandex.browser.lib.tab.impl.group

import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId

import io.ktor.http.QueryAppKt

class TabGroupTransform(
    private val impl: TabGroupControllerImpl,
    private val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (classId) {
            0 -> {
                val entry = it as Map.Entry<*, *>
                (impl.model.mLifecycle as Map<TabGroupId, TabGroup>).containsKey(entry.key as TabGroupId)
            }

            1 -> {
                impl.tabGroupDataFactory.completeUpdate(it as TabGroup)
            }

            else -> {
                val update = impl.tabGroupDataFactory.completeUpdate(it as TabGroup)
                val data = QueryAppKt.from(it)
                // With no update, the savable form is returned unchanged.
                if (update != null) update.apply(data) else data
            }
        }
    }
}
