/*
 * Holds the tablet overlay settings category's state. Two feature flags are snapshotted at
 * construction. Null-initialised slots cache the fragment lifecycle, five switch preference
 * behaviours and a PreferenceScreenFactory. The class declares no accessors, so the slots change
 * only when other code writes these public fields.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Features

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    /**
     * Read from Features once, when the component is constructed. The value then stays fixed for
     * the life of this instance.
     */
    @JvmField
    val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean = Features.NEURO_QUESTION_IN_VIDEO_PANEL.isEnabled()

    /**
     * Snapshotted at construction in the same way as the flag above.
     */
    @JvmField
    val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean = Features.SLOW_VIDEO_DETERMINER.isEnabled()

    /**
     * Unlike the other category components in this package, no lazy getter for this slot is
     * declared here.
     */
    @JvmField
    var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

    @JvmField
    var mJavaxInjectNamedValueOVERLAYONCHANGEAPPPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueOVERLAYONCHANGETABPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueSLOWVIDEONOTIFICATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEONEUROQUESTIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueVIDEOSUMMARIZATIONPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null
}
