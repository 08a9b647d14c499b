/*
 * Room database declaration whose only accessor returns the chats DAO.
 */
package com.yandex.yazeka.chats.data.datasource.local

import androidx.room.RoomDatabase

internal abstract class ChatsFromLocalDataSourceDb : RoomDatabase() {
    abstract fun dao(): ChatsFromLocalDataSourceDao_Impl
}
