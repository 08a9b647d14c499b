/*
 * Preference behaviour for a single switch that covers both promocodes and cashback, each kept in
 * its own holder. Before the base behaviour sets up the preference, it checks that the two holders
 * agree; if they do not, it stores true in both so later reads see a consistent pair.
 */
package com.yandex.browser.preferences.behavior.ecom

import androidx.preference.Preference

import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.preferences.PreferenceHolder

class EcomPromocodesAndCashbackPreferenceBehavior(
    appearance: EcomSplitPreferenceAppearance,
    controller: EcomPromocodesAndCashbackPreferenceController,
    promocodesHolder: PreferenceHolder,
    cashbackHolder: PreferenceHolder
) : SwitchPreferenceBehaviour(appearance, controller) {
    val cashbackHolder: PreferenceHolder
    val promocodesHolder: PreferenceHolder

    init {
        this.promocodesHolder = promocodesHolder
        this.cashbackHolder = cashbackHolder
    }

    override fun initPreference(preference: Preference) {
        // A holder may return null: null against true counts as a mismatch and is reset, while
        // both null counts as equal and is left unchanged.
        val promocodesEnabled: Boolean? = promocodesHolder.retrieve() as Boolean?
        val cashbackEnabled: Boolean? = cashbackHolder.retrieve() as Boolean?
        // Inconsistent states are reset to both features enabled.
        if (promocodesEnabled != cashbackEnabled) {
            promocodesHolder.store(true)
            cashbackHolder.store(true)
        }
        // The repair runs before super so that the base setup reads the fixed values.
        super.initPreference(preference)
    }
}
