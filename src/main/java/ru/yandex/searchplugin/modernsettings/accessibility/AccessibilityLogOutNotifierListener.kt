/*
 * Announces the profile logout text through the accessibility helper when the settings account
 * listener reports a status change, but only when the flag read from the controller's default
 * title object is false.
 */
package ru.yandex.searchplugin.modernsettings.accessibility

import android.app.Activity
import com.yandex.app.lib.preferences.SettingsToolbarController
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper
import com.yandex.yazeka.R
import ru.yandex.searchplugin.modernsettings.behaviors.other.`SettingsAccountManager$Listener` as Listener
import ru.yandex.searchplugin.settings.config.ConfigSaver

class AccessibilityLogOutNotifierListener(
    private val controller: SettingsToolbarController,
) : Listener {

    override fun onStatusChanged() {
        // Only an explicit false sends the announcement; a null or true flag skips it.
        if ((controller.defaultTitle as ConfigSaver).mLogsProvider as Boolean? == false) {
            ((controller.updater as com.yandex.yatagan.Lazy<*>).get() as AccessibilityManagerHelper)
                .sendMessage((controller.activity as Activity).getString(R.string.bro_profile_logout_action_descr))
        }
    }
}
