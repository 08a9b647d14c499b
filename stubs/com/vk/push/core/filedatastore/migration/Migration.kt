// Stand-in for the VK push SDK: gives a new file data store the value that an older storage kept.
package com.vk.push.core.filedatastore.migration

import android.content.Context

fun interface Migration<T> {
    /** The value to store from the older storage, or null when there is none. */
    suspend fun migrate(context: Context): T?

    companion object {
        @JvmStatic
        fun <T> noMigration(): Migration<T> = Migration { null }
    }
}
