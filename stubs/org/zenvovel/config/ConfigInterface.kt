// Stand-in for the e-book engine's settings store; options are kept in the app's SharedPreferences.
package org.zenvovel.config

import android.content.Context
import android.content.SharedPreferences

class ConfigInterface private constructor(private val preferences: SharedPreferences) {
    /** The string setting [name] of [group]; it reads as [defaultValue] until a value is set. */
    fun stringOption(group: String, name: String, defaultValue: String) =
        StringOption(preferences, "$group:$name", defaultValue)

    companion object {
        @Volatile
        private var config: ConfigInterface? = null

        @JvmStatic
        fun instance(context: Context): ConfigInterface = config ?: synchronized(this) {
            config ?: ConfigInterface(
                context.applicationContext.getSharedPreferences("book_reader_config", Context.MODE_PRIVATE)
            ).also { config = it }
        }
    }
}
