/*
 * Maps tab rows to and from a Room database. Every public call wraps its SQL work in a block that
 * takes a SQLiteConnection and passes it to performSuspending. Lookups run read-only without a
 * transaction, and updates run writable inside one. The three converter objects are fetched from
 * the database on first use. They are shared by the insert and update adapters built in init and
 * by the separate action classes, which reach back into this object for them. UUIDs are stored as
 * blobs through the UUID converters, tab state through the tab type converters, and group ids
 * through TabGroupId.serialize and TabGroupIds.deserialize.
 */
package com.yandex.browser.session.tab.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.group.TabGroupTypeConverters
import flex.command.Command
import java.util.UUID

class TabDao_Impl(
    database: RoomDatabase,
) {
  /**
   * Every public method passes this database to performSuspending; the action objects receive this
   * DAO rather than the database itself.
   */
  val __db: RoomDatabase

  /**
   * Holds the UUID-to-blob converter, which TabConverterProvider with selector 0 fetches only when
   * the value is first read; __tabUuidConverters() casts it for callers.
   */
  val __tabUuidConverters: Lazy<Any> = lazy(TabConverterProvider(database, 0))

  /**
   * Selector 2 yields the tab state converter; readers take .value and cast it in place instead of
   * going through a helper.
   */
  val __tabTypeConverters: Lazy<Any> = lazy(TabConverterProvider(database, 2))

  /**
   * Selector 3 yields the group converter; callers touch it before writing a group id, but the
   * bytes themselves come from TabGroupId.serialize.
   */
  val __tabGroupTypeConverters: Lazy<Any> = lazy(TabConverterProvider(database, 3))

  /**
   * Inserts one full tab row; the bind order must follow the INSERT column list, so a new column
   * means changing the SQL and bind together.
   */
  val __insertAdapterOfTabEntity: EntityInsertAdapter<TabEntity>

  /**
   * Writes the session row that holds the active tab id.
   */
  val __insertAdapterOfTabSessionEntity: EntityInsertAdapter<TabSessionEntity>

  /**
   * Updates only id and previous of an existing row matched by id; TabLinkingUpdateAction reaches
   * it with selector 1.
   */
  val __updateAdapterOfTabPreviousLinkingAsTabEntity: EntityDeleteOrUpdateAdapter<TabPreviousLinking>

  /**
   * Same shape for next; TabLinkingUpdateAction reaches it with any selector other than 0 or 1.
   */
  val __updateAdapterOfTabNextLinkingAsTabEntity: EntityDeleteOrUpdateAdapter<TabNextLinking>

  /**
   * Rewrites both link columns in one statement; TabLinkingUpdateAction selector 0.
   */
  val __updateAdapterOfTabLinkingAsTabEntity: EntityDeleteOrUpdateAdapter<TabLinking>

  init {
    __db = database
    this.__insertAdapterOfTabEntity = object : EntityInsertAdapter<TabEntity>() {
      // OR ABORT makes a constraint violation fail this insert instead of replacing an existing
      // row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `tab` (`id`,`parent`,`previous`,`next`,`time_created`,`application_id`,`access_order`,`data`,`group_id`,`folder_id`,`sync_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list: id 1, parent 2, previous 3, next 4,
      // time_created 5, application_id 6, access_order 7, data 8, group_id 9, folder_id 10,
      // sync_id 11. Each nullable value is bound as SQL NULL when it, or its converted blob, is
      // null.
      protected override fun bind(statement: SQLiteStatement, entity: TabEntity) {
        val _tmpId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, _tmpId)
        }
        val _tmpParent: ByteArray? = __tabUuidConverters().uuidToBlob(entity.parent)
        if (_tmpParent == null) {
          statement.bindNull(2)
        } else {
          statement.bindBlob(2, _tmpParent)
        }
        val _tmpPrevious: ByteArray? = __tabUuidConverters().uuidToBlob(entity.previous)
        if (_tmpPrevious == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpPrevious)
        }
        val _tmpNext: ByteArray? = __tabUuidConverters().uuidToBlob(entity.next)
        if (_tmpNext == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpNext)
        }
        // time_created is a plain Long, so it is always bound and never NULL.
        statement.bindLong(5, entity.timeCreated)
        val _tmpApplicationId: String? = entity.applicationId
        if (_tmpApplicationId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpApplicationId)
        }
        val _tmpAccessOrder: Long? = entity.accessOrder
        if (_tmpAccessOrder == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAccessOrder)
        }
        val _tmpData: TabState? = entity.data
        // Tab state has no null branch: the bytes from fromTabState are always bound as the data
        // blob.
        statement.bindBlob(8, (__tabTypeConverters.value as TabTypeConverters).fromTabState(_tmpData))
        // The return value is dropped; the call only makes sure the group converter has been
        // fetched before the group id is serialised.
        __tabGroupTypeConverters()
        val _tmpGroupId: TabGroupId = entity.groupId
        statement.bindBlob(9, _tmpGroupId.serialize())
        val _tmpFolderId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.folderId)
        if (_tmpFolderId == null) {
          statement.bindNull(10)
        } else {
          statement.bindBlob(10, _tmpFolderId)
        }
        val _tmpSyncId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.syncId)
        if (_tmpSyncId == null) {
          statement.bindNull(11)
        } else {
          statement.bindBlob(11, _tmpSyncId)
        }
      }
    }
    this.__insertAdapterOfTabSessionEntity = object : EntityInsertAdapter<TabSessionEntity>() {
      // OR REPLACE lets a conflicting session row be replaced by this one rather than failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `session` (`active_tab`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TabSessionEntity) {
        val _tmpActiveTabId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.activeTabId)
        if (_tmpActiveTabId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, _tmpActiveTabId)
        }
      }
    }
    this.__updateAdapterOfTabPreviousLinkingAsTabEntity = object :
        EntityDeleteOrUpdateAdapter<TabPreviousLinking>() {
      // id appears in SET and in WHERE with the same value, so the row keeps its key and only
      // previous changes; an id with no row updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tab` SET `id` = ?,`previous` = ? WHERE `id` = ?"

      // Binds the id twice, to placeholders 1 and 3, because the statement both sets and matches
      // it.
      protected override fun bind(statement: SQLiteStatement, entity: TabPreviousLinking) {
        val _tmpId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, _tmpId)
        }
        val _tmpPrevious: ByteArray? = __tabUuidConverters().uuidToBlob(entity.previous)
        if (_tmpPrevious == null) {
          statement.bindNull(2)
        } else {
          statement.bindBlob(2, _tmpPrevious)
        }
        val _tmpId_1: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpId_1)
        }
      }
    }
    this.__updateAdapterOfTabNextLinkingAsTabEntity = object :
        EntityDeleteOrUpdateAdapter<TabNextLinking>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tab` SET `id` = ?,`next` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TabNextLinking) {
        val _tmpId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, _tmpId)
        }
        val _tmpNext: ByteArray? = __tabUuidConverters().uuidToBlob(entity.next)
        if (_tmpNext == null) {
          statement.bindNull(2)
        } else {
          statement.bindBlob(2, _tmpNext)
        }
        val _tmpId_1: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpId_1)
        }
      }
    }
    this.__updateAdapterOfTabLinkingAsTabEntity = object : EntityDeleteOrUpdateAdapter<TabLinking>()
        {
      // Four placeholders: id, previous, next, then id again for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tab` SET `id` = ?,`previous` = ?,`next` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TabLinking) {
        val _tmpId: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, _tmpId)
        }
        val _tmpPrevious: ByteArray? = __tabUuidConverters().uuidToBlob(entity.previous)
        if (_tmpPrevious == null) {
          statement.bindNull(2)
        } else {
          statement.bindBlob(2, _tmpPrevious)
        }
        val _tmpNext: ByteArray? = __tabUuidConverters().uuidToBlob(entity.next)
        if (_tmpNext == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpNext)
        }
        val _tmpId_1: ByteArray? = __tabUuidConverters().uuidToBlob(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpId_1)
        }
      }
    }
  }

  /**
   * Casts the object fetched on first use; a selector in TabConverterProvider that yields another
   * converter type would fail here with ClassCastException.
   */
  fun __tabGroupTypeConverters(): TabGroupTypeConverters =
      __tabGroupTypeConverters.value as TabGroupTypeConverters

  fun __tabUuidConverters(): TabUuidConverters = __tabUuidConverters.value as TabUuidConverters

  /**
   * The session row naming the active tab, or null when there is none. Read on a read-only
   * connection outside a transaction.
   */
  public suspend fun activeTab(): TabSessionEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM session LIMIT 1").use { _stmt ->
      val _activeTabId: UUID? = if (_stmt.step() && !_stmt.isNull(0)) __tabUuidConverters().blobToUuid(_stmt.getBlob(0)) else null
      _activeTabId?.let { TabSessionEntity(it) }
    }
  }

  /** Writes the session row naming the active tab, replacing a row for the same tab. */
  public suspend fun save(entity: TabSessionEntity) {
    performSuspending(__db, false, true) { _connection -> __insertAdapterOfTabSessionEntity.insert(_connection, entity) }
  }

  /** Removes the session row, so no tab is active. */
  public suspend fun resetActiveTab() {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      _connection.prepare("DELETE FROM session").use { _stmt -> _stmt.step() }
    }
  }

  /**
   * TabUuidAction with kind 1 runs SELECT * FROM tab WHERE id = ?. It yields the row as a
   * TabEntity, or null when no row matches, and the untyped result is cast back here.
   */
  public suspend fun tabById(id: UUID): TabEntity? {
    val _connectionFun: (SQLiteConnection) -> Any? = TabUuidAction(this, id, 1)
    return performSuspending(__db, true, false, _connectionFun) as TabEntity?
  }

  /**
   * TabLinkUpdateAction kind 1 sets the next column of tab previousId to nextId, and a null nextId
   * clears the link; it runs as a write inside a transaction.
   */
  public suspend fun updateNextTabId(previousId: UUID, nextId: UUID?) {
    val _connectionFun: (SQLiteConnection) -> Unit = TabLinkUpdateAction(this, nextId, previousId, 1)
    return performSuspending(__db, false, true, _connectionFun)
  }

  /**
   * Kind 2 falls into the last branch of TabLinkUpdateAction, which writes the previous column;
   * the new link is passed before the id.
   */
  public suspend fun updatePreviousTabId(nextId: UUID, previousId: UUID?) {
    val _connectionFun: (SQLiteConnection) -> Unit = TabLinkUpdateAction(this, previousId, nextId,
        2)
    return performSuspending(__db, false, true, _connectionFun)
  }

  /**
   * Replaces the stored state of the tab, as a write inside a transaction.
   */
  public suspend fun updateTabData(id: UUID, tabState: TabState) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("UPDATE tab SET data = ? WHERE id = ?").use { _stmt ->
        _stmt.bindBlob(1, (__tabTypeConverters.value as TabTypeConverters).fromTabState(tabState))
        val _tmpId: ByteArray? = __tabUuidConverters().uuidToBlob(id)
        if (_tmpId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindBlob(2, _tmpId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * The first constructor of TabAccessOrderAction selects its access_order branch; the Unit it
   * returns is ignored.
   */
  public suspend fun updateTabAccessOrder(id: UUID, accessOrder: Long) {
    val _connectionFun: (SQLiteConnection) -> Any = TabAccessOrderAction(accessOrder,
        this, id)
    performSuspending(__db, false, true, _connectionFun)
  }

  /** Inserts one tab row; a clash on the id aborts the insert. */
  public suspend fun insert(entity: TabEntity) {
    performSuspending(__db, false, true) { _connection -> __insertAdapterOfTabEntity.insert(_connection, entity) }
  }

  /** Inserts the rows in order, in one write. */
  public suspend fun insert(entities: List<TabEntity>) {
    performSuspending(__db, false, true) { _connection -> __insertAdapterOfTabEntity.insert(_connection, entities) }
  }

  /** TabUuidAction kind 0: the tab's stored state is cleared, the row stays. */
  public suspend fun deleteTabState(id: UUID) {
    performSuspending(__db, false, true, TabUuidAction(this, id, 0))
  }

  /** TabUuidAction kind 2: deletes the tab row; its neighbours' links are the caller's concern. */
  public suspend fun deleteTab(id: UUID) {
    performSuspending(__db, false, true, TabUuidAction(this, id, 2))
  }

  /**
   * Tabs opened from this tab lose their parent (TabUuidAction kind 5), then this tab loses its
   * own (kind 4).
   */
  public suspend fun clearParentRelationship(tabId: UUID) {
    performSuspending(__db, false, true, TabUuidAction(this, tabId, 5))
    performSuspending(__db, false, true, TabUuidAction(this, tabId, 4))
  }

  /** TabLinkUpdateAction kind 0 writes the tab's sync id. */
  public suspend fun updateTabOrderWithChromiumId(id: UUID, syncId: UUID) {
    performSuspending(__db, false, true, TabLinkUpdateAction(this, syncId, id, 0))
  }

  /** TabGroupQueryAction kind 0: deletes every tab of the group. */
  public suspend fun deleteGroupTabs(groupId: TabGroupId) {
    performSuspending(__db, false, true, TabGroupQueryAction(this, groupId, 0))
  }

  /** The group's tab with no next link, or null for an empty group. */
  public suspend fun getLastTabInGroup(groupId: TabGroupId): TabEntity? =
      performSuspending(__db, true, false, TabGroupQueryAction(this, groupId, 2)) as TabEntity?

  /** The id of the group's tab with the highest access order, or null for an empty group. */
  public suspend fun getActiveTabIdInGroup(groupId: TabGroupId): UUID? =
      performSuspending(__db, true, false, TabGroupQueryAction(this, groupId, 1)) as UUID?

  /** Moves the tab into the group and stamps its access order in one update. */
  public suspend fun updateTabInactiveGroup(groupId: TabGroupId, accessOrder: Long, id: UUID) {
    performSuspending(__db, false, true, TabGroupAccessUpdateAction(this, groupId, accessOrder, id))
  }

  /** Links of the tabs with these ids; at most 999 ids, one placeholder each. */
  public suspend fun tabsInfo(ids: Collection<UUID>): List<TabLinking> =
      performSuspending(__db, true, false, TabLinkingQueryAction(
          "SELECT id, previous, next FROM tab WHERE id IN (" + ids.joinToString(",") { "?" } + ")", ids, this))

  /** Links of the tabs with these sync ids; at most 999 ids, one placeholder each. */
  public suspend fun getTabsBySyncIds(syncIds: Collection<UUID>): List<TabLinking> =
      performSuspending(__db, true, false, TabLinkingQueryAction(
          "SELECT id, previous, next FROM tab WHERE sync_id IN (" + syncIds.joinToString(",") { "?" } + ")", syncIds, this))

  /**
   * Every tab row, each paired with whether the session row names it as the active tab. Read on a
   * read-only connection; the columns are found by name, as in the single-tab lookup.
   */
  public suspend fun getTabsWithActivation(): List<TabWithActivation> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT tab.*, tab.id IN (SELECT active_tab FROM session) AS is_active FROM tab").use { _stmt ->
      fun uuid(column: String): UUID? {
        val index = Command.getColumnIndexOrThrow(_stmt, column)
        return __tabUuidConverters().blobToUuid(if (_stmt.isNull(index)) null else _stmt.getBlob(index))
      }
      fun required(column: String): UUID = uuid(column) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      val timeCreated = Command.getColumnIndexOrThrow(_stmt, "time_created")
      val applicationId = Command.getColumnIndexOrThrow(_stmt, "application_id")
      val accessOrder = Command.getColumnIndexOrThrow(_stmt, "access_order")
      val data = Command.getColumnIndexOrThrow(_stmt, "data")
      val groupId = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val isActive = Command.getColumnIndexOrThrow(_stmt, "is_active")
      val result = ArrayList<TabWithActivation>()
      while (_stmt.step()) {
        __tabGroupTypeConverters()
        val tab = TabEntity(required("id"), uuid("parent"), uuid("previous"), uuid("next"),
            _stmt.getLong(timeCreated),
            if (_stmt.isNull(applicationId)) null else _stmt.getText(applicationId),
            if (_stmt.isNull(accessOrder)) null else _stmt.getLong(accessOrder),
            (__tabTypeConverters.value as TabTypeConverters).toTabState(if (_stmt.isNull(data)) null else _stmt.getBlob(data)),
            TabGroupIds.deserialize(_stmt.getBlob(groupId)), uuid("folder_id"), required("sync_id"))
        result.add(TabWithActivation(tab, _stmt.getLong(isActive) != 0L))
      }
      result
    }
  }

  /** TabLinkingUpdateAction kind 0: rewrites previous and next of each tab, matched by id. */
  public suspend fun updateTabs(entities: List<TabLinking>) {
    performSuspending(__db, false, true, TabLinkingUpdateAction(this, ArrayList<Any>(entities), 0))
  }

  /** Removes every tab row, as a write inside a transaction. */
  public suspend fun deleteAllSuspend() {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      _connection.prepare("DELETE FROM tab").use { _stmt -> _stmt.step() }
    }
  }
}
