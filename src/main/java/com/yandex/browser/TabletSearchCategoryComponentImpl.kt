/*
 * Holds the tablet search settings category's state. The init block derives two booleans from
 * ALICE_IN_BRO_SUGGEST config parameters, and a lazy accessor caches the fragment lifecycle. The
 * remaining slots start null and are not filled here.
 */
package com.yandex.browser

import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceFragmentCompat
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.config.Alice
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl`(
    @JvmField val mFragment: PreferenceFragmentCompat,
    @JvmField val mAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    @JvmField
    val mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerAwytForceEnabled: Boolean

    @JvmField
    val mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerHistoryEnabled: Boolean

    @JvmField
    var mJavaxInjectNamedValueALICEHISTORYINSUGGESTPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueALICEINBROSUGGESTOMNIBOXAUTOPRIORITYPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    @JvmField
    var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null

    @JvmField
    var mPreferenceScreenFactoryInstance: PreferenceScreenFactory? = null

    /**
     * Lazy cache: the first call reads and stores the fragment lifecycle, and later calls return
     * that stored object.
     */
    fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle {
        return (mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance ?: run {
            val lifecycle = mFragment.lifecycle
            mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = lifecycle
            lifecycle
        })
    }

    /**
     * Each ConfigCore.getParam_gJ3kvFI call passes false as its third argument. The force flag is
     * true only when alice_server_awyt_enabled is true and optional_server_awyt is false. For
     * example, true and false gives true, while true and true gives false. If the first parameter
     * is false, && short-circuits and optional_server_awyt is never read. The history flag copies
     * alice_server_history_enabled directly.
     */
    init {
        val alice: Alice = Features.ALICE_IN_BRO_SUGGEST
        mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerAwytForceEnabled =
            ConfigCore.getParam_gJ3kvFI(alice, "alice_server_awyt_enabled", false) &&
                !ConfigCore.getParam_gJ3kvFI(alice, "optional_server_awyt", false)
        mFeaturesALICE_IN_BRO_SUGGEST_isAliceServerHistoryEnabled =
            ConfigCore.getParam_gJ3kvFI(alice, "alice_server_history_enabled", false)
    }
}
