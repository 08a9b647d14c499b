package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.views.cardbinding.contract.`ExpiryDate$Empty`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Error`
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.yazeka.R

/**
 * Whole add-card screen state; every property is a val, so changes produce a new copy.
 */
data class AddCardUiState(
    val step: AddCardStep,
    val buttonState: MainButtonState,
    val details: CardInputDetails,
    val userDetails: UserDetails,
    val cardInputOptionsState: CardInputOptionsState,
) {

    companion object {
        /**
         * Starting state: the card number step, Initial button and NFC option off. Each field is
         * empty but already carries its Error message, so an untouched form counts as invalid, and no
         * network image is shown. The user is not on a first card, and the NFC hint counts as shown.
         */
        val Empty: AddCardUiState = AddCardUiState(
            step = AddCardStep.CardNumber,
            buttonState = MainButtonState.Initial,
            details = CardInputDetails(
                cardNumberField = CardNumberField("", false, `ValidationStatus$Error`(
                    R.string.ypay_addcard_input_number_wrong
                )),
                expiryDateField = ExpiryDateField(`ExpiryDate$Empty`.INSTANCE, false, `ValidationStatus$Error`(
                    R.string.ypay_addcard_input_expirydate_wrong
                )),
                cvvField = CvvField("", false, `ValidationStatus$Error`(
                    R.string.ypay_addcard_input_cvv_wrong
                )),
                networkImageRes = 0,
                securityCodeStringRes = R.string.ypay_addcard_input_cvv_title,
            ),
            userDetails = UserDetails(
                isFirstCard = false,
                isPopupNfcHintShowed = true,
            ),
            cardInputOptionsState = CardInputOptionsState(
                nfcOptionEnabled = false,
            )
        )
    }
}
