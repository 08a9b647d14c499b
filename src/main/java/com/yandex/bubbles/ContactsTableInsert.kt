package com.yandex.bubbles

import androidx.sqlite.SQLiteConnection
import com.yandex.contacts.storage.ContactDao_Impl
import com.yandex.contacts.storage.PhoneDao_Impl

/**
 * Writes the contacts sync's rows through the DAO's insert adapter: kind 15 the contacts, any
 * other kind the phones. The sync runs it after clearing the table, inside its transaction.
 */
class ContactsTableInsert(
    private val kind: Int,
    private val dao: Any,
    private val entities: List<*>,
) : (SQLiteConnection) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            15 -> (dao as ContactDao_Impl).__insertAdapterOfContact.insert(connection, entities as List<Any>)
            else -> (dao as PhoneDao_Impl).__insertAdapterOfPhone.insert(connection, entities as List<Any>)
        }
    }
}
