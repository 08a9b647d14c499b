/*
 * Tracks the active tab group as live data and records each activation in a history. Activation
 * sources are later undone by rolling that history back. The history decides which group becomes
 * active again, and getLastValues reads the groups back from it.
 */
package com.yandex.browser.lib.tab.impl.group

import androidx.lifecycle.SafeLiveData
import com.yandex.browser.coldstart.ColdStartStateHolder
import com.yandex.browser.lib.tab.impl.group.history.ActiveTabGroupHistory
import com.yandex.browser.lib.tab.impl.group.history.ActiveTabGroupHistory.Item
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.isSavable
import com.yandex.yatagan.Optional

class ActiveTabGroupController(
    internal val tabGroupController: Optional<TabGroupControllerImpl>,
    internal val activeGroupHistory: ActiveTabGroupHistory,
    coldStartState: Optional<ColdStartStateHolder>,
    activeGroupHolder: Optional<ActiveTabGroupHolder>,
) : ActiveTabGroupId {

    /**
     * Starts from the group saved in the cold start state, or the default group if there is none.
     */
    private val _liveId = SafeLiveData<TabGroupId>(
        coldStartState.value?.mColdStartState
            ?.mGroupState?.id
            ?: DefaultTabGroupId.INSTANCE
    )

    private var lastSavableValue = _liveId.value
        .also {
            assert(it.isSavable)
        }

    init {
        // The observer is never removed, so the holder hears every change for as long as this live
        // data exists.
        activeGroupHolder.value?.let { holder ->
            _liveId.observeForever {
                holder.onActiveGroupChanged(this, it)
            }
        }
    }

    private val immutableLiveValue = _liveId.toImmutable()

    /**
     * Every call is added to the history, even a repeated id; live data is only written when the
     * id differs.
     */
    override fun activate(id: TabGroupId, source: Int) {
        val currentActive = _liveId.value
        val item = Item(id, source)
        activeGroupHistory.add(item)
        if (id != currentActive) {
            _liveId.value = id
            if (id.isSavable) {
                lastSavableValue = id
            }
        }
    }

    /**
     * With a fallback, the fallback is activated under the rolled-back item's source. Otherwise
     * that item is added back to the history and its group made live directly. An empty history
     * falls back to the default group.
     */
    override fun deactivateSource(fallbackId: TabGroupId?) {
        val prevItem = activeGroupHistory.rollbackBySource()
        if (prevItem != null) {
            if (fallbackId != null) {
                activate(fallbackId, prevItem.source)
            } else {
                run {
                    activeGroupHistory.add(prevItem)
                    val prevId = prevItem.groupId
                    if (prevId != _liveId.value) {
                        _liveId.value = prevId
                        if (prevId.isSavable) {
                            lastSavableValue = prevId
                        }
                    }
                }
            }
        } else {
            val prevId = DefaultTabGroupId.INSTANCE
            if (prevId != _liveId.value) {
                _liveId.value = prevId
                if (prevId.isSavable) {
                    lastSavableValue = prevId
                }
            }
        }
    }

    /**
     * Falls back to the current live id when the history returns null.
     */
    override fun getLastValues(): Iterable<TabGroupId> {
        return activeGroupHistory.getGroups()
            ?: listOf(_liveId.value)
    }

    override fun getLiveValue() = immutableLiveValue
}
