package com.yandex.browser.session.session2.db

import android.app.Application
import androidx.room.util.DBUtil
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.session.BrowserSessionReporter
import com.yandex.browser.session.tab.db.TabSessionEntity
import com.yandex.browser.session.tab.db.TabTypeConverters
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.PreferencesBasedChromiumIdGenerator
import com.yandex.camera.CameraApi
import com.yandex.yatagan.Optional
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.Channel

class SessionDatabaseFacade @Inject constructor(
    private val context: Application,
    private val chromiumIdGenerator: PreferencesBasedChromiumIdGenerator,
    private val sessionReporter: BrowserSessionReporter,
    private val sessionDatabaseProvider: CameraApi,
    mainRoot: `MainRoot$3`,
    histogramRecorderOptional: Optional<SessionDatabaseHistogramRecorder>,
    private val tabStatesFactory: TabStatesFactory,
    private val tabTypeConverters: TabTypeConverters,
) {
    private val histogramRecorder = histogramRecorderOptional.value
    private val nextAccessOrder = SafePdfLoader()

    /**
     * An unlimited channel means sending work never suspends the caller.
     */
    private val tabDataUpdateChannel by lazy {
        Channel<Work<SessionDatabase>>(Channel.UNLIMITED)
    }

    /**
     * Clearing the current active tab before saving means a null activeTab leaves the session with
     * no active tab.
     */
    private suspend fun setActiveTab(database: SessionDatabase, activeTab: TabSessionEntity?) {
        database.tab().resetActiveTab()

        activeTab?.let {
            database.tab().save(it)
        }
    }

    /**
     * Tabs form a doubly linked list through previous/next ids. The tab is unlinked first and then
     * spliced in next to the target. For example, moving C before A in A-B-C sets B.next to null,
     * then C.prev to null, C.next to A and A.prev to C, which gives C-A-B.
     */
    private suspend fun moveTabInTransaction(
        database: SessionDatabase,
        id: UUID,
        targetId: UUID?,
        before: Boolean
    ) {
        val tabEntity = database.tab().tabById(id)
        if (tabEntity == null) {
            // Requested tab is missing: nothing to move.
            if (!DBUtil.assertsAreIgnored()) {
                Objects.toString(id)
            }
            return
        }

        // A null targetId leaves both new neighbours null, so the tab ends up with no links.
        val targetTab = if (targetId == null) {
            null
        } else {
            val target = database.tab().tabById(targetId)
            if (target == null) {
                // Target tab is missing: nothing to move.
                if (!DBUtil.assertsAreIgnored()) {
                    Objects.toString(targetId)
                }
                return
            }
            target
        }

        // This bridges the old neighbours so that they point past the moved tab.
        tabEntity.previous?.let {
            database.tab().updateNextTabId(previousId = tabEntity.previous, nextId = tabEntity.next)
        }

        tabEntity.next?.let {
            database.tab()
                .updatePreviousTabId(nextId = tabEntity.next, previousId = tabEntity.previous)
        }

        val targetPrev: UUID?
        val targetNext: UUID?
        if (before) {
            targetNext = targetTab?.id
            targetPrev = targetTab?.previous
        } else {
            targetNext = targetTab?.next
            targetPrev = targetTab?.id
        }

        database.tab().updatePreviousTabId(tabEntity.id, targetPrev)
        database.tab().updateNextTabId(tabEntity.id, targetNext)

        targetPrev?.let {
            database.tab().updateNextTabId(previousId = targetPrev, nextId = tabEntity.id)
        }

        targetNext?.let {
            database.tab().updatePreviousTabId(nextId = targetNext, previousId = tabEntity.id)
        }
    }

    /**
     * Completing or cancelling the job tells whoever holds it that the block has finished.
     */
    private class Work<T>(
        val job: CompletableJob,
        val block: suspend T.() -> Unit
    ) {
        fun complete() = job.complete()

        fun cancel() = job.cancel()
    }

    companion object {
        private val databasePattern: Pattern =
            Pattern.compile("^The database .* is not open\\.$")
        private val reopenExceptionPattern: Pattern =
            Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
