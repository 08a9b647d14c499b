package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteFullException
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.perf.ErrorReporter
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.camera.CameraApi
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.flow.buffer

/**
 * Facade over session database writes. Each public write fetches the database from the provider,
 * reports a full disk instead of throwing, and ignores the errors of a closed database.
 */
class SessionDatabaseFacade(
  @JvmField val sessionDatabaseProvider: CameraApi,
  @JvmField val histogramRecorder: SessionDatabaseHistogramRecorder?,
) {

  /**
   * Takes the database explicitly so that insertTabGroups can call it from inside its own
   * transaction.
   */
  suspend fun insertGroup(database: SessionDatabase, data: TabGroupSavableData) {
    try {
      database.group().insert(data = data)
    } catch (ignored: SQLiteConstraintException) {
      // A constraint violation on insert is tolerated
      if (!DBUtil.assertsAreIgnored()) {
        Objects.toString(data.id)
      }
    }
  }

  suspend fun insertTab(
    data: TabSavableData,
    groupId: UUID?,
    isExcluded: Boolean,
    attachToOpener: Boolean,
  ) {
    histogramRecorder?.reportDatabaseAction(2)
    try {
      val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
      val result = try {
        db.withTransaction {
          // Both calls share one Room transaction, so an exception from either rolls back the
          // other.
          db.group().insertCheckingGroup(groupId)
          db.tab().insert(
            data = data,
            groupId = groupId,
            includeToSession = !isExcluded,
            attachToOpener = attachToOpener,
          )
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
        val message = e.message.toString()
        // Only these four messages, all raised once the database or its pool is closed or the
        // transaction is gone, are swallowed. Any other IllegalStateException is rethrown to the
        // caller.
        if (message != "Cannot perform this operation because there is no current transaction." &&
          message != "Cannot perform this operation because the connection pool has been closed." &&
          !databasePattern.matcher(message).matches() &&
          !reopenExceptionPattern.matcher(message).matches()
        ) {
          throw e
        }
        null
      }
      // A swallowed error leaves the result null, so listeners are notified only after the
      // transaction block returned a value.
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      ErrorReporter.reportError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  suspend fun insertTabGroup(data: TabGroupSavableData) {
    histogramRecorder?.reportDatabaseAction(15)
    try {
      insertGroup(
        ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db,
        data = data,
      )
    } catch (e: SQLiteFullException) {
      ErrorReporter.reportError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  suspend fun insertTabGroups(data: Collection<TabGroupSavableData>) {
    histogramRecorder?.reportDatabaseAction(16)
    try {
      val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
      try {
        db.withTransaction {
          // Only groups whose id is not among the stored groups are inserted. Each check is a
          // linear search, so 5 new groups against 20 stored ones take up to 100 comparisons.
          db.group().getAll().buffer().collect { existedTabGroups ->
            data.filter { newGroup ->
              val group = existedTabGroups.find { existedTabGroup -> existedTabGroup.groupId == newGroup.id }
              group == null
            }.forEach { group ->
              insertGroup(db, data = group)
            }
          }
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
        val message = e.message.toString()
        if (message != "Cannot perform this operation because there is no current transaction." &&
          message != "Cannot perform this operation because the connection pool has been closed." &&
          !databasePattern.matcher(message).matches() &&
          !reopenExceptionPattern.matcher(message).matches()
        ) {
          throw e
        }
        null
      }
    } catch (e: SQLiteFullException) {
      ErrorReporter.reportError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  suspend fun includeTabsToFolder(tabIds: LinkedList<UUID>, selectedTabId: UUID?, groupId: UUID?) {
    try {
      val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
      val result = try {
        db.withTransaction {
          // All steps share one transaction. The selected tab is set before the group is deleted,
          // and tabs are removed from the folder before its group row goes.
          db.tab().updateVisibility(tabIds, false)
          if (selectedTabId != null) {
            db.group()
              .updateSelectedTabId(groupId = groupId, tabId = selectedTabId)
          }
          if (groupId != null) {
            db.tab().removeFromFolder(groupId = groupId)
            db.group().deleteGroupById(groupId = groupId)
          }
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
        val message = e.message.toString()
        if (message != "Cannot perform this operation because there is no current transaction." &&
          message != "Cannot perform this operation because the connection pool has been closed." &&
          !databasePattern.matcher(message).matches() &&
          !reopenExceptionPattern.matcher(message).matches()
        ) {
          throw e
        }
        null
      }
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      ErrorReporter.reportError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
  }

  suspend fun insertTabsAfter(
    insertedTabs: ArrayList<TabSavableData>,
    predecessorId: UUID?,
    inheritedGroup: Boolean,
  ) {
    // An empty list returns before anything is recorded or the database is opened.
    if (insertedTabs.isEmpty())
      return
    // Reported before the write, so the action is counted even when the write then fails.
    histogramRecorder?.reportDatabaseAction(3)
    try {
      val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
      val result = try {
        db.withTransaction {
          db.tab()
            .insertTabsAfter(
              tabs = insertedTabs,
              predecessorId = predecessorId,
              inheritedGroup = inheritedGroup,
            )
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
        val message = e.message.toString()
        if (message != "Cannot perform this operation because there is no current transaction." &&
          message != "Cannot perform this operation because the connection pool has been closed." &&
          !databasePattern.matcher(message).matches() &&
          !reopenExceptionPattern.matcher(message).matches()
        ) {
          throw e
        }
        null
      }
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      ErrorReporter.reportError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(insertedTabs)
    }
  }

  companion object {
    @JvmField
    val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

    @JvmField
    val reopenExceptionPattern: Pattern = Pattern.compile(
      "^attempt to re-open an already-closed object.*",
    )
  }
}
