/*
 * Stores tab groups in three SQLite tables through Room: the group rows, an optional home row for
 * each group, and a dynamic index that orders the groups without a home. insertGroup writes a
 * group and then either its home row or a new index one past the current maximum.
 * removeTabGroupAndUpdateIndexes and moveGroup shift the other indexes so the order stays
 * contiguous. The read methods rebuild TabGroupEntity, TabGroupHome and TabGroupWithHome from
 * joined rows by column name, and updateGroup rewrites a group and its home in one transaction.
 * Every read and write goes through the single RoomDatabase passed to the constructor.
 */
package com.yandex.browser.session.group

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor
import com.yandex.browser.session.api.group.HomeSavableData
import com.yandex.browser.session.api.group.TabGroupSavableData

import flex.command.Command

import java.util.UUID

/**
 * All statements run through the RoomDatabase given here, which also supplies the type converter
 * used when colors are read back.
 */
internal class TabGroupDao_Impl(__db: RoomDatabase) {
  /**
   * Fetched from the database on first use, which is the first row any read method decodes, and
   * reused after that.
   */
  private val __tabGroupTypeConverters: Lazy<TabGroupTypeConverters> = lazy {
      __db.getTypeConverter(TabGroupTypeConverters::class)
  }

  internal val __db: RoomDatabase

  /**
   * Writes one group's position. INSERT OR REPLACE swaps out an existing row only when the insert
   * hits a uniqueness constraint of tab_group_index.
   */
  internal val __insertAdapterOfTabGroupIndex: EntityInsertAdapter<TabGroupIndex>

  /**
   * Writes all nine group columns, replacing on a constraint conflict in the same way as the index
   * adapter.
   */
  internal val __insertAdapterOfTabGroupEntity: EntityInsertAdapter<TabGroupEntity>

  /**
   * Writes the six home columns of a group, with the same replace-on-conflict rule.
   */
  internal val __insertAdapterOfTabGroupHome: EntityInsertAdapter<TabGroupHome>

