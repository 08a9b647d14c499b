@file:JvmName("DebugPanelCountryKt")

package androidx.core.os

/** The country forced from the debug panel, or null: see [OutcomeReceiverKtApp.getDebugPanelForcedCountry]. */
fun getDebugPanelForcedCountry(): String? = OutcomeReceiverKtApp.getDebugPanelForcedCountry()
