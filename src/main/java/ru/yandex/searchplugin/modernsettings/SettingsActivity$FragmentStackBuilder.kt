package ru.yandex.searchplugin.modernsettings

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yandex.app.lib.preferences.AppSettingsActivity
import com.yandex.browser.config.Config
import com.yandex.browser.preferences.fragments.MainFragmentsProvider
import com.yandex.browser.preferences.fragments.SettingsFragment
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade

/**
 * Builds a settings activity's fragment stack from its intent: the settings list, then the
 * requested fragment or the main content. Moved out of com.yandex.camera.util.CameraTypeChecker
 * (kind 9, created by SettingsActivity and BroSettingsActivity), bodies unchanged.
 */
class `SettingsActivity$FragmentStackBuilder`(
    workerHandler: AppSettingsActivity,
    context: MainFragmentsProvider,
    cameraInfoManager: `SettingsActivity$FragmentSource`,
    uiHandler: PhoneFragmentManagerFacade,
) {
    @JvmField
    var workerHandler: Any? = workerHandler

    @JvmField
    var uiHandler: Any? = uiHandler

    @JvmField
    var cameraInfoManager: Any? = cameraInfoManager

    @JvmField
    var context: Any? = context

    fun buildFragmentStack(
        intent: Intent,
    ) {
        // The back stack is cleared first, so each call rebuilds the stack from scratch.
        val fragmentManagerFacade = uiHandler as PhoneFragmentManagerFacade
        fragmentManagerFacade.clearBackStack()
        val fragmentsProvider = context as MainFragmentsProvider
        // The provider's Java interface returns raw classes; both are fragment classes.
        val settingsListClass = fragmentsProvider.settingsList() as Class<out Fragment>
        val mainContentClass = fragmentsProvider.mainContent() as Class<out Fragment>?
        Config.isBrowser()
        val finishSettingsOnBack = intent.getBooleanExtra("EXTRA_FINISH_SETTINGS_ON_BACK", false)
        val fragmentClassName = intent.getStringExtra("fragment")
        // The fragment and fragment_args extras are removed after being read, so a later call with
        // the same intent falls back to the default content.
        intent.removeExtra("fragment")
        val fragmentSource = cameraInfoManager as `SettingsActivity$FragmentSource`
        var fragment: Fragment? = null
        if (fragmentClassName != null) {
            val fragmentClass = try {
                Class.forName(fragmentClassName)
            } catch (ignored: ClassNotFoundException) {
                null
            }
            // A requested class is ignored if it cannot be found, is a SettingsFragment subtype,
            // or fails to instantiate. In that case the main content is shown instead.
            if (fragmentClass != null && !SettingsFragment::class.java.isAssignableFrom(fragmentClass)) {
                val instantiated = try {
                    (fragmentSource.`this$0` as FragmentManager).fragmentFactory
                        .instantiate((fragmentSource.`val$callback` as Activity).classLoader, fragmentClassName)
                } catch (ignored: Fragment.InstantiationException) {
                    null
                }
                if (instantiated != null) {
                    fragment = instantiated
                }
            }
        }
        val fragmentArguments = intent.getBundleExtra("fragment_args")
        intent.removeExtra("fragment_args")
        // finishSettingsOnBack with no requested fragment shows the settings list plus main
        // content. finishSettingsOnBack with a fragment shows only that fragment, without the
        // list. Otherwise the list comes first, then the requested fragment or the main content.
        if (finishSettingsOnBack && fragment == null) {
            fragmentManagerFacade.initMainSettingsList(settingsListClass)
            if (mainContentClass != null) {
                fragmentManagerFacade.initContent(mainContentClass)
            }
        } else {
            if (!finishSettingsOnBack) {
                fragmentManagerFacade.initMainSettingsList(settingsListClass)
            }
            if (fragment != null) {
                // fragment_args go only to the requested fragment, never to the main content
                // class.
                fragment.arguments = fragmentArguments
                fragmentManagerFacade.initContent(fragment)
                return
            }
            if (mainContentClass != null) {
                fragmentManagerFacade.initContent(mainContentClass)
            }
        }
    }
}
