package com.yandex.browser.session.session2.db

import androidx.room.util.DBUtil
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabSessionEntity
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

public class SessionDatabaseFacade(@JvmField val nextAccessOrder: SafePdfLoader) {

    // Moves the linked chain of tabs from first to last before or after target.
    private suspend fun moveTabsInTransaction(database: SessionDatabase, first: UUID, last: UUID, target: UUID, before: Boolean) {
        val firstTab = database.tab().tabById(first) ?: run {
            if (!DBUtil.assertsAreIgnored()) Objects.toString(first)
            return
        }
        val lastTab = database.tab().tabById(last) ?: run {
            if (!DBUtil.assertsAreIgnored()) Objects.toString(last)
            return
        }
        val targetTab = database.tab().tabById(target) ?: run {
            if (!DBUtil.assertsAreIgnored()) Objects.toString(target)
            return
        }

        // A chain already sitting directly before or after the target needs no change, so the move
        // ends here.
        if (before && targetTab.previous == lastTab.id) return
        if (!before && targetTab.next == firstTab.id) return

        // Joining the chain's outer neighbours first closes the gap it leaves behind.
        firstTab.previous?.let { database.tab().updateNextTabId(it, lastTab.next) }
        lastTab.next?.let { database.tab().updatePreviousTabId(it, firstTab.previous) }

        // With before = true and target T whose previous is P, the chain is spliced in as P,
        // first…last, T. A null neighbour makes the chain the new head or tail.
        val previous = if (before) targetTab.previous else targetTab.id
        val next = if (before) targetTab.id else targetTab.next

        database.tab().updatePreviousTabId(firstTab.id, previous)
        database.tab().updateNextTabId(lastTab.id, next)
        previous?.let { database.tab().updateNextTabId(it, firstTab.id) }
        next?.let { database.tab().updatePreviousTabId(it, lastTab.id) }
    }

    private suspend fun removeTabInTransaction(database: SessionDatabase, tab: TabEntity, activeTab: UUID?) {
        val previous = tab.previous
        val next = tab.next
        previous?.let { database.tab().updateNextTabId(it, next) }
        next?.let { database.tab().updatePreviousTabId(it, previous) }
        database.tab().deleteTab(tab.id)
        // The new active tab must still exist after the delete; otherwise nothing is activated.
        activeTab?.let {
            if (database.tab().tabById(activeTab) == null) {
                if (!DBUtil.assertsAreIgnored()) Objects.toString(activeTab)
                return
            }
            setActiveTab(database, TabSessionEntity(it))
            // getAndIncrement hands out a fresh, increasing order for each call.
            val order = (nextAccessOrder.delegate as AtomicLong).getAndIncrement()
            database.tab().updateTabAccessOrder(it, order)
        }
    }
}
