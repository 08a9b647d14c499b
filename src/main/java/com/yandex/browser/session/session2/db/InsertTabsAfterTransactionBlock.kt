/*
 * Splices a run of new tabs into the doubly linked tab list kept in the database, right after an
 * anchor tab. It builds linked TabEntity rows and inserts them. It then repoints the anchor and
 * its old successor at the run's ends. Each new row takes the next value of the facade's
 * access-order counter. Finally it either activates the last new tab or gives the current active
 * tab a fresh access order.
 */
package com.yandex.browser.session.session2.db

import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabSessionEntity
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class InsertTabsAfterTransactionBlock(
    private val database: SessionDatabase,
    private val facade: SessionDatabaseFacade,
    private val tabs: List<TabSavableData>,
    private val afterTabId: UUID?,
    private val activateLast: Boolean
) {

    suspend operator fun invoke() {
        val counter = facade.nextAccessOrder
        facade.chromiumIdGenerator.commit()

        // The tabs list must be non-empty, since first() throws on an empty list; the first tab's
        // group also drives the fallback anchor lookup.
        val groupId = tabs.first().groupId

        // Falls back to the group lookup when no anchor tab id is given or it is not found
        val anchorTabEntity = afterTabId?.let { database.tab().tabById(it) }
            ?: database.tab().getLastTabInGroup(groupId)

        val newTabEntities: List<TabEntity> = run {
            val tabIterator = tabs.iterator()
            if (!tabIterator.hasNext()) {
                return@run emptyList()
            }

            // The loop slides a prev/current/next window over the iterator. For tabs A, B, C after
            // anchor X whose next is Y, the rows link as X<-A->B, A<-B->C and B<-C->Y.
            ArrayList<TabEntity>(tabs.size).apply {
                var currentSavableData = tabIterator.next()
                var nextTabSavableData: TabSavableData? = if (tabIterator.hasNext()) tabIterator.next() else null
                var prevSavableData: TabSavableData? = null
                while (true) {
                    val currentId = currentSavableData.id
                    val currentParentId = currentSavableData.parentId
                    // Neighbours inside the inserted run link to each other; the edges link to the anchor tab
                    val previousTabId = prevSavableData?.id ?: anchorTabEntity?.id
                    val nextTabId = nextTabSavableData?.id ?: anchorTabEntity?.next
                    val currentTimeCreated = currentSavableData.timeCreated
                    val currentApplicationId = currentSavableData.applicationId
                    // Access order rises along the run, so with the counter at 10, tabs A, B and C
                    // get 10, 11 and 12.
                    val insertedAccessOrder = counter.getAndIncrement()
                    val currentState = currentSavableData.state
                    val currentGroup = currentSavableData.groupId
                    val currentFolderId = currentSavableData.folderId
                    val currentSyncId = currentSavableData.syncId
                    add(
                        TabEntity(
                            currentId,
                            currentParentId,
                            previousTabId,
                            nextTabId,
                            currentTimeCreated,
                            currentApplicationId,
                            insertedAccessOrder,
                            currentState,
                            currentGroup,
                            currentFolderId,
                            currentSyncId
                        )
                    )
                    // The loop ends once no tab follows the current one, so a single tab produces
                    // exactly one row.
                    val followingSavableData = nextTabSavableData ?: break
                    val nextAfterPrevSavableData = if (tabIterator.hasNext()) tabIterator.next() else null
                    prevSavableData = currentSavableData
                    currentSavableData = followingSavableData
                    nextTabSavableData = nextAfterPrevSavableData
                }
            }
        }

        database.tab().insert(newTabEntities)

        // The anchor's next pointer is moved to the first new tab; this is skipped when there is
        // no anchor, because previous is then null.
        val firstBeforeTabId = newTabEntities.first().previous
        if (firstBeforeTabId != null) {
            database.tab().updateNextTabId(firstBeforeTabId, newTabEntities.first().id)
        }

        // The anchor's old successor points back at the last new tab, which closes the splice.
        val lastAfterTabId = newTabEntities.last().next
        if (lastAfterTabId != null) {
            database.tab().updatePreviousTabId(lastAfterTabId, newTabEntities.last().id)
        }

        if (!activateLast) {
            // The active tab gets a counter value after all the new tabs, so it still ranks above
            // them by access order.
            val activeTab = database.tab().activeTab() ?: return
            database.tab().updateTabAccessOrder(activeTab.activeTabId, counter.getAndIncrement())
            return
        }

        facade.setActiveTab(
            database,
            TabSessionEntity(activeTabId = newTabEntities.last().id)
        )
    }
}
