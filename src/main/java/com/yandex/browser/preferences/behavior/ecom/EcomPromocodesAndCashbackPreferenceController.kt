/*
 * Controller for the combined promocodes-and-cashback switch. It reads the switch as the logical
 * AND of the two holders and reports any disagreement between them. Every write goes to both
 * holders and is passed on to the TabSyncNewTabInfo handler.
 */
package com.yandex.browser.preferences.behavior.ecom

import androidx.core.util.Consumer

import com.yandex.app.lib.preferences.behavior.TypedPreferenceController
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.root.MainRoot

import kotlin.Pair

class EcomPromocodesAndCashbackPreferenceController(
    promocodesHolder: PreferenceHolder,
    cashbackHolder: PreferenceHolder,
    // Not used.
    layout: FabPopupLayout,
    val preferenceStateHandler: TabSyncNewTabInfo
) :
    TypedPreferenceController<Boolean> {
    val cashbackHolder: PreferenceHolder
    val promocodesHolder: PreferenceHolder

    override fun getPreferenceValue(): Boolean {
        val bool: Boolean? = promocodesHolder.retrieve() as Boolean?
        val bool2: Boolean? = cashbackHolder.retrieve() as Boolean?
        if (bool != bool2) {
            val message =
                "Inconsistent state of promocodes and cashback features: promocodes enabled = " + bool + ", cashback enabled = " + bool2
            val ecomErrorReporter: EcomErrorReporter? =
                (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`).optOfEcomErrorReporter().value as EcomErrorReporter?

            if (ecomErrorReporter != null) {
                ecomErrorReporter.reportError(message)
            }
        }
        // Both holders must hold non-null values here; for example, promocodes true with cashback
        // false makes the switch read false.
        return bool!! && bool2!!
    }

    /**
     * The consumer is ignored, so changes made elsewhere are never pushed to the switch.
     */
    override fun onPreferenceValueChanged(consumer: Consumer<Boolean>) {}

    override fun updatePreferenceValue(obj: Boolean) {
        promocodesHolder.store(obj)
        cashbackHolder.store(obj)
        // The handler receives both features paired with the same new value.
        preferenceStateHandler.onSettingsUpdated(
            Pair(EcomPreference.PROMOCODES, obj),
            Pair(EcomPreference.CASHBACK, obj)
        )
    }

    init {
        this.promocodesHolder = promocodesHolder
        this.cashbackHolder = cashbackHolder
    }
}
