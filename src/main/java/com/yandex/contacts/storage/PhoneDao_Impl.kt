/*
 * Reads every row of the phones table into Phone objects through Room's blocking helper. It also
 * holds an insert adapter fixed to kind 0, which writes the same six columns that getAll reads
 * back.
 */
package com.yandex.contacts.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.yandex.contacts.data.Phone

class PhoneDao_Impl(@JvmField val __db: RoomDatabase) {

    @JvmField
    val __insertAdapterOfPhone: MultiEntityInsertAdapter = MultiEntityInsertAdapter(0)

    fun getAll(): List<Phone> {
        val __sql = "SELECT * FROM phones"
        // The flags ask performBlocking for a read-only connection with no transaction, and the
        // lambda's list is returned.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(__sql)
            try {
                // Indices are looked up by column name before stepping, so the column order of
                // SELECT * does not matter; a missing column throws.
                val idIndex = getColumnIndexOrThrow(_stmt, "id")
                val contactIdIndex = getColumnIndexOrThrow(_stmt, "contact_id")
                val phoneTypeIndex = getColumnIndexOrThrow(_stmt, "phone_type")
                val phoneNumberIndex = getColumnIndexOrThrow(_stmt, "phone_number")
                val lookupKeyIndex = getColumnIndexOrThrow(_stmt, "lookup_key")
                val accountTypeIndex = getColumnIndexOrThrow(_stmt, "account_type")
                val result = mutableListOf<Phone>()
                // The loop runs once per row, so an empty table gives an empty list.
                while (_stmt.step()) {
                    result.add(
                        Phone(
                            _stmt.getLong(idIndex),
                            _stmt.getLong(contactIdIndex),
                            _stmt.getText(phoneTypeIndex),
                            _stmt.getText(phoneNumberIndex),
                            _stmt.getText(lookupKeyIndex),
                            _stmt.getText(accountTypeIndex)
                        )
                    )
                }
                result
            } finally {
                // close runs in finally, so the statement is released even when a lookup or a read
                // throws.
                _stmt.close()
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
