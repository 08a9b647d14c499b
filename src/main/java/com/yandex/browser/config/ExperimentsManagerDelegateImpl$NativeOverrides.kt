package com.yandex.browser.config

import com.yandex.browser.config.di.isCacheRecentPagesEnable

/**
 * The native features switched on beside the experiments' own, handed to native code with the
 * experiments snapshot; moved out of com.yandex.browser.div.DivErrorsReporterImpl's companion,
 * beside its only caller, ExperimentsManagerDelegateImpl$1.
 */
object `ExperimentsManagerDelegateImpl$NativeOverrides` {
    @JvmStatic
    fun getExtraNativeFeaturesOverrides(): HashMap<String?, Boolean?> {
        val set = java.util.HashMap<String?, Boolean?>()

        Config.isBrowser()

        set.put("TurboAppAddToNavPanel", true)

        Config.isBrowser()

        set.put("Cardman", true)

        Config.isBrowser()

        set.put("CardmanSyncInfection", true)

        set.put("GalleryApi", true)

        Config.isBrowser()

        set.put("Autofill2", true)

        set.put("KeepTypedValueForAllFields", true)

        set.put("Autofill2NameParser", true)

        set.put("UseTransliterationForMerge", true)

        set.put("Autofill2NewHeuristics", true)

        set.put("Autofill2StrictSaveRules", true)

        set.put("OfflineRecentPages", isCacheRecentPagesEnable)

        return set
    }
}
