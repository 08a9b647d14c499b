// Stand-in for the Facebook SDK's user data store (an analytics service): keeps hashed user data in the app's preferences; nothing is sent.
package com.facebook.appevents

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object UserDataStore {
    internal const val PREFERENCES_NAME = "com.facebook.appevents.UserDataStore"
    internal const val INTERNAL_USER_DATA_KEY = "internalUserData"

    @JvmField
    val internalHashedUserData: MutableMap<String, String> = ConcurrentHashMap()

    @JvmField
    val initialized = AtomicBoolean(false)

    /** Loads the stored hashes once; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun initAndWait() {
        if (initialized.get()) return
        val stored = FacebookSdk.getApplicationContext()
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(INTERNAL_USER_DATA_KEY, "")
        if (!stored.isNullOrEmpty()) {
            val json = JSONObject(stored)
            json.keys().forEach { key -> internalHashedUserData[key] = json.getString(key) }
        }
        initialized.set(true)
    }

    /** Lowercased; a phone number ("ph") keeps its digits only. */
    @JvmStatic
    fun normalizeData(type: String, data: String): String {
        val value = data.trim().lowercase()
        return if (type == "ph") value.filter(Char::isDigit) else value
    }
}
