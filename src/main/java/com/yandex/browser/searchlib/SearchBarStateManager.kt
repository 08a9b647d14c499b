/*
 * Keeps the search bar's install status in step with the SEARCHBAR_DEACTIVATOR feature flag when
 * the browser starts. The flag value last applied is stored in searchbar_deactivated, and the code
 * only acts when that stored value differs from the live flag. Turning deactivation on saves the
 * bar's earlier state once and then forces the bar off. Turning it off restores the saved state
 * and then clears it.
 */
package com.yandex.browser.searchlib

import android.content.Context
import android.content.SharedPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import ru.yandex.searchplugin.SearchlibHelper
import ru.yandex.searchplugin.searchlib.SearchLibDeactivator
import ru.yandex.searchplugin.searchlib.SearchLibProviderImpl

internal class SearchBarStateManager(
    private val searchLibDeactivator: SearchLibDeactivator,
    private val preferences: CommonPreferencesWrapperImpl
) : DeferredActivityStart {

    override fun onDeferredBrowserStart() {
        val isDeactivator = CommonPreferences.getBoolean("searchbar_deactivated", false)
        val enabled = Features.SEARCHBAR_DEACTIVATOR.isEnabled
        if (isDeactivator != enabled) {
            val searchLibProvider: SearchLibProviderImpl = searchLibDeactivator.searchLibProvider
            val context: Context = searchLibDeactivator.context
            val sharedPreferences: SharedPreferences = searchLibDeactivator.sharedPreferences

            if (enabled) {
                // Remember the bar state once, so it can be restored after reactivation
                if (sharedPreferences.getString("state_before_deactivation", "none") == "none") {
                    val state = if (!SearchlibHelper.isBarInstalled()) "inactive" else "active"
                    val editor = sharedPreferences.edit()
                    editor.putString("state_before_deactivation", state)
                    editor.apply()
                }
                SearchlibHelper.setBarInstallStatusManually(context, searchLibProvider, false)
            } else {
                val state = sharedPreferences.getString("state_before_deactivation", "none")
                // If no state was saved, the bar is left as it is; the saved key is removed in
                // both cases.
                if (state != "none") {
                    SearchlibHelper.setBarInstallStatusManually(context, searchLibProvider, state == "active")
                }
                val editor = sharedPreferences.edit()
                editor.remove("state_before_deactivation")
                editor.apply()
            }

            // Removing the key works the same as storing false, since it is read with a false
            // default. Example: stored false and feature on, so the state is saved, the bar is
            // turned off and true is stored. On the next start both values are true and nothing
            // happens.
            if (enabled) {
                CommonPreferences.setBoolean("searchbar_deactivated", true)
            } else {
                CommonPreferences.remove("searchbar_deactivated")
            }
        }
    }

}
