@file:JvmName("StoreSizeAppKt")

package androidx.pdf.utils

import android.content.Context

/** The size in bytes of the app's database file [name]; 0 while it does not exist. */
fun Context.storeSize(name: String): Long = getDatabasePath(name).length()
