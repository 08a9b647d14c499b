/*
 * Holds the tablet passwords settings category's state and lazily builds a
 * MasterPasswordAvailability. cacheMasterPasswordAvailability draws its three inputs from three
 * scopes. It takes the fragment lifecycle from this component, the passman report manager from the
 * settings-activity subcomponent, and the master password storage controller from the application
 * component. Each cache method fills its slot on the first call and returns the stored object
 * afterwards. The remaining behaviour slots start null and are not filled by any method in this
 * class.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Config
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    /**
     * Fixed at true by the init block, not read from a feature flag.
     */
    @JvmField
    val mCardmanFeatureHelperIsCardmanEnabled: Boolean

    @JvmField
    var mJavaxInjectNamedValueAUTOFILLPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueCARDSLISTPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null

    @JvmField
    var mJavaxInjectNamedValueCREDITCARDSAUTOFILLPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

    @JvmField
    var mJavaxInjectNamedValueSHORTCUTPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null

    @JvmField
    var mMasterPasswordAvailabilityInstance: MasterPasswordAvailability? = null

    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

    /**
     * The first call reads and stores mFragment.lifecycle, and every later call returns the stored
     * object.
     */
    fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle {
        return (mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance ?: run {
            val lifecycle = mFragment.lifecycle
            mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle
            lifecycle
        })
    }

    /**
     * The arguments are evaluated left to right before the constructor runs. A first call
     * therefore also fills the lifecycle slot, so both getters end up sharing one Lifecycle
     * instance. Once built, the same MasterPasswordAvailability is returned for the life of this
     * component.
     */
    fun cacheMasterPasswordAvailability(): MasterPasswordAvailability {
        return (mMasterPasswordAvailabilityInstance ?: run {
            val masterPasswordAvailability = MasterPasswordAvailability(
                cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                mAppSettingsActivitySubcomponent.cachePassmanReportManager(),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            )
            mMasterPasswordAvailabilityInstance = masterPasswordAvailability
            masterPasswordAvailability
        })
    }

    init {
        // The result is not used; card management is always enabled here.
        Config.isBrowser()
        // Assigned here because the val has no initializer, and Kotlin requires it to be set
        // exactly once before construction ends.
        mCardmanFeatureHelperIsCardmanEnabled = true
    }
}
