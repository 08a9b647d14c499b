package com.yandex.auth.authenticator.storage

import android.content.Context

/** A named store in the application's private preferences, which no other application can read. */
class Vault(context: Context, name: String) : IVault {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun allKeys(): List<String>? = preferences.all.keys.toList()

    override fun existsObject(forKey: String): Boolean = preferences.contains(forKey)

    override fun deleteObject(forKey: String): Boolean = preferences.edit().remove(forKey).commit()

    override fun set(key: String, stringValue: String): Boolean = preferences.edit().putString(key, stringValue).commit()

    override fun set(key: String, booleanValue: Boolean): Boolean = preferences.edit().putBoolean(key, booleanValue).commit()

    override fun set(key: String, intValue: Int): Boolean = preferences.edit().putInt(key, intValue).commit()

    override fun set(key: String, longValue: Long): Boolean = preferences.edit().putLong(key, longValue).commit()

    /** Each typed getter gives null when the key is missing or holds another type. */
    override fun string(forKey: String): String? = preferences.all[forKey] as? String

    override fun bool(forKey: String): Boolean? = preferences.all[forKey] as? Boolean

    override fun int_(forKey: String): Int? = preferences.all[forKey] as? Int

    override fun long_(forKey: String): Long? = preferences.all[forKey] as? Long

    override fun isEmpty(): Boolean = preferences.all.isEmpty()
}
