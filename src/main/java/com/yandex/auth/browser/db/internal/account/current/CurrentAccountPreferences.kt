/*
 * Keeps the current account and its OAuth token as two separate strings in a private preferences
 * file, read on each get and written on each set.
 */
package com.yandex.auth.browser.db.internal.account.current

import android.content.Context

/** Where the current account and its token are kept between runs, each as a string. */
class CurrentAccountPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var account: String?
        get() = preferences.getString(KEY_ACCOUNT, null)
        set(value) {
            // A null value removes the key; apply() changes the in-memory copy at once and writes
            // to disk in the background.
            preferences.edit().putString(KEY_ACCOUNT, value).apply()
        }

    var oAuthToken: String?
        get() = preferences.getString(KEY_OAUTH_TOKEN, null)
        set(value) {
            preferences.edit().putString(KEY_OAUTH_TOKEN, value).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "passport_current_account"
        const val KEY_ACCOUNT = "account"
        const val KEY_OAUTH_TOKEN = "oauth_token"
    }
}
