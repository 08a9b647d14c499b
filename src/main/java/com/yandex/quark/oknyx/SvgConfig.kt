/*
 * Holds one list, defs, whose element type depends on the constructor that built it: a supplied
 * list, stock groups parsed from JSON, or adapter delegates with duplicates removed. Each
 * constructor records a kind code, and toString uses it to pick its output. The other methods cast
 * elements to the type they expect, so callers must only use them on an instance whose list holds
 * that type. The JSON constructor reads the "groups" array and rejects a result with no groups,
 * and writeToJSON writes the groups back under the same key.
 */
package com.yandex.quark.oknyx

import android.graphics.Path
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.browser.tabs.BaseTabController
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3` as ErrorLogger
import ru.yandex.searchplugin.widgetsapi.`StocksBlock$Data$Group` as StocksGroup

class SvgConfig internal constructor(private val kind: Int) : JSONSerializable {
    var defs: ArrayList<Any>?

    constructor(defs: ArrayList<*>?): this(NEW_OBJECT) {
        this.defs = defs as ArrayList<Any>?
    }
    constructor(json: JSONObject, logger: ErrorLogger): this(GROUPS) {
        val groups = LeftSheetDelegate.getNonNullArray("groups", json)
        val length = groups.length()
        val result = ArrayList<Any>(length)
        for (i in 0 until length) {
            try {
                // optJSONObject returns null for missing or non-object entries, which are skipped
                // without logging; a JSONException while parsing a group is logged and that group
                // dropped.
                val group = groups.optJSONObject(i) ?: continue
                result.add(StocksGroup(group, logger))
            } catch (e: JSONException) {
                logger.logError(e)
            }
        }
        defs = result
        // The check runs after parsing, so an empty array, or one whose entries are all skipped or
        // fail, throws.
        if (!(result.size >= 1)) throw IllegalArgumentException("groups does not meet condition groups.size() >= 1")
    }

    constructor(rules: Array<AdapterDelegate>) : this(EXTRACT) {
        defs = ArrayList()
        for (rule in rules) {
            // contains compares with equals, so each equal rule is kept once, in first-seen order.
            if (!defs!!.contains(rule)) {
                defs!!.add(rule)
            }
        }
    }

    /**
     * Runs before each secondary constructor body, which then replaces defs. For kind FORM defs
     * starts null, and every method below uses !!, so each one throws NullPointerException until
     * defs is set.
     */
    init {
        defs = when (kind) {
            FORM -> null
            else -> ArrayList<Any>()
        }
    }

    // The CSS rule list (add, addAll) and the trim-path list (apply) were copies of the SVG and
    // animation libraries' internals merged here; no file creates them or calls them: cut.

    fun commit() {
        // Destroys every queued tab controller, then empties the list so a later commit does not
        // destroy them again.
        if (defs!!.isNotEmpty()) {
            for (delegate in defs!!) {
                (delegate as BaseTabController).destroyTab()
            }
        }
        defs!!.clear()
    }

    fun destroy(delegate: BaseTabController) {
        // Records the call stack where the controller was marked, then queues it until the next
        // commit.
        delegate.mMarkForDestroyStack = Exception()
        defs!!.add(delegate)
    }

    fun getItemViewType(position: Int, items: List<Any?>): Int {
        // Returns the index of the first delegate that accepts the item, and onBindViewHolder uses
        // that index as the view type to find the delegate. With delegates A and B where only B
        // matches, the result is 1; when none match it is 0.
        var result = 0
        for (delegate in defs!!) {
            if ((delegate as AdapterDelegate).isForItem(items[position], items, position) == true) {
                return result
            }
            result++
        }
        return 0
    }

    fun onBindViewHolder(itemList: List<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any> = emptyList() , viewType :Int = Int.MIN_VALUE) {
        // Int.MIN_VALUE marks the view type as not passed, so the holder's own view type is used.
        val vt = if (viewType == Int.MIN_VALUE) holder.itemViewType else viewType
        val delegate: AdapterDelegate = defs!![vt] as AdapterDelegate
        val viewHolder = holder as AdapterDelegateViewHolder
        // The item is set on the holder before its bind callback runs with the payloads; a null
        // callback skips binding.
        viewHolder.mItem = itemList[position]
        viewHolder.mBind?.invoke(payloads)
    }

    override fun toString(): String {
        when (kind) {
            // Example: two groups print as "groups=" followed by each group's toString, joined by
            // "; ".
            GROUPS -> return "groups=" + defs!!.joinToString("; ")
            else -> return super.toString()
        }
    }

    override fun writeToJSON(): JSONObject {
        val result = JSONObject()
        val groups = JSONArray()
        for (group in defs!!) {
            groups.put((group as StocksGroup).writeToJSON())
        }
        result.put("groups", groups)
        return result
    }

    companion object {
        const val NEW_OBJECT = 0
        const val FORM = 2
        const val EXTRACT = 7
        const val GROUPS = 8

    }
}
