/*
 * Declares the Room database for contacts, phones and accounts, with one accessor per DAO.
 */
package com.yandex.contacts.storage

import androidx.room.RoomDatabase

abstract class ContactDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao_Impl
    abstract fun phoneDao(): PhoneDao_Impl
    abstract fun accountDao(): AccountDao_Impl
}
