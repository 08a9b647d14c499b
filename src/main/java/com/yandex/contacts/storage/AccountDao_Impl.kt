package com.yandex.contacts.storage

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/** The account table's DAO; the database only creates it. */
class AccountDao_Impl(@JvmField val __db: RoomDatabase) {

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
