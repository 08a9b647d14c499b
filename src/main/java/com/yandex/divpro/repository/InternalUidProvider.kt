package com.yandex.divpro.repository

import android.content.Context
import java.util.UUID

/** The id of this installation for the screens service: made once, then kept in preferences. */
class InternalUidProvider(val context: Context) {
    val uid: String by lazy {
        val prefs = context.getSharedPreferences("divpro_internal_uid", Context.MODE_PRIVATE)
        prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }

    private companion object {
        const val KEY = "uid"
    }
}
