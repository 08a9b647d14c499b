/*
 * Holds the tablet privacy settings category's state. It reads the auto-incognito flag once at
 * construction and keeps null-initialised slots for the fragment lifecycle, the passcode and
 * auto-incognito behaviours, and a PreferenceScreenFactory. No method in this class fills those
 * slots.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Features

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    @JvmField
    val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled()

    /**
     * Typed as a Byte starting at 0 rather than a Boolean. Unlike the val flag above, it is a var,
     * so its value is not fixed at construction.
     */
    @JvmField
    var mFeaturesPASSCODE_FEATURE_isEnabled: Byte = 0

    @JvmField
    var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

    @JvmField
    var mJavaxInjectNamedValuePASSCODEPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null

    @JvmField
    var mJavaxInjectNamedValuePRIVACYAUTOINCOGNITOPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null
}
