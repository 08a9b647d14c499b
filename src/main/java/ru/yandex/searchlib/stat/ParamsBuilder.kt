/*
 * Holds an insertion-ordered map whose contents and meaning depend on a type fixed by the
 * constructor: string-keyed parameters, tabs keyed by id, or serializer entries keyed by name.
 * addParam and addParams fill a parameter map, recoverTabFolders rebuilds tab linkage from a tab
 * map, and select reads a serializer entry.
 */
package ru.yandex.searchlib.stat

import com.yandex.browser.session.session2.db.`TabFolderRecovery$Linking` as Linking
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabLinking
import com.yandex.feedsdk.animations.AnimationDescriptor
import core.kotlinx.parser.polymorphic.SerializerSelector
import kotlinx.serialization.KSerializer
import java.util.UUID

// type: 0 - plain parameters, 1 - tabs keyed by their id, 2 - animation serializer factories keyed by name
class ParamsBuilder private constructor(
    @JvmField val mParams: LinkedHashMap<Any?, Any?>,
    private val type: Int
) : SerializerSelector {
    /**
     * Type 1: tabs keyed by their id, in the map's order; recoverTabFolders reads them.
     */
    constructor(tabsById: Map<*, *>) : this(LinkedHashMap<Any?, Any?>(tabsById), 1)
    constructor() : this(LinkedHashMap<Any?, Any?>(), 0)
    constructor(slots: Int) : this(LinkedHashMap<Any?, Any?>(slots), 0)
    internal constructor(descriptors: ArrayList<AnimationDescriptor>) : this(
        descriptors.associateTo(LinkedHashMap<Any?, Any?>()) { "GenericAnimation" to it.serializer },
        2
    )

    fun addParam(value: Any?, key: String) {
        mParams[key] = value
    }

    fun addParams(builder: ParamsBuilder) {
        // Copies every entry of the other builder and overwrites equal keys; each key must be a
        // non-null String or the cast throws.
        builder.mParams.forEach { addParam(it.value, it.key as String) }
    }

    fun recoverTabFolders(): ArrayList<TabLinking> {
        // Every value must be a TabEntity. Each tab with no previous link starts a chain, which is
        // followed through next ids used as map keys. Each chain is processed on its own, and the
        // results are appended in head order.
        val heads = mParams.values.map { it as TabEntity }.filter { it.previous == null }
        return heads.flatMapTo(ArrayList()) { head ->
            val nodes = mutableListOf(head)
            var id = head.next
            while (id != null) {
                val tab = mParams[id] as TabEntity?
                if (tab != null) {
                    id = tab.next
                    nodes.add(tab)
                } else {
                    // a link to a missing tab ends the chain
                    id = null
                }
            }

            // Tabs are grouped by runs of folderId. Each run of tabs with a null folderId shares
            // one random UUID, and a later run with an earlier folder's id joins that folder's
            // list.
            var folderId = UUID(0L, 0L)
            var previousFolderId: UUID? = UUID(0L, 0L)
            val links = linkedMapOf<UUID, MutableList<Linking>>()

            for (n in nodes) {
                val id = n.id
                val curFolderId = n.folderId
                if (curFolderId!= previousFolderId) {
                    previousFolderId = curFolderId
                    folderId = curFolderId?: UUID.randomUUID()
                }
                val linkedTabs = links.getOrPut(folderId) {mutableListOf()}

                if (linkedTabs.isEmpty()) {
                    val link = Linking(id, null)
                    linkedTabs += link
                    continue
                }

                // Links the tab after the folder's last tab, e.g. folder [t1] plus t2 gives
                // t1.next=t2 and t2.previous=t1.
                val currentTab = linkedTabs.last()
                currentTab.next = id

                val link = Linking(id, currentTab.id)
                linkedTabs += link
            }

            var folderPrev: Linking? = null

            // Joins folders in first-seen order: each folder's first tab points back to the
            // previous folder's last tab and that tab points forward to it, so the flattened
            // result forms one chain.
            for (entry in links) {
                val l = entry.value

                if (folderPrev != null) {
                    entry.value.first().previous = folderPrev.id
                    folderPrev.next = entry.value.first().id
                }
                folderPrev = l.last()
            }

            links.values.flatMap { list ->
                list.map { item -> TabLinking(item.id, item.previous, item.next) }
            }
        }
    }

    /**
     * Treats the entry under className as a no-argument factory, calls it and casts the result; a
     * missing entry yields null.
     */
    override fun select(className: String?): KSerializer<*>? =
        (mParams[className] as (() -> Any?)?)?.let { it() as KSerializer<*>? }

    /**
     * Only the plain-parameter type prints its map contents.
     */
    override fun toString(): String = when (type) {
        0 -> mParams.toString()
        else -> super.toString()
    }
}
