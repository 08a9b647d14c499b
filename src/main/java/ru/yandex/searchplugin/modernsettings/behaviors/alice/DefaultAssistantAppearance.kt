/*
 * Supplies the title, summary, preference key and visibility for one of two assistant preferences,
 * chosen by the type given at construction. Both variants are shown only while the bridge's
 * preferences manager reports the dialog as enabled. The default-assistant variant also hides
 * itself once the system assistant setting already names this app's package.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance
import com.yandex.yazeka.R
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl

class DefaultAssistantAppearance(
    private val mResources: Resources,
    private val mSettingsBridge: AliceSettingsBridgeImpl,
    // 0 selects the default assistant preference, any other value the handsfree one
    private val type: Int,
) : PreferenceAppearance {

    override fun getTitle(): String = when (type) {
        0 -> mResources.getString(R.string.settings_default_assistant_title)
        else -> mResources.getString(R.string.settings_use_handsfree_title)
    }

    override fun getSummary(): String = when (type) {
        0 -> mResources.getString(R.string.settings_default_assistant_summary)
        else -> mResources.getString(R.string.settings_use_handsfree_summary)
    }

    override fun getKeyRes(): Int = when (type) {
        0 -> R.string.settings_key_default_assistant
        else -> R.string.settings_key_use_handsfree
    }

    /**
     * Visibility is computed on each call, so a change of the system assistant is picked up the
     * next time it is queried.
     */
    override fun isVisible(): Boolean = when (type) {
        0 -> {
            mSettingsBridge.appPreferencesManager.isDialogEnabled()
                    && !isBrowserChosenAsDefaultAssistant(mSettingsBridge.assistantWizard.context)
        }

        else -> {
            mSettingsBridge.appPreferencesManager.isDialogEnabled()
        }
    }

    companion object {
        private fun isBrowserChosenAsDefaultAssistant(context: Context): Boolean {
            // Reads the secure setting stored under the key "assistant". A missing value means no
            // assistant is chosen, and the method returns false.
            val defaultAssistantName = Settings.Secure.getString(context.contentResolver, "assistant")
            return if (defaultAssistantName != null) {
                val appPkgName = context.packageName
                // The value is a flattened component name such as "a.b/.C", and only its package
                // is compared, so any component of this app matches. A value that cannot be parsed
                // gives null, and the comparison is then false.
                val defaultAssistantComponentName = ComponentName.unflattenFromString(defaultAssistantName)
                appPkgName == defaultAssistantComponentName?.packageName
            } else {
                false
            }
        }
    }
}
