// Stand-in for the Facebook SDK's user data store (an analytics service): writes the merged hashes (case 0) to the app's preferences.
package com.facebook.appevents

import android.content.Context
import com.facebook.FacebookSdk

class `UserDataStore$$ExternalSyntheticLambda0`(private val json: String, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> FacebookSdk.getApplicationContext()
                .getSharedPreferences(UserDataStore.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(UserDataStore.INTERNAL_USER_DATA_KEY, json)
                .apply()
            else -> throw IllegalArgumentException("Unknown task $id")
        }
    }
}
