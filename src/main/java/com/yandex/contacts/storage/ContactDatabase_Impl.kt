/*
 * Implements ContactDatabase for Room. Each of the three DAOs is built lazily on first access and
 * then reused. The invalidation tracker watches the account, contacts and phones tables, and
 * clearAllTables empties those same three tables. No auto-migrations or auto-migration specs are
 * registered. Each DAO's required type converters are reported to Room keyed by that DAO class.
 */
package com.yandex.contacts.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.yandex.quark.notes.sync.internal.storage.NoteDatabaseOpenDelegate
import kotlin.reflect.KClass

public class ContactDatabase_Impl : ContactDatabase() {
  /**
   * Each DAO is created once, with this database, on the first call to its accessor; Kotlin's
   * default lazy is synchronized, so concurrent first calls still share one instance.
   */
  private val _contactDao: Lazy<ContactDao_Impl> = lazy {
    ContactDao_Impl(this)
  }

  private val _phoneDao: Lazy<PhoneDao_Impl> = lazy {
    PhoneDao_Impl(this)
  }

  private val _accountDao: Lazy<AccountDao_Impl> = lazy {
    AccountDao_Impl(this)
  }

  /**
   * Opening and schema handling are delegated to NoteDatabaseOpenDelegate, constructed with this
   * database.
   */
  public override fun createOpenDelegate(): RoomOpenDelegateMarker = NoteDatabaseOpenDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views mapped, only changes to these three table names trigger
    // invalidation.
    return InvalidationTracker(
      this,
      shadowTablesMap,
      viewTables,
      "account",
      "contacts",
      "phones",
    )
  }

  public override fun clearAllTables() {
    // Must name the same tables the tracker observes; a table missing from this list would keep
    // its rows after a clear.
    super.performClear(false, "account", "contacts", "phones")
  }

  override fun createAutoMigrations(
    autoMigrationSpecs: Map<
        KClass<out AutoMigrationSpec>,
        AutoMigrationSpec,
        >,
  ): List<Migration> {
    val result: MutableList<Migration> = mutableListOf()
    return result
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val __map: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    __map.put(ContactDao_Impl::class, ContactDao_Impl.getRequiredConverters())
    __map.put(PhoneDao_Impl::class, PhoneDao_Impl.getRequiredConverters())
    __map.put(AccountDao_Impl::class, AccountDao_Impl.getRequiredConverters())
    return __map
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecsSet
  }

  public override fun contactDao(): ContactDao_Impl = _contactDao.value

  public override fun phoneDao(): PhoneDao_Impl = _phoneDao.value

  public override fun accountDao(): AccountDao_Impl = _accountDao.value
}
