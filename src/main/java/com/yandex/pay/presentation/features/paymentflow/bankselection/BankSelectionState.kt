/*
 * Holds what render needs for the bank picker: which panel to show, an optional popular-banks
 * group, the letter-grouped banks and the search field's state.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection

import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.core.widgets.banks.BanksByLetterContract

internal data class BankSelectionState(
    val mainState: MainState,
    val popularBanksList: List<BanksByLetterContract>?,
    val banksByLetterContractList: List<BanksByLetterContract>,
    val searchingBankText: ContactEditText.EditTextState,
)
