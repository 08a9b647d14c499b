/*
 * Wraps a LinkedHashMap whose use depends on classId: logging its entries to a params builder,
 * testing tab group ids for membership, or looking up a group by UUID.
 */
package com.yandex.smartcam.analytics

import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

import java.util.UUID

// classId selects which of the merged lambdas this instance runs
class MapLambda(private val classId: Int, val map: LinkedHashMap<Any?, Any?>) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.classId) {
            0 -> {
                val builder = arg as ParamsBuilder
                // Every value must be a Boolean. result is 1 if any value is true and 0 for an
                // empty map, so {a=true, b=false} logs result=1, a=1, b=0.
                val result = this.map.values.any { value -> value as Boolean }
                builder.param(if (result) 1 else 0, "result")

                this.map.entries.forEach { (key, value) ->
                    key as String
                    builder.param(if (value as Boolean) 1 else 0, key)
                }
                return Unit
            }
            1 -> return this.map.containsKey((arg as TabGroup).id)
            2 -> return this.map.containsKey((arg as TabGroup).id)
            // Returns null when no entry exists for the UUID.
            3 -> return this.map.get(arg as UUID) as SyncableTabGroup?
            else -> {
                val builder = arg as ParamsBuilder
                this.map.entries.forEach { (key, value) ->
                    key as String
                    builder.param(value, key)
                }
                return Unit
            }
        }
    }
}
