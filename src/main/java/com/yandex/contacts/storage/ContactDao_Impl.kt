package com.yandex.contacts.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.yandex.contacts.data.Contact
import kotlin.reflect.KClass

/** Reads and writes the stored contacts table. */
class ContactDao_Impl(@JvmField val __db: RoomDatabase) {

    val __insertAdapterOfContact: MultiEntityInsertAdapter = MultiEntityInsertAdapter(12)

    fun getAll(): List<Contact> {
        val __sql = "SELECT * FROM contacts"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(__sql)
            try {
                val idIndex = getColumnIndexOrThrow(_stmt, "id")
                val contactIdIndex = getColumnIndexOrThrow(_stmt, "contact_id")
                val accountTypeIndex = getColumnIndexOrThrow(_stmt, "account_type")
                val accountNameIndex = getColumnIndexOrThrow(_stmt, "account_name")
                val displayNameIndex = getColumnIndexOrThrow(_stmt, "display_name")
                val firstNameIndex = getColumnIndexOrThrow(_stmt, "first_name")
                val middleNameIndex = getColumnIndexOrThrow(_stmt, "middle_name")
                val secondNameIndex = getColumnIndexOrThrow(_stmt, "second_name")
                val timesContactedIndex = getColumnIndexOrThrow(_stmt, "times_contacted")
                val lastTimeContactedIndex = getColumnIndexOrThrow(_stmt, "last_time_contacted")
                val lookupKeyIndex = getColumnIndexOrThrow(_stmt, "lookup_key")
                val result = mutableListOf<Contact>()
                while (_stmt.step()) {
                    result.add(
                        Contact(
                            _stmt.getLong(timesContactedIndex).toInt(),
                            _stmt.getLong(idIndex),
                            _stmt.getLong(contactIdIndex),
                            _stmt.getLong(lastTimeContactedIndex),
                            _stmt.getText(accountTypeIndex),
                            _stmt.getText(accountNameIndex),
                            _stmt.getText(displayNameIndex),
                            if (_stmt.isNull(firstNameIndex)) null else _stmt.getText(firstNameIndex),
                            if (_stmt.isNull(middleNameIndex)) null else _stmt.getText(middleNameIndex),
                            if (_stmt.isNull(secondNameIndex)) null else _stmt.getText(secondNameIndex),
                            _stmt.getText(lookupKeyIndex)
                        )
                    )
                }
                result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