  init {
    this.__db = __db
    this.__insertAdapterOfTabGroupIndex = object : EntityInsertAdapter<TabGroupIndex>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tab_group_index` (`index_group_id`,`dynamic_index`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TabGroupIndex) {
        // The id is stored as its serialized bytes. Every lookup in this class binds
        // groupId.serialize() the same way, so a match needs byte-for-byte equal ids.
        statement.bindBlob(1, entity.groupId.serialize())
        statement.bindLong(2, entity.index.toLong())
      }
    }
    this.__insertAdapterOfTabGroupEntity = object : EntityInsertAdapter<TabGroupEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tab_group` (`group_id`,`group_title`,`group_color`,`group_sync_uuid_h`,`group_sync_uuid_l`,`group_sync_version`,`group_device_id`,`group_device_type`,`group_type`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TabGroupEntity) {
        statement.bindBlob(1, entity.id.serialize())
        statement.bindText(2, entity.title)
        // A group without a color stores SQL NULL. On read, the blob or null goes through the type
        // converter's toTabGroupColor, not through a matching deserialize call.
        val _tmpColor: ByteArray? = entity.color?.serialize()
        if (_tmpColor == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpColor)
        }
        // The sync UUID is kept as two longs, the high half in column 4 and the low half in column
        // 5. Both are NULL when the group has no sync UUID.
        val _tmpSyncUuidH: Long? = entity.syncUuidH
        if (_tmpSyncUuidH == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSyncUuidH)
        }
        val _tmpSyncUuidL: Long? = entity.syncUuidL
        if (_tmpSyncUuidL == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSyncUuidL)
        }
        statement.bindLong(6, entity.syncVersion)
        statement.bindText(7, entity.deviceId)
        // Device type and group type are Ints widened to Long for SQLite. The readers narrow them
        // back with toInt.
        statement.bindLong(8, entity.deviceType.toLong())
        statement.bindLong(9, entity.type.toLong())
      }
    }
    this.__insertAdapterOfTabGroupHome = object : EntityInsertAdapter<TabGroupHome>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tab_group_home` (`home_group_id`,`device_id`,`device_name`,`device_type`,`pinned_spaces`,`window_number`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TabGroupHome) {
        statement.bindBlob(1, entity.groupId.serialize())
        statement.bindText(2, entity.deviceId)
        statement.bindText(3, entity.deviceName)
        statement.bindLong(4, entity.deviceType.toLong())
        // pinnedSpaces is written as the text the entity already holds. doUpdateGroup builds that
        // text itself by joining with ";".
        statement.bindText(5, entity.pinnedSpaces)
        statement.bindLong(6, entity.windowNumber.toLong())
      }
    }
  }

  /**
   * Forces the lazy converter lookup. Read loops call it once per row.
   */
  private fun __tabGroupTypeConverters(): TabGroupTypeConverters = __tabGroupTypeConverters.value

  /**
   * Inserts a group. A group with a home gets a home row and no index. Any other group is appended
   * after the current last index. The entity write, the MAX read and the index write each run
   * separately, not inside one transaction.
   */
  suspend fun insertGroup(group: TabGroupSavableData) {
    // mostSignificantBits and leastSignificantBits become the two stored halves;
    // removeTabGroupBySyncUuid looks groups up by the same pair.
    val _syncUuid: UUID? = group.syncUuid
    val _entity: TabGroupEntity = TabGroupEntity(group.id, group.title, group.color, _syncUuid?.mostSignificantBits,
        _syncUuid?.leastSignificantBits, group.syncVersion, group.deviceId, group.deviceType, group.type)
    // Write mode (read-only false) inside Room's own transaction (true). The reads below use the
    // opposite flags.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTabGroupEntity.insert(_connection, _entity)
    }
    val _groupHome: HomeSavableData? = group.home
    // The early return means a home group never reaches the index code, so getTabGroups sorts it
    // by a NULL index.
    if (_groupHome != null) {
      // Groups that come with a home get no dynamic index.
      val _tmpGroupHome: TabGroupHome = TabGroupHome(group.id, _groupHome)
      insertGroupHome(_tmpGroupHome)
      return
    }
    // This is the same query as groupMaxDynamicIndex, run inline so that insertGroup does not
    // depend on that public method.
    val _maxIndex: Int? = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT MAX(dynamic_index) FROM tab_group_index")
      try {
        // On an empty table MAX still yields one row, holding NULL, so the isNull check is what
        // turns "no groups" into null.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
    // Worked example: if the highest index is 4, the new group gets 5. On an empty table null
    // becomes 0 and the first group gets 1.
    val _tmpIndex: Int = (_maxIndex ?: 0) + 1
    val _entityIndex: TabGroupIndex = TabGroupIndex(group.id, _tmpIndex)
    // Goes through the replace adapter, so an index row already stored for this id is overwritten
    // if the table declares the id unique.
    insertGroupDynamicIndex(_entityIndex)
  }

  /**
   * Shared by insertGroup and doUpdateGroup. Inside updateGroup it joins that call's outer
   * transaction.
   */
  private suspend fun insertGroupHome(home: TabGroupHome) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTabGroupHome.insert(_connection, home)
    }
  }

  /**
   * Returns the stored position of one group, or null when it has no index row or the stored value
   * is NULL.
   */
  private suspend fun getGroupDynamicIndex(groupId: TabGroupId): Int? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT dynamic_index FROM tab_group_index WHERE index_group_id = ?")
    try {
      _stmt.bindBlob(1, groupId.serialize())
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the group row and then closes the gap in the numbering. The delete and the shift are
   * two separate write transactions.
   */
  suspend fun removeTabGroupAndUpdateIndexes(group: TabGroupId) {
    // The index is read before the group row is deleted, so the value reflects the state before
    // the removal.
    val _removedIndex: Int? = getGroupDynamicIndex(group)
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tab_group WHERE group_id = ?")
      try {
        _stmt.bindBlob(1, group.serialize())
        // The only effect is the delete. Home rows and index rows are not touched by this
        // statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    // Worked example: indexes 1..4 with group 2 removed. Groups at 3 and 4 move to 2 and 3. A
    // group with no index, such as a home group, skips the shift entirely.
    if (_removedIndex != null) {
      // Close the gap left by the removed group.
      performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE tab_group_index SET dynamic_index = dynamic_index - 1 WHERE dynamic_index > ?")
        // The strict > leaves indexes at or below the removed one unchanged.
        try {
          _stmt.bindLong(1, _removedIndex.toLong())
          _stmt.step()
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Public entry point for writing a position directly. It bypasses the MAX+1 numbering of
   * insertGroup.
   */
  suspend fun insertGroupDynamicIndex(index: TabGroupIndex): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTabGroupIndex.insert(_connection, index)
  }

  /**
   * The highest dynamic_index, or null when no group has one.
   */
  suspend fun groupMaxDynamicIndex(): Int? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT MAX(dynamic_index) FROM tab_group_index")
    try {
      // As in insertGroup, an empty table gives one NULL row, and that row maps to null.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears every position but keeps the groups. The next insertGroup after this restarts numbering
   * at 1, while older groups have no index and sort first.
   */
  suspend fun deleteDynamicIndexes(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM tab_group_index")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every group with its optional home, ordered by position.
   */
  suspend fun getTabGroups(): List<TabGroupWithHome> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT tab_group.*, tab_group_home.* FROM tab_group  LEFT JOIN tab_group_home ON tab_group.group_id = tab_group_home.home_group_id LEFT JOIN tab_group_index ON tab_group.group_id = tab_group_index.index_group_id ORDER BY tab_group_index.dynamic_index"
    // Both joins are LEFT joins, so groups with no home or no index row still appear. SQLite sorts
    // NULL first in ascending order, so unindexed groups (home groups, for one) come before
    // indexed ones. Only tab_group and tab_group_home columns are selected.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up once by name before the row loop. Each lookup throws if the
      // column is missing from the result.
      val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
      val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
      val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
      val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
      val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
      val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
      val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
      val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
      val _columnIndexOfGroupId: Int = Command.getColumnIndexOrThrow(_stmt, "home_group_id")
      val _columnIndexOfDeviceId_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfDeviceName: Int = Command.getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDeviceType_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_type")
      val _columnIndexOfPinnedSpaces: Int = Command.getColumnIndexOrThrow(_stmt, "pinned_spaces")
      val _columnIndexOfWindowNumber: Int = Command.getColumnIndexOrThrow(_stmt, "window_number")
      // An empty table gives an empty list, never null.
      val _result: MutableList<TabGroupWithHome> = mutableListOf()
      while (_stmt.step()) {
        val _tmpGroup: TabGroupEntity
        val _tmpId: ByteArray
        _tmpId = _stmt.getBlob(_columnIndexOfId)
        // The reverse of the serialize() used on write. It rebuilds the typed id from the blob.
        val _tmp: TabGroupId = TabGroupIds.deserialize(_tmpId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: ByteArray?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getBlob(_columnIndexOfColor)
        }
        // Called for every row, with null when the column is NULL. Whether the result is null is
        // up to the converter.
        val _tmp_1: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
        val _tmpSyncUuidH: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
          _tmpSyncUuidH = null
        } else {
          _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
        }
        val _tmpSyncUuidL: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
          _tmpSyncUuidL = null
        } else {
          _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
        }
        val _tmpSyncVersion: Long
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceType: Int
        // Long.toInt keeps only the low 32 bits, so values written from Ints round-trip exactly.
        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _tmpGroup = TabGroupEntity(_tmp, _tmpTitle, _tmp_1, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion, _tmpDeviceId, _tmpDeviceType, _tmpType)
        val _tmpGroup_1: TabGroupHome?
        if (_stmt.isNull(_columnIndexOfGroupId) && _stmt.isNull(_columnIndexOfDeviceId_1) && _stmt.isNull(_columnIndexOfDeviceName) && _stmt.isNull(_columnIndexOfDeviceType_1) && _stmt.isNull(_columnIndexOfPinnedSpaces) && _stmt.isNull(_columnIndexOfWindowNumber)) {
          _tmpGroup_1 = null
        } else {
          val _tmpGroupId: ByteArray
          // Inside this branch, home_group_id equals the group's own id through the join
          // condition.
          _tmpGroupId = _stmt.getBlob(_columnIndexOfGroupId)
          val _tmp_2: TabGroupId = TabGroupIds.deserialize(_tmpGroupId)
          val _tmpDeviceId_1: String
          _tmpDeviceId_1 = _stmt.getText(_columnIndexOfDeviceId_1)
          val _tmpDeviceName: String
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
          val _tmpDeviceType_1: Int
          _tmpDeviceType_1 = _stmt.getLong(_columnIndexOfDeviceType_1).toInt()
          val _tmpPinnedSpaces: String
          _tmpPinnedSpaces = _stmt.getText(_columnIndexOfPinnedSpaces)
          val _tmpWindowNumber: Int
          _tmpWindowNumber = _stmt.getLong(_columnIndexOfWindowNumber).toInt()
          _tmpGroup_1 = TabGroupHome(_tmp_2, _tmpDeviceId_1, _tmpDeviceName, _tmpDeviceType_1, _tmpPinnedSpaces, _tmpWindowNumber)
        }
        // Pairs the group with its home, or with null when it has none.
        val _item: TabGroupWithHome = TabGroupWithHome(_tmpGroup, _tmpGroup_1)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /** The groups as getTabGroups reads them, read again whenever one of the group tables changes. */
  fun flowOf(): Flow<List<TabGroupWithHome>> =
      __db.invalidationTracker.createFlow("tab_group", "tab_group_home", "tab_group_index").map { getTabGroups() }

  /**
   * Same join, order and decoding as getTabGroups, but limited to groups with no home row.
   * home_group_id IS NULL holds only when the join matched nothing, so every returned item has a
   * null home.
   */
  suspend fun getTabGroupsWithoutExecutorMetadata(): List<TabGroupWithHome> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT tab_group.*, tab_group_home.* FROM tab_group  LEFT JOIN tab_group_home ON tab_group.group_id = tab_group_home.home_group_id LEFT JOIN tab_group_index ON tab_group.group_id = tab_group_index.index_group_id WHERE tab_group_home.home_group_id IS NULL  ORDER BY tab_group_index.dynamic_index"
    // The index join remains only for ordering, and its columns are not read.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
      val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
      val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
      val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
      val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
      val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
      val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
      val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
      val _columnIndexOfGroupId: Int = Command.getColumnIndexOrThrow(_stmt, "home_group_id")
      val _columnIndexOfDeviceId_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfDeviceName: Int = Command.getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDeviceType_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_type")
      val _columnIndexOfPinnedSpaces: Int = Command.getColumnIndexOrThrow(_stmt, "pinned_spaces")
      val _columnIndexOfWindowNumber: Int = Command.getColumnIndexOrThrow(_stmt, "window_number")
      // Empty when every group has a home or there are no groups.
      val _result: MutableList<TabGroupWithHome> = mutableListOf()
      while (_stmt.step()) {
        val _tmpGroup: TabGroupEntity
        val _tmpId: ByteArray
        _tmpId = _stmt.getBlob(_columnIndexOfId)
        val _tmp: TabGroupId = TabGroupIds.deserialize(_tmpId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: ByteArray?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getBlob(_columnIndexOfColor)
        }
        val _tmp_1: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
        val _tmpSyncUuidH: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
          _tmpSyncUuidH = null
        } else {
          _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
        }
        val _tmpSyncUuidL: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
          _tmpSyncUuidL = null
        } else {
          _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
        }
        val _tmpSyncVersion: Long
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceType: Int
        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _tmpGroup = TabGroupEntity(_tmp, _tmpTitle, _tmp_1, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion, _tmpDeviceId, _tmpDeviceType, _tmpType)
        val _tmpGroup_1: TabGroupHome?
        if (_stmt.isNull(_columnIndexOfGroupId) && _stmt.isNull(_columnIndexOfDeviceId_1) && _stmt.isNull(_columnIndexOfDeviceName) && _stmt.isNull(_columnIndexOfDeviceType_1) && _stmt.isNull(_columnIndexOfPinnedSpaces) && _stmt.isNull(_columnIndexOfWindowNumber)) {
          _tmpGroup_1 = null
        } else {
          val _tmpGroupId: ByteArray
          _tmpGroupId = _stmt.getBlob(_columnIndexOfGroupId)
          val _tmp_2: TabGroupId = TabGroupIds.deserialize(_tmpGroupId)
          val _tmpDeviceId_1: String
          _tmpDeviceId_1 = _stmt.getText(_columnIndexOfDeviceId_1)
          val _tmpDeviceName: String
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
          val _tmpDeviceType_1: Int
          _tmpDeviceType_1 = _stmt.getLong(_columnIndexOfDeviceType_1).toInt()
          val _tmpPinnedSpaces: String
          _tmpPinnedSpaces = _stmt.getText(_columnIndexOfPinnedSpaces)
          val _tmpWindowNumber: Int
          _tmpWindowNumber = _stmt.getLong(_columnIndexOfWindowNumber).toInt()
          _tmpGroup_1 = TabGroupHome(_tmp_2, _tmpDeviceId_1, _tmpDeviceName, _tmpDeviceType_1, _tmpPinnedSpaces, _tmpWindowNumber)
        }
        val _item: TabGroupWithHome = TabGroupWithHome(_tmpGroup, _tmpGroup_1)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns only group rows whose stored type is 2, without homes, and in no particular order
   * because the SQL has no ORDER BY.
   */
  suspend fun getTabSessionGroups(): List<TabGroupEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tab_group WHERE group_type = 2"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
      val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
      val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
      val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
      val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
      val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
      val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
      val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
      // Filled by the same nine-column decoding as the other readers.
      val _result: MutableList<TabGroupEntity> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: ByteArray
        _tmpId = _stmt.getBlob(_columnIndexOfId)
        val _tmp: TabGroupId = TabGroupIds.deserialize(_tmpId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: ByteArray?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getBlob(_columnIndexOfColor)
        }
        val _tmp_1: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
        val _tmpSyncUuidH: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
          _tmpSyncUuidH = null
        } else {
          _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
        }
        val _tmpSyncUuidL: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
          _tmpSyncUuidL = null
        } else {
          _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
        }
        val _tmpSyncVersion: Long
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceType: Int
        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _item: TabGroupEntity = TabGroupEntity(_tmp, _tmpTitle, _tmp_1, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion,
            _tmpDeviceId, _tmpDeviceType, _tmpType)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one group by id together with its home. There is no index join, so this works for
   * home groups and unindexed groups alike.
   */
  suspend fun getGroupDataByHandle(groupId: TabGroupId): TabGroupWithHome? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tab_group LEFT JOIN tab_group_home ON tab_group.group_id = tab_group_home.home_group_id WHERE tab_group.group_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The id is bound before the column lookup. Both must happen before the first step.
      _stmt.bindBlob(1, groupId.serialize())
      val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
      val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
      val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
      val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
      val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
      val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
      val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
      val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
      val _columnIndexOfGroupId: Int = Command.getColumnIndexOrThrow(_stmt, "home_group_id")
      val _columnIndexOfDeviceId_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_id")
      val _columnIndexOfDeviceName: Int = Command.getColumnIndexOrThrow(_stmt, "device_name")
      val _columnIndexOfDeviceType_1: Int = Command.getColumnIndexOrThrow(_stmt, "device_type")
      val _columnIndexOfPinnedSpaces: Int = Command.getColumnIndexOrThrow(_stmt, "pinned_spaces")
      val _columnIndexOfWindowNumber: Int = Command.getColumnIndexOrThrow(_stmt, "window_number")
      val _result: TabGroupWithHome?
      if (_stmt.step()) {
        val _tmpGroup: TabGroupEntity
        val _tmpId: ByteArray
        _tmpId = _stmt.getBlob(_columnIndexOfId)
        val _tmp_1: TabGroupId = TabGroupIds.deserialize(_tmpId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: ByteArray?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getBlob(_columnIndexOfColor)
        }
        val _tmp_2: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
        val _tmpSyncUuidH: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
          _tmpSyncUuidH = null
        } else {
          _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
        }
        val _tmpSyncUuidL: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
          _tmpSyncUuidL = null
        } else {
          _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
        }
        val _tmpSyncVersion: Long
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceType: Int
        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _tmpGroup = TabGroupEntity(_tmp_1, _tmpTitle, _tmp_2, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion,
            _tmpDeviceId, _tmpDeviceType, _tmpType)
        val _tmpGroup_1: TabGroupHome?
        if (_stmt.isNull(_columnIndexOfGroupId) && _stmt.isNull(_columnIndexOfDeviceId_1) && _stmt.isNull(_columnIndexOfDeviceName) && _stmt.isNull(_columnIndexOfDeviceType_1) && _stmt.isNull(_columnIndexOfPinnedSpaces) && _stmt.isNull(_columnIndexOfWindowNumber)) {
          _tmpGroup_1 = null
        } else {
          val _tmpGroupId: ByteArray
          _tmpGroupId = _stmt.getBlob(_columnIndexOfGroupId)
          val _tmp_3: TabGroupId = TabGroupIds.deserialize(_tmpGroupId)
          val _tmpDeviceId_1: String
          _tmpDeviceId_1 = _stmt.getText(_columnIndexOfDeviceId_1)
          val _tmpDeviceName: String
          _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
          val _tmpDeviceType_1: Int
          _tmpDeviceType_1 = _stmt.getLong(_columnIndexOfDeviceType_1).toInt()
          val _tmpPinnedSpaces: String
          _tmpPinnedSpaces = _stmt.getText(_columnIndexOfPinnedSpaces)
          val _tmpWindowNumber: Int
          _tmpWindowNumber = _stmt.getLong(_columnIndexOfWindowNumber).toInt()
          _tmpGroup_1 = TabGroupHome(_tmp_3, _tmpDeviceId_1, _tmpDeviceName, _tmpDeviceType_1, _tmpPinnedSpaces, _tmpWindowNumber)
        }
        _result = TabGroupWithHome(_tmpGroup, _tmpGroup_1)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-row lookup as getGroupDataByHandle but without the home join. Returns null when
   * the id is absent.
   */
  suspend fun getGroupEntityByHandle(groupId: TabGroupId): TabGroupEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM tab_group WHERE group_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindBlob(1, groupId.serialize())
      val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
      val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
      val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
      val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
      val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
      val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
      val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
      val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
      val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
      val _result: TabGroupEntity?
      if (_stmt.step()) {
        val _tmpId: ByteArray
        _tmpId = _stmt.getBlob(_columnIndexOfId)
        val _tmp: TabGroupId = TabGroupIds.deserialize(_tmpId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpColor: ByteArray?
        if (_stmt.isNull(_columnIndexOfColor)) {
          _tmpColor = null
        } else {
          _tmpColor = _stmt.getBlob(_columnIndexOfColor)
        }
        val _tmp_1: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
        val _tmpSyncUuidH: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
          _tmpSyncUuidH = null
        } else {
          _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
        }
        val _tmpSyncUuidL: Long?
        if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
          _tmpSyncUuidL = null
        } else {
          _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
        }
        val _tmpSyncVersion: Long
        _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceType: Int
        _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        _result = TabGroupEntity(_tmp, _tmpTitle, _tmp_1, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion,
            _tmpDeviceId, _tmpDeviceType, _tmpType)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs every step of the move in one outer transaction, so the shift and the final position
   * write commit or roll back together.
   */
  suspend fun moveGroup(groupId: TabGroupId, toPosition: Int): Unit = performInTransactionSuspending(__db) {
    doMoveGroup(groupId, toPosition)
  }

  /**
   * Moves one group to toPosition and shifts the groups between its old and new positions by one.
   * The group's own row is inside the shifted range only in the sense that the range starts just
   * past it, so its own slot is set last.
   */
  private suspend fun doMoveGroup(groupId: TabGroupId, toPosition: Int) {
    // Only indexed groups can move. Home groups return null here.
    val _currentIndex: Int? = getGroupDynamicIndex(groupId)
    if (_currentIndex == null) {
      // Kotlin's assert throws only when JVM assertions are enabled. Otherwise the call falls
      // through to the return and nothing changes.
      assert(false) { groupId.toString() }
      return
    }
    // Worked example: group at 2 moved to 5. Groups at 3..5 become 2..4, which frees slot 5 for
    // the moved group.
    if (_currentIndex < toPosition) {
      // Shift the groups between the old and the new position one step up.
      val _fromIndex: Int = _currentIndex + 1
      // BETWEEN is inclusive at both ends, so the bounds are currentIndex+1 and toPosition.
      performSuspending(__db, false, true) { _connection_2 ->
        val _sql_1: String = "UPDATE tab_group_index SET dynamic_index = dynamic_index - 1 WHERE dynamic_index BETWEEN ? AND ?"
        _connection_2.prepare(_sql_1).use { _stmt ->
            var _argIndex: Int = 1
            // The lower bound excludes the moving group itself, so its own index is not
            // decremented here.
            _stmt.bindLong(_argIndex, _fromIndex.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, toPosition.toLong())
            _stmt.step()
        }
      }
    } else if (_currentIndex > toPosition) {
      // Shift the groups between the new and the old position one step down.
      val _toIndex: Int = _currentIndex - 1
      // Worked example: group at 5 moved to 2. Groups at 2..4 become 3..5, which frees slot 2.
      performSuspending(__db, false, true) { _connection_3 ->
        val _sql_2: String = "UPDATE tab_group_index SET dynamic_index = dynamic_index + 1 WHERE dynamic_index BETWEEN ? AND ?"
        _connection_3.prepare(_sql_2).use { _stmt ->
            var _argIndex: Int = 1
            // The upper bound currentIndex-1 keeps the moving group out of the +1 shift.
            _stmt.bindLong(_argIndex, toPosition.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, _toIndex.toLong())
            _stmt.step()
        }
      }
    } else {
      // The positions are equal, so there is no shift and no write at all.
      return
    }
    // Runs after either shift, when toPosition is free. Doing this first would let the shift move
    // the group again.
    performSuspending(__db, false, true) { _connection_4 ->
      val _sql_3: String = "UPDATE tab_group_index SET dynamic_index = ? WHERE index_group_id = ?"
      _connection_4.prepare(_sql_3).use { _stmt ->
          var _argIndex: Int = 1
          // toPosition is not checked against the current maximum. A value past the end leaves a
          // gap in the numbering.
          _stmt.bindLong(_argIndex, toPosition.toLong())
          _argIndex = 2
          _stmt.bindBlob(_argIndex, groupId.serialize())
          _stmt.step()
      }
    }
  }

  /**
   * Deletes only the home row of a group. The group row stays, and no index row is created, so the
   * group keeps sorting among the unindexed ones.
   */
  suspend fun removeTabGroupHome(groupId: TabGroupId): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tab_group_home WHERE home_group_id = ? "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindBlob(1, groupId.serialize())
      _stmt.step()
      // The count is read on the same connection, right after the step.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds a group by both halves of its sync UUID and, if one exists, removes it with index
   * compaction. The lookup and the removal run as separate operations.
   */
  suspend fun removeTabGroupBySyncUuid(uuid: UUID) {
    val _tmpGroup: TabGroupEntity? = performSuspending(__db, true, false) { _connection ->
      val _result: TabGroupEntity?
      val _sql: String = "SELECT * FROM tab_group WHERE group_sync_uuid_h = ? AND group_sync_uuid_l = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the halves in the same order in which insertGroup and doUpdateGroup store them.
        _stmt.bindLong(_argIndex, uuid.mostSignificantBits)
        _argIndex = 2
        _stmt.bindLong(_argIndex, uuid.leastSignificantBits)
        val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(_stmt, "group_title")
        val _columnIndexOfColor: Int = Command.getColumnIndexOrThrow(_stmt, "group_color")
        val _columnIndexOfSyncUuidH: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_h")
        val _columnIndexOfSyncUuidL: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_uuid_l")
        val _columnIndexOfSyncVersion: Int = Command.getColumnIndexOrThrow(_stmt, "group_sync_version")
        val _columnIndexOfDeviceId: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_id")
        val _columnIndexOfDeviceType: Int = Command.getColumnIndexOrThrow(_stmt, "group_device_type")
        val _columnIndexOfType: Int = Command.getColumnIndexOrThrow(_stmt, "group_type")
        // Only the first matching row is used. A second group with the same UUID would be left in
        // place.
        if (_stmt.step()) {
          val _tmpId: ByteArray
          _tmpId = _stmt.getBlob(_columnIndexOfId)
          val _tmp: TabGroupId = TabGroupIds.deserialize(_tmpId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpColor: ByteArray?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getBlob(_columnIndexOfColor)
          }
          val _tmp_1: TabGroupColor? = __tabGroupTypeConverters().toTabGroupColor(_tmpColor)
          val _tmpSyncUuidH: Long?
          if (_stmt.isNull(_columnIndexOfSyncUuidH)) {
            _tmpSyncUuidH = null
          } else {
            _tmpSyncUuidH = _stmt.getLong(_columnIndexOfSyncUuidH)
          }
          val _tmpSyncUuidL: Long?
          if (_stmt.isNull(_columnIndexOfSyncUuidL)) {
            _tmpSyncUuidL = null
          } else {
            _tmpSyncUuidL = _stmt.getLong(_columnIndexOfSyncUuidL)
          }
          val _tmpSyncVersion: Long
          _tmpSyncVersion = _stmt.getLong(_columnIndexOfSyncVersion)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpDeviceType: Int
          _tmpDeviceType = _stmt.getLong(_columnIndexOfDeviceType).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _result = TabGroupEntity(_tmp, _tmpTitle, _tmp_1, _tmpSyncUuidH, _tmpSyncUuidL, _tmpSyncVersion,
              _tmpDeviceId, _tmpDeviceType, _tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    val _groupInfo: TabGroupEntity? = _tmpGroup
    val _groupId: TabGroupId? = _groupInfo?.id
    // No group with this UUID means a silent return with no writes.
    if (_groupId == null) {
      return
    }
    // Reuses the delete-and-shift path, so positions close up exactly as in a direct removal.
    removeTabGroupAndUpdateIndexes(_groupId)
  }

  /**
   * Rewrites a group and optionally its home in one transaction. Returns the rows changed by the
   * group update plus those of the home step.
   */
  suspend fun updateGroup(
    group: TabGroupSavableData,
    insertHome: Boolean,
  ): Int = performInTransactionSuspending(__db) {
    doUpdateGroup(group, insertHome)
  }

  /**
   * Updates every group column except the id, then either updates or inserts the home depending on
   * insertHome. Indexes are never touched here.
   */
  private suspend fun doUpdateGroup(group: TabGroupSavableData, insertHome: Boolean): Int {
    val _groupId: TabGroupId = group.id
    val _syncUuid: UUID? = group.syncUuid
    val _title: String = group.title
    val _color: TabGroupColor? = group.color
    val _syncVersion: Long = group.syncVersion
    // A null sync UUID clears both stored halves to NULL rather than keeping the old values.
    val _tmpSyncUuidH: Long? = _syncUuid?.mostSignificantBits
    val _tmpSyncUuidL: Long? = _syncUuid?.leastSignificantBits
    val _deviceId: String = group.deviceId
    val _deviceType: Int = group.deviceType
    val _type: Int = group.type
    // An UPDATE, not an insert, so an id with no row changes nothing and the count reflects that.
    val _result: Int = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE tab_group SET group_title = ?, group_color = ?, group_sync_version = ?, group_sync_uuid_h = ?, group_sync_uuid_l = ?, group_device_id = ?, group_device_type = ?, group_type = ? WHERE group_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _title)
        _argIndex = 2
        // A null color writes NULL, replacing any color that was stored before.
        val _tmp: ByteArray? = _color?.serialize()
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindBlob(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, _syncVersion)
        _argIndex = 4
        if (_tmpSyncUuidH == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpSyncUuidH)
        }
        _argIndex = 5
        if (_tmpSyncUuidL == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmpSyncUuidL)
        }
        _argIndex = 6
        _stmt.bindText(_argIndex, _deviceId)
        _argIndex = 7
        _stmt.bindLong(_argIndex, _deviceType.toLong())
        _argIndex = 8
        _stmt.bindLong(_argIndex, _type.toLong())
        _argIndex = 9
        // The WHERE id is bound last, as placeholder 9, to match its position in the SQL.
        _stmt.bindBlob(_argIndex, _groupId.serialize())
        _stmt.step()
        // This count is the group part of the method's return value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    // A group with no home returns only the group count and leaves any existing home row in place.
    val _groupHome: HomeSavableData = group.home ?: return _result
    val _homeResult: Int
    // false updates an existing home row, true inserts or replaces one.
    if (!insertHome) {
      val _tmpDeviceId_1: String = _groupHome.deviceId
      val _tmpDeviceName: String = _groupHome.deviceName
      val _tmpDeviceType_1: Int = _groupHome.deviceType
      // Worked example: pinned spaces a and b are stored as the text a;b.
      val _tmpPinnedSpaces: String = _groupHome.pinnedSpaces.joinToString(";")
      val _tmpWindowNumber: Int = _groupHome.windowNumber
      _homeResult = performSuspending(__db, false, true) { _connection_1 ->
        val _sql_2: String = "UPDATE tab_group_home SET device_id = ?, device_name = ?, device_type = ?, pinned_spaces = ?, window_number = ? WHERE home_group_id = ?"
        // Like the group update, this changes nothing when the group has no home row yet, and its
        // count then adds nothing.
        val _stmt_2: SQLiteStatement = _connection_1.prepare(_sql_2)
        try {
          var _argIndex_1: Int = 1
          _stmt_2.bindText(_argIndex_1, _tmpDeviceId_1)
          _argIndex_1 = 2
          _stmt_2.bindText(_argIndex_1, _tmpDeviceName)
          _argIndex_1 = 3
          _stmt_2.bindLong(_argIndex_1, _tmpDeviceType_1.toLong())
          _argIndex_1 = 4
          _stmt_2.bindText(_argIndex_1, _tmpPinnedSpaces)
          _argIndex_1 = 5
          _stmt_2.bindLong(_argIndex_1, _tmpWindowNumber.toLong())
          _argIndex_1 = 6
          // The home row is keyed by the group's own id.
          _stmt_2.bindBlob(_argIndex_1, _groupId.serialize())
          _stmt_2.step()
          getTotalChangedRows(_connection_1)
        } finally {
          _stmt_2.close()
        }
      }
    } else {
      // Goes through the replace adapter, which joins this method's transaction.
      val _tmpGroupHome: TabGroupHome = TabGroupHome(_groupId, _groupHome)
      insertGroupHome(_tmpGroupHome)
      // The insert path always counts as 1, whatever the adapter actually did.
      _homeResult = 1
    }
    // Worked example: a group that exists, with an existing home updated, returns 1 + 1 = 2. If
    // the group row is missing, the home part alone is counted.
    return _result + _homeResult
  }
}
