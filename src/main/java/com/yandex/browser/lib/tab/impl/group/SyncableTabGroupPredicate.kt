/*
 * Predicate that accepts only SyncableTabGroup instances; null and any other value yield false.
 */
package com.yandex.browser.lib.tab.impl.group

import com.yandex.browser.lib.tab.params.group.SyncableTabGroup

object SyncableTabGroupPredicate : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is SyncableTabGroup
    }
}
