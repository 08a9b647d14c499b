/*
 * Keeps a login or logout user state in memory and mirrors it in shared preferences under two keys
 * built from the name prefix, so holders with different prefixes keep separate state. The start
 * value and every reload read the boolean flag key: true gives a login carrying the stored uuid,
 * false or absent gives logout. Reads return the cached value until invalidated is set. Assigning
 * a value equal to the current one does nothing, and any other value is logged and written back.
 */
package com.yandex.alice.reminders.sync

import androidx.core.content.edit
import com.yandex.alice.storage.SharedPreferencesProvider
import com.yandex.android.common.logger.Log

class PersistentLoginUserStateHolder(
    private val sharedPreferences: SharedPreferencesProvider,
    private val namePrefix: String,
) {
    // When set, the next read of userState reloads it from the preferences
    var invalidated = false

    /**
     * Read once at construction; if the flag is true but no uuid was ever stored, the state
     * becomes a login with uuid -1.
     */
    var userState: UserState = if (sharedPreferences.getBoolean(loginLogoutKey(), false)) {
        `UserState$Login`(sharedPreferences.getLong(loginUuidKey(), -1))
    } else {
        `UserState$Logout`.INSTANCE
    }
        get() {
            // Reloads from preferences and then clears the flag, so later reads use the cached
            // value again.
            if (invalidated) {
                field = if (sharedPreferences.getBoolean(loginLogoutKey(), false)) {
                    `UserState$Login`(sharedPreferences.getLong(loginUuidKey(), -1))
                } else {
                    `UserState$Logout`.INSTANCE
                }
                invalidated = false
            }
            return field
        }
        set(value) {
            // An equal value skips both the log and the preference write.
            if (field == value) {
                return
            }
            field = value
            if (Log.isEnabled()) {
                Log.v("login new userState = $field")
            }
            when (value) {
                is `UserState$Logout` -> {
                    // Logout only clears the flag; the old uuid stays stored but is ignored while
                    // the flag is false.
                    sharedPreferences.setValue(
                        loginLogoutKey(),
                        false,
                    )
                }

                is `UserState$Login` -> {
                    // Flag and uuid go into one edit, so a reload sees both together.
                    sharedPreferences.preferences().edit {
                        putBoolean(loginLogoutKey(), true)
                        putLong(loginUuidKey(), value.uuid)
                    }

                    sharedPreferences.preferences().edit {
                        putBoolean(loginLogoutKey(), true)
                        putLong(loginUuidKey(), value.uuid)
                    }
                }
            }
        }

    /**
     * The prefix keeps each holder's keys apart.
     */
    fun loginLogoutKey(): String = "$namePrefix.remindes.sync.login.user.state"

    fun loginUuidKey(): String = "$namePrefix.reminders.sync.login.user.uuid"
}
