/*
 * Maps rows of the passport_accounts table to PassportAccountEntity objects and back for
 * AccountsDao, using Room's SQLite connection API. Each read prepares a SELECT, looks up every
 * column's index by name once, then walks the rows with step() and rebuilds entities. Along the
 * way it turns stored 0/1 integers into booleans and passes the environment and account type
 * integers through AccountTypeConverters. Writes take the reverse path through the same converter
 * instance. Suspending reads run through performSuspending as read-only work outside a
 * transaction, while insert and clear run as write transactions. allAccountsFlow wraps the
 * full-table query in a Flow that re-queries whenever passport_accounts changes, so its collectors
 * see inserts and clears made here.
 */
package com.yandex.auth.browser.db.internal.account

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements AccountsDao over the RoomDatabase passed in. Each method borrows a connection from db
 * through performSuspending or createFlow for the length of one call and keeps no connection or
 * statement between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AccountsDao_Impl(
  private val db: RoomDatabase,
) : AccountsDao() {
  /**
   * One converter instance is shared by the insert adapter and every reader, so an enum written as
   * an integer is read back through the same mapping. Changing that mapping changes how rows
   * already stored decode.
   */
  private val accountTypeConverters: AccountTypeConverters = AccountTypeConverters()

  /**
   * Prepares and binds the INSERT for one entity; insertAccountStatement is its only caller here.
   * The column list in createQuery and the indices in bind must stay in step, because the nth ?
   * fills the nth named column.
   */
  private val insertAdapterOfPassportAccountEntity: EntityInsertAdapter<PassportAccountEntity> = object : EntityInsertAdapter<PassportAccountEntity>() {
    // OR ABORT makes a constraint violation fail the statement with an error instead of replacing
    // or skipping the row. nullif(?, 0) turns a rowId of 0 into NULL, so that row goes in with no
    // explicit row_id. Any other value, say 7, is stored as 7.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `passport_accounts` (`row_id`,`uid`,`environment`,`account_type`,`primary_display_name`,`secondary_display_name`,`machine_readable_login`,`native_default_email`,`first_name`,`last_name`,`has_plus`,`is_staff`,`is_avatar_empty`,`avatar_url`,`android_account_name`,`android_account_type`,`is_authorized`,`is_2fa_enabled`,`is_browser_account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds all 19 placeholders by 1-based position. Nullable strings get an explicit bindNull so
    // a missing value is stored as SQL NULL, and booleans become 1 or 0.
    protected override fun bind(statement: SQLiteStatement, entity: PassportAccountEntity) {
      // Bound even when it is 0; the nullif in the SQL decides whether it becomes NULL, not this
      // call.
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.uidValue)
      // Enums are stored as the Int the converter returns, widened to Long because bindLong is the
      // integer binder used throughout.
      val _tmp: Int = this@AccountsDao_Impl.accountTypeConverters.fromAccountEnvironment(entity.environment)
      statement.bindLong(3, _tmp.toLong())
      val _tmp_1: Int = this@AccountsDao_Impl.accountTypeConverters.fromAccountType(entity.accountType)
      statement.bindLong(4, _tmp_1.toLong())
      statement.bindText(5, entity.primaryDisplayName)
      // Copied to a local first, so the value tested for null is the same one that gets bound.
      val _tmpSecondaryDisplayName: String? = entity.secondaryDisplayName
      if (_tmpSecondaryDisplayName == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpSecondaryDisplayName)
      }
      val _tmpMachineReadableLogin: String? = entity.machineReadableLogin
      if (_tmpMachineReadableLogin == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpMachineReadableLogin)
      }
      val _tmpNativeDefaultEmail: String? = entity.nativeDefaultEmail
      if (_tmpNativeDefaultEmail == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpNativeDefaultEmail)
      }
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpFirstName)
      }
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLastName)
      }
      // true binds 1 and false binds 0; the readers below treat any nonzero value as true.
      val _tmp_2: Int = if (entity.hasPlus) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isStaff) 1 else 0
      statement.bindLong(12, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.isAvatarEmpty) 1 else 0
      statement.bindLong(13, _tmp_4.toLong())
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpAvatarUrl)
      }
      // Android account name and type are non-null in the entity, so they are bound without a null
      // branch. accountByAndroidAccountName later compares against this exact stored text.
      statement.bindText(15, entity.androidAccountName)
      statement.bindText(16, entity.androidAccountType)
      val _tmp_5: Int = if (entity.isAuthorized) 1 else 0
      statement.bindLong(17, _tmp_5.toLong())
      val _tmp_6: Int = if (entity.is2faEnabled) 1 else 0
      statement.bindLong(18, _tmp_6.toLong())
      val _tmp_7: Int = if (entity.isBrowserAccount) 1 else 0
      statement.bindLong(19, _tmp_7.toLong())
    }
  }

  /**
   * Returns the matching row with the lowest row_id, or null when no row matches. Runs read-only
   * and outside a transaction. The query itself lives in queryAccountByAndroidAccountName, so this
   * lambda only hands over the SQL, the name and the connection.
   */
  public override suspend fun accountByAndroidAccountName(name: String): PassportAccountEntity? = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM passport_accounts WHERE android_account_name = ? ORDER BY row_id"
    return@performSuspending queryAccountByAndroidAccountName(_sql, name, _connection)
  }

  /**
   * Looks up by uid and environment together, so the same uid in two environments is two separate
   * rows. With several matches, ORDER BY row_id plus a single step() returns the earliest: if rows
   * 4 and 9 both match, row 4 comes back.
   */
  public override suspend fun accountByUid(uidValue: Long, environment: AccountEnvironment): PassportAccountEntity? = performSuspending(db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM passport_accounts WHERE uid = ? AND environment = ? ORDER BY row_id")
    try {
      // SQLite parameters are numbered from 1: uid fills the first ? and the converted environment
      // fills the second.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uidValue)
      _argIndex = 2
      // The environment goes through the same converter used on insert; otherwise the integer
      // compared in the WHERE would not equal the one stored.
      val _tmp: Int = accountTypeConverters.fromAccountEnvironment(environment)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // Column positions are resolved by name once, before stepping. A missing column throws here
      // instead of producing a half-filled entity.
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
      val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
      val _columnIndexOfPrimaryDisplayName: Int = getColumnIndexOrThrow(_stmt, "primary_display_name")
      val _columnIndexOfSecondaryDisplayName: Int = getColumnIndexOrThrow(_stmt, "secondary_display_name")
      val _columnIndexOfMachineReadableLogin: Int = getColumnIndexOrThrow(_stmt, "machine_readable_login")
      val _columnIndexOfNativeDefaultEmail: Int = getColumnIndexOrThrow(_stmt, "native_default_email")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
      val _columnIndexOfHasPlus: Int = getColumnIndexOrThrow(_stmt, "has_plus")
      val _columnIndexOfIsStaff: Int = getColumnIndexOrThrow(_stmt, "is_staff")
      val _columnIndexOfIsAvatarEmpty: Int = getColumnIndexOrThrow(_stmt, "is_avatar_empty")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfAndroidAccountName: Int = getColumnIndexOrThrow(_stmt, "android_account_name")
      val _columnIndexOfAndroidAccountType: Int = getColumnIndexOrThrow(_stmt, "android_account_type")
      val _columnIndexOfIsAuthorized: Int = getColumnIndexOrThrow(_stmt, "is_authorized")
      val _columnIndexOfAccountIs2faEnabled: Int = getColumnIndexOrThrow(_stmt, "is_2fa_enabled")
      val _columnIndexOfIsBrowserAccount: Int = getColumnIndexOrThrow(_stmt, "is_browser_account")
      // Only the first row is read. When step() returns false there was no match and the result is
      // null.
      val _result: PassportAccountEntity?
      if (_stmt.step()) {
        val _tmpRowId: Long
        _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
        val _tmpUid: Long
        _tmpUid = _stmt.getLong(_columnIndexOfUid)
        val _tmp_1: Int
        // Read as Long, then narrowed to Int, the type the converter takes.
        _tmp_1 = _stmt.getLong(_columnIndexOfEnvironment).toInt()
        val _tmpEnvironment: AccountEnvironment
        _tmpEnvironment = accountTypeConverters.toAccountEnvironment(_tmp_1)
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfAccountType).toInt()
        val _tmpAccountType: PassportAccountInfoType
        _tmpAccountType = accountTypeConverters.toAccountType(_tmp_2)
        val _tmpPrimaryDisplayName: String
        _tmpPrimaryDisplayName = _stmt.getText(_columnIndexOfPrimaryDisplayName)
        // isNull is checked first so a NULL cell becomes Kotlin null instead of being passed
        // through getText.
        val _tmpSecondaryDisplayName: String?
        if (_stmt.isNull(_columnIndexOfSecondaryDisplayName)) {
          _tmpSecondaryDisplayName = null
        } else {
          _tmpSecondaryDisplayName = _stmt.getText(_columnIndexOfSecondaryDisplayName)
        }
        val _tmpMachineReadableLogin: String?
        if (_stmt.isNull(_columnIndexOfMachineReadableLogin)) {
          _tmpMachineReadableLogin = null
        } else {
          _tmpMachineReadableLogin = _stmt.getText(_columnIndexOfMachineReadableLogin)
        }
        val _tmpNativeDefaultEmail: String?
        if (_stmt.isNull(_columnIndexOfNativeDefaultEmail)) {
          _tmpNativeDefaultEmail = null
        } else {
          _tmpNativeDefaultEmail = _stmt.getText(_columnIndexOfNativeDefaultEmail)
        }
        val _tmpFirstName: String?
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        }
        // Any nonzero integer decodes as true, not only 1: a stored 2 gives true and 0 gives
        // false.
        val _tmpHasPlus: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHasPlus).toInt()
        _tmpHasPlus = _tmp_3 != 0
        val _tmpIsStaff: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsStaff).toInt()
        _tmpIsStaff = _tmp_4 != 0
        val _tmpIsAvatarEmpty: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsAvatarEmpty).toInt()
        _tmpIsAvatarEmpty = _tmp_5 != 0
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpAndroidAccountName: String
        // Non-null columns are read with getText directly, without an isNull check.
        _tmpAndroidAccountName = _stmt.getText(_columnIndexOfAndroidAccountName)
        val _tmpAndroidAccountType: String
        _tmpAndroidAccountType = _stmt.getText(_columnIndexOfAndroidAccountType)
        val _tmpIsAuthorized: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsAuthorized).toInt()
        _tmpIsAuthorized = _tmp_6 != 0
        val _tmpAccountIs2faEnabled: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfAccountIs2faEnabled).toInt()
        _tmpAccountIs2faEnabled = _tmp_7 != 0
        val _tmpIsBrowserAccount: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsBrowserAccount).toInt()
        _tmpIsBrowserAccount = _tmp_8 != 0
        // Arguments are positional and must follow the PassportAccountEntity constructor order.
        // Swapping two String or two Boolean columns would still compile but would silently mix up
        // fields.
        _result = PassportAccountEntity(_tmpRowId,_tmpUid,_tmpEnvironment,_tmpAccountType,_tmpPrimaryDisplayName,_tmpSecondaryDisplayName,_tmpMachineReadableLogin,_tmpNativeDefaultEmail,_tmpFirstName,_tmpLastName,_tmpHasPlus,_tmpIsStaff,_tmpIsAvatarEmpty,_tmpAvatarUrl,_tmpAndroidAccountName,_tmpAndroidAccountType,_tmpIsAuthorized,_tmpAccountIs2faEnabled,_tmpIsBrowserAccount)
      } else {
        _result = null
      }
      return@performSuspending _result
    } finally {
      // Runs both on a normal return and when binding or reading throws, so the prepared statement
      // is always released.
      _stmt.close()
    }
  }

  /**
   * Returns every row in ascending row_id order, or an empty list when the table is empty. Like
   * the other reads, it runs read-only without a transaction and returns a single snapshot;
   * allAccountsFlow is the form that keeps observing.
   */
  public override suspend fun allAccounts(): List<PassportAccountEntity> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM passport_accounts ORDER BY row_id"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
      val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
      val _columnIndexOfPrimaryDisplayName: Int = getColumnIndexOrThrow(_stmt, "primary_display_name")
      val _columnIndexOfSecondaryDisplayName: Int = getColumnIndexOrThrow(_stmt, "secondary_display_name")
      val _columnIndexOfMachineReadableLogin: Int = getColumnIndexOrThrow(_stmt, "machine_readable_login")
      val _columnIndexOfNativeDefaultEmail: Int = getColumnIndexOrThrow(_stmt, "native_default_email")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
      val _columnIndexOfHasPlus: Int = getColumnIndexOrThrow(_stmt, "has_plus")
      val _columnIndexOfIsStaff: Int = getColumnIndexOrThrow(_stmt, "is_staff")
      val _columnIndexOfIsAvatarEmpty: Int = getColumnIndexOrThrow(_stmt, "is_avatar_empty")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfAndroidAccountName: Int = getColumnIndexOrThrow(_stmt, "android_account_name")
      val _columnIndexOfAndroidAccountType: Int = getColumnIndexOrThrow(_stmt, "android_account_type")
      val _columnIndexOfIsAuthorized: Int = getColumnIndexOrThrow(_stmt, "is_authorized")
      val _columnIndexOfAccountIs2faEnabled: Int = getColumnIndexOrThrow(_stmt, "is_2fa_enabled")
      val _columnIndexOfIsBrowserAccount: Int = getColumnIndexOrThrow(_stmt, "is_browser_account")
      // A fresh list is built on each call, so callers get their own list to keep or modify.
      val _result: MutableList<PassportAccountEntity> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one, which ends the
      // loop. The column indices found above are reused for every row.
      while (_stmt.step()) {
        val _item: PassportAccountEntity
        val _tmpRowId: Long
        _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
        val _tmpUid: Long
        _tmpUid = _stmt.getLong(_columnIndexOfUid)
        val _tmpEnvironment: AccountEnvironment
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfEnvironment).toInt()
        _tmpEnvironment = accountTypeConverters.toAccountEnvironment(_tmp)
        val _tmpAccountType: PassportAccountInfoType
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfAccountType).toInt()
        _tmpAccountType = accountTypeConverters.toAccountType(_tmp_1)
        val _tmpPrimaryDisplayName: String
        _tmpPrimaryDisplayName = _stmt.getText(_columnIndexOfPrimaryDisplayName)
        val _tmpSecondaryDisplayName: String?
        if (_stmt.isNull(_columnIndexOfSecondaryDisplayName)) {
          _tmpSecondaryDisplayName = null
        } else {
          _tmpSecondaryDisplayName = _stmt.getText(_columnIndexOfSecondaryDisplayName)
        }
        val _tmpMachineReadableLogin: String?
        if (_stmt.isNull(_columnIndexOfMachineReadableLogin)) {
          _tmpMachineReadableLogin = null
        } else {
          _tmpMachineReadableLogin = _stmt.getText(_columnIndexOfMachineReadableLogin)
        }
        val _tmpNativeDefaultEmail: String?
        if (_stmt.isNull(_columnIndexOfNativeDefaultEmail)) {
          _tmpNativeDefaultEmail = null
        } else {
          _tmpNativeDefaultEmail = _stmt.getText(_columnIndexOfNativeDefaultEmail)
        }
        val _tmpFirstName: String?
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        }
        val _tmpHasPlus: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfHasPlus).toInt()
        _tmpHasPlus = _tmp_2 != 0
        val _tmpIsStaff: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsStaff).toInt()
        _tmpIsStaff = _tmp_3 != 0
        val _tmpIsAvatarEmpty: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsAvatarEmpty).toInt()
        _tmpIsAvatarEmpty = _tmp_4 != 0
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpAndroidAccountName: String
        _tmpAndroidAccountName = _stmt.getText(_columnIndexOfAndroidAccountName)
        val _tmpAndroidAccountType: String
        _tmpAndroidAccountType = _stmt.getText(_columnIndexOfAndroidAccountType)
        val _tmpIsAuthorized: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsAuthorized).toInt()
        _tmpIsAuthorized = _tmp_5 != 0
        val _tmpAccountIs2faEnabled: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfAccountIs2faEnabled).toInt()
        _tmpAccountIs2faEnabled = _tmp_6 != 0
        val _tmpIsBrowserAccount: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsBrowserAccount).toInt()
        _tmpIsBrowserAccount = _tmp_7 != 0
        // Built per row and appended, so the list order follows the query's ORDER BY row_id.
        _item = PassportAccountEntity(_tmpRowId,_tmpUid,_tmpEnvironment,_tmpAccountType,_tmpPrimaryDisplayName,_tmpSecondaryDisplayName,_tmpMachineReadableLogin,_tmpNativeDefaultEmail,_tmpFirstName,_tmpLastName,_tmpHasPlus,_tmpIsStaff,_tmpIsAvatarEmpty,_tmpAvatarUrl,_tmpAndroidAccountName,_tmpAndroidAccountType,_tmpIsAuthorized,_tmpAccountIs2faEnabled,_tmpIsBrowserAccount)
        _result.add(_item)
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds a Flow of the full account list. The lambda below is the query body. createFlow runs it
   * on a connection it supplies when collection starts, and again each time passport_accounts is
   * reported changed, emitting a new list each time.
   */
  public override fun allAccountsFlow(): Flow<List<PassportAccountEntity>> {
    // Same decoding as allAccounts, but written as a plain function of a connection so createFlow
    // can call it repeatedly. It returns the list as its last expression.
    val _function: (SQLiteConnection) -> List<PassportAccountEntity> = {
      val _sql: String = "SELECT * FROM passport_accounts ORDER BY row_id"
      val _stmt: SQLiteStatement = it.prepare(_sql)
      try {
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
        val _columnIndexOfPrimaryDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "primary_display_name")
        val _columnIndexOfSecondaryDisplayName: Int = getColumnIndexOrThrow(_stmt,
            "secondary_display_name")
        val _columnIndexOfMachineReadableLogin: Int = getColumnIndexOrThrow(_stmt,
            "machine_readable_login")
        val _columnIndexOfNativeDefaultEmail: Int = getColumnIndexOrThrow(_stmt,
            "native_default_email")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfHasPlus: Int = getColumnIndexOrThrow(_stmt, "has_plus")
        val _columnIndexOfIsStaff: Int = getColumnIndexOrThrow(_stmt, "is_staff")
        val _columnIndexOfIsAvatarEmpty: Int = getColumnIndexOrThrow(_stmt, "is_avatar_empty")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfAndroidAccountName: Int = getColumnIndexOrThrow(_stmt,
            "android_account_name")
        val _columnIndexOfAndroidAccountType: Int = getColumnIndexOrThrow(_stmt,
            "android_account_type")
        val _columnIndexOfIsAuthorized: Int = getColumnIndexOrThrow(_stmt, "is_authorized")
        val _columnIndexOfAccountIs2faEnabled: Int = getColumnIndexOrThrow(_stmt, "is_2fa_enabled")
        val _columnIndexOfIsBrowserAccount: Int = getColumnIndexOrThrow(_stmt, "is_browser_account")
        // A new list is built for each run, so a list already emitted is never modified by a later
        // re-query.
        val _result: MutableList<PassportAccountEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PassportAccountEntity
          val _tmpRowId: Long
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
          val _tmpUid: Long
          _tmpUid = _stmt.getLong(_columnIndexOfUid)
          val _tmpEnvironment: AccountEnvironment
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEnvironment).toInt()
          _tmpEnvironment = accountTypeConverters.toAccountEnvironment(_tmp)
          val _tmpAccountType: PassportAccountInfoType
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAccountType).toInt()
          _tmpAccountType = accountTypeConverters.toAccountType(_tmp_1)
          val _tmpPrimaryDisplayName: String
          _tmpPrimaryDisplayName = _stmt.getText(_columnIndexOfPrimaryDisplayName)
          val _tmpSecondaryDisplayName: String?
          if (_stmt.isNull(_columnIndexOfSecondaryDisplayName)) {
            _tmpSecondaryDisplayName = null
          } else {
            _tmpSecondaryDisplayName = _stmt.getText(_columnIndexOfSecondaryDisplayName)
          }
          val _tmpMachineReadableLogin: String?
          if (_stmt.isNull(_columnIndexOfMachineReadableLogin)) {
            _tmpMachineReadableLogin = null
          } else {
            _tmpMachineReadableLogin = _stmt.getText(_columnIndexOfMachineReadableLogin)
          }
          val _tmpNativeDefaultEmail: String?
          if (_stmt.isNull(_columnIndexOfNativeDefaultEmail)) {
            _tmpNativeDefaultEmail = null
          } else {
            _tmpNativeDefaultEmail = _stmt.getText(_columnIndexOfNativeDefaultEmail)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHasPlus: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasPlus).toInt()
          _tmpHasPlus = _tmp_2 != 0
          val _tmpIsStaff: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsStaff).toInt()
          _tmpIsStaff = _tmp_3 != 0
          val _tmpIsAvatarEmpty: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsAvatarEmpty).toInt()
          _tmpIsAvatarEmpty = _tmp_4 != 0
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpAndroidAccountName: String
          _tmpAndroidAccountName = _stmt.getText(_columnIndexOfAndroidAccountName)
          val _tmpAndroidAccountType: String
          _tmpAndroidAccountType = _stmt.getText(_columnIndexOfAndroidAccountType)
          val _tmpIsAuthorized: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsAuthorized).toInt()
          _tmpIsAuthorized = _tmp_5 != 0
          val _tmpAccountIs2faEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfAccountIs2faEnabled).toInt()
          _tmpAccountIs2faEnabled = _tmp_6 != 0
          val _tmpIsBrowserAccount: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsBrowserAccount).toInt()
          _tmpIsBrowserAccount = _tmp_7 != 0
          _item = PassportAccountEntity(_tmpRowId,_tmpUid,_tmpEnvironment,_tmpAccountType,_tmpPrimaryDisplayName,_tmpSecondaryDisplayName,_tmpMachineReadableLogin,_tmpNativeDefaultEmail,_tmpFirstName,_tmpLastName,_tmpHasPlus,_tmpIsStaff,_tmpIsAvatarEmpty,_tmpAvatarUrl,_tmpAndroidAccountName,_tmpAndroidAccountType,_tmpIsAuthorized,_tmpAccountIs2faEnabled,_tmpIsBrowserAccount)
          _result.add(_item)
        }
        // Last expression of the lambda: the list createFlow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
    // false means each run gets no surrounding transaction. The array names the tables whose
    // changes trigger a re-query, so only writes to passport_accounts produce a new emission.
    return createFlow(db, false, arrayOf("passport_accounts"), _function)
  }

  /**
   * Deletes every row, since the DELETE has no WHERE clause. Runs as a write inside a transaction,
   * and the change to passport_accounts makes any collected allAccountsFlow re-query and emit an
   * empty list.
   */
  public override suspend fun clearAccounts(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM passport_accounts"
    return@performSuspending clearAccountsStatement(_sql, _connection)
  }

  /**
   * Compares only uid and environment, and decodes no entity. EXISTS yields a single row holding 0
   * or 1.
   */
  public override suspend fun containsAccountWithUid(uidValue: Long, environment: AccountEnvironment): Boolean = performSuspending(db, true, false) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT EXISTS (SELECT 1 FROM passport_accounts WHERE uid = ? AND environment = ?)")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uidValue)
      _argIndex = 2
      val _tmp: Int = accountTypeConverters.fromAccountEnvironment(environment)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      val _result: Boolean
      // If step() finds no row at all, the answer falls back to false instead of throwing.
      if (_stmt.step()) {
        val _tmp_1: Int
        // Column 0 is the only column of the EXISTS result: 1 becomes true and 0 becomes false.
        _tmp_1 = _stmt.getLong(0).toInt()
        _result = _tmp_1 != 0
      } else {
        _result = false
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inserts one row inside a write transaction. A constraint violation raised through OR ABORT
   * surfaces as an exception from this suspend call.
   */
  public override suspend fun insertAccount(account: PassportAccountEntity): Unit = performSuspending(db, false, true) { _connection ->
    return@performSuspending insertAccountStatement(account, _connection)
  }

  /**
   * Does the work for accountByAndroidAccountName on the connection it is handed, using the SQL
   * the caller passes in. That SQL must contain exactly one ? placeholder, for the name.
   */
  private fun queryAccountByAndroidAccountName(
    _sql: String,
    androidAccountName: String,
    connection: SQLiteConnection,
  ): PassportAccountEntity? {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The name is bound as text and compared with =, so only a stored name equal to it matches.
      _stmt.bindText(_argIndex, androidAccountName)
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
      val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "account_type")
      val _columnIndexOfPrimaryDisplayName: Int = getColumnIndexOrThrow(_stmt, "primary_display_name")
      val _columnIndexOfSecondaryDisplayName: Int = getColumnIndexOrThrow(_stmt,
          "secondary_display_name")
      val _columnIndexOfMachineReadableLogin: Int = getColumnIndexOrThrow(_stmt,
          "machine_readable_login")
      val _columnIndexOfNativeDefaultEmail: Int = getColumnIndexOrThrow(_stmt, "native_default_email")
      val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
      val _columnIndexOfHasPlus: Int = getColumnIndexOrThrow(_stmt, "has_plus")
      val _columnIndexOfIsStaff: Int = getColumnIndexOrThrow(_stmt, "is_staff")
      val _columnIndexOfIsAvatarEmpty: Int = getColumnIndexOrThrow(_stmt, "is_avatar_empty")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfAndroidAccountName: Int = getColumnIndexOrThrow(_stmt, "android_account_name")
      val _columnIndexOfAndroidAccountType: Int = getColumnIndexOrThrow(_stmt, "android_account_type")
      val _columnIndexOfIsAuthorized: Int = getColumnIndexOrThrow(_stmt, "is_authorized")
      val _columnIndexOfAccountIs2faEnabled: Int = getColumnIndexOrThrow(_stmt, "is_2fa_enabled")
      val _columnIndexOfIsBrowserAccount: Int = getColumnIndexOrThrow(_stmt, "is_browser_account")
      // Only the first row by row_id is decoded; when there is no row the result is null.
      val _result: PassportAccountEntity?
      if (_stmt.step()) {
        val _tmpRowId: Long
        _tmpRowId = _stmt.getLong(_columnIndexOfRowId)
        val _tmpUid: Long
        _tmpUid = _stmt.getLong(_columnIndexOfUid)
        val _tmpEnvironment: AccountEnvironment
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfEnvironment).toInt()
        _tmpEnvironment = accountTypeConverters.toAccountEnvironment(_tmp)
        val _tmpAccountType: PassportAccountInfoType
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfAccountType).toInt()
        _tmpAccountType = accountTypeConverters.toAccountType(_tmp_1)
        val _tmpPrimaryDisplayName: String
        _tmpPrimaryDisplayName = _stmt.getText(_columnIndexOfPrimaryDisplayName)
        val _tmpSecondaryDisplayName: String?
        if (_stmt.isNull(_columnIndexOfSecondaryDisplayName)) {
          _tmpSecondaryDisplayName = null
        } else {
          _tmpSecondaryDisplayName = _stmt.getText(_columnIndexOfSecondaryDisplayName)
        }
        val _tmpMachineReadableLogin: String?
        if (_stmt.isNull(_columnIndexOfMachineReadableLogin)) {
          _tmpMachineReadableLogin = null
        } else {
          _tmpMachineReadableLogin = _stmt.getText(_columnIndexOfMachineReadableLogin)
        }
        val _tmpNativeDefaultEmail: String?
        if (_stmt.isNull(_columnIndexOfNativeDefaultEmail)) {
          _tmpNativeDefaultEmail = null
        } else {
          _tmpNativeDefaultEmail = _stmt.getText(_columnIndexOfNativeDefaultEmail)
        }
        val _tmpFirstName: String?
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        }
        val _tmpHasPlus: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfHasPlus).toInt()
        _tmpHasPlus = _tmp_2 != 0
        val _tmpIsStaff: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsStaff).toInt()
        _tmpIsStaff = _tmp_3 != 0
        val _tmpIsAvatarEmpty: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsAvatarEmpty).toInt()
        _tmpIsAvatarEmpty = _tmp_4 != 0
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpAndroidAccountName: String
        _tmpAndroidAccountName = _stmt.getText(_columnIndexOfAndroidAccountName)
        val _tmpAndroidAccountType: String
        _tmpAndroidAccountType = _stmt.getText(_columnIndexOfAndroidAccountType)
        val _tmpIsAuthorized: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsAuthorized).toInt()
        _tmpIsAuthorized = _tmp_5 != 0
        val _tmpAccountIs2faEnabled: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfAccountIs2faEnabled).toInt()
        _tmpAccountIs2faEnabled = _tmp_6 != 0
        val _tmpIsBrowserAccount: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsBrowserAccount).toInt()
        _tmpIsBrowserAccount = _tmp_7 != 0
        _result = PassportAccountEntity(_tmpRowId,_tmpUid,_tmpEnvironment,_tmpAccountType,_tmpPrimaryDisplayName,_tmpSecondaryDisplayName,_tmpMachineReadableLogin,_tmpNativeDefaultEmail,_tmpFirstName,_tmpLastName,_tmpHasPlus,_tmpIsStaff,_tmpIsAvatarEmpty,_tmpAvatarUrl,_tmpAndroidAccountName,_tmpAndroidAccountType,_tmpIsAuthorized,_tmpAccountIs2faEnabled,_tmpIsBrowserAccount)
      } else {
        _result = null
      }
      // A plain return works here because this is an ordinary member function called from inside
      // the performSuspending lambda.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Executes the prepared DELETE with a single step(). A DELETE yields no rows, so the value
   * step() returns is ignored.
   */
  private fun clearAccountsStatement(_sql: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Hands the entity to the insert adapter, which prepares the INSERT from createQuery, binds it
   * with bind, and executes it on this connection.
   */
  private fun insertAccountStatement(account: PassportAccountEntity, connection: SQLiteConnection) {
    insertAdapterOfPassportAccountEntity.insert(connection, account)
  }

  public companion object {
    /**
     * Reports that no type converters have to be supplied from outside; AccountTypeConverters is
     * created by this class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
