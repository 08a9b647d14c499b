/*
 * Analytics events for the bank selection flow, each a PayEvent with a fixed name; only the launch
 * event carries parameters.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection.metrica

import com.yandex.pay.base.metrica.events.PayEvent

internal object EventBankSelection {

    /**
     * launched is sent as the text "true" or "false", and a null schema is sent as an empty
     * string.
     */
    data class BankLaunched(
        val launched: Boolean,
        val launchedSchema: String?,
    ) : PayEvent(
        baseName = "bank_selection_bank_launched",
        baseParams = mapOf(
            "is_launched" to "$launched",
            "schema" to (launchedSchema ?: "")
        ),
    )

    data object BankSelected : PayEvent(baseName = "bank_selection_bank_selected")

    data object ShowScreen : PayEvent(baseName = "bank_selection_show_screen")
}
