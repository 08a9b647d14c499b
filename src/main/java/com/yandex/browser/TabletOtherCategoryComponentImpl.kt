/*
 * Holds one settings fragment's dependency state for the tablet "other" category. Three feature
 * flags are read once, when the object is constructed. A set of nullable slots each caches one
 * object: a switch or multiline preference behaviour, the fragment lifecycle, or a
 * PreferenceScreenFactory. All slots start null, and only the lifecycle slot has an accessor here.
 * That accessor reads the lifecycle from mFragment on the first call and hands back the stored
 * object on every later call. The constructor keeps references to the fragment and to the two
 * enclosing components it is given.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isCacheRecentPagesEnable

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    /**
     * Evaluated once per instance at construction, so a later change to the FAB_TAB feature state
     * is not seen by an existing component.
     */
    @JvmField
    val mOverlayWindowSettingsControllerFabSwitchPrefNeeded: Boolean =
        Features.FAB_TAB.isEnabled()

    /**
     * Copies the top-level isCacheRecentPagesEnable value at construction time. Later changes to
     * that value do not reach this field.
     */
    @JvmField
    val mCompositeConditionsIsCacheRecentPagesEnable: Boolean =
        isCacheRecentPagesEnable

    @JvmField
    val mFeaturesCLOSE_UNUSED_TABS_isEnabled: Boolean =
        Features.CLOSE_UNUSED_TABS.isEnabled()

    /**
     * Stays null until cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle first runs.
     */
    @JvmField
    var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

    @JvmField
    var mJavaxInjectNamedValueOTHERSCACHEPAGESPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
        null

    @JvmField
    var mJavaxInjectNamedValueOTHERSCLOSETABSONEXITPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
        null

    @JvmField
    var mJavaxInjectNamedValueOTHERSCLOSEUNUSEDTABSPreferenceBehaviorInstance: MultilinePreferenceBehavior? =
        null

    @JvmField
    var mJavaxInjectNamedValueOTHERSDOWNLOADCONFIRMPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
        null

    @JvmField
    var mJavaxInjectNamedValueOTHERSFABTABPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
        null

    @JvmField
    var mJavaxInjectNamedValueOTHERSSESSIONNESSPreferenceBehaviorInstance: SwitchPreferenceBehaviour? =
        null

    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

    /**
     * Lazy cache. The first call reads mFragment.lifecycle and stores it, and later calls return
     * that same object without touching the fragment again. The slot is a public var, so anything
     * that resets it to null makes the next call read the fragment again.
     */
    fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle {
        return (mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance ?: run {
            val lifecycle = mFragment.lifecycle
            mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle
            lifecycle
        })
    }
}
