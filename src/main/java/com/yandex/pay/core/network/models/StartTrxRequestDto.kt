/*
 * Describes the JSON body sent to start a transaction, with snake_case keys set through
 * kotlinx.serialization: the payment source as a card id or SBP token id, browser data, optional
 * cashback and split data, and payment-mode flags.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.SbpTokenId
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must pass every parameter that has no default; cashbackSigIntent and
 * creditLengthInMonths default to null and may be left out of the output when the Json instance
 * skips defaults.
 */
@Serializable
internal data class StartTrxRequestDto(
    @SerialName("card_id")
    val cardId: CardId?,
    @SerialName("sbp_token_id")
    val sbpTokenId: SbpTokenId?,
    @SerialName("browser_data")
    val browserDataDto: BrowserDataDto,
    // Always sent, even though it is fixed to an empty string
    @Required
    @SerialName("challenge_return_path")
    val challengeReturnPath: String = "",
    @SerialName("cashback_signup_intents")
    val cashbackSigIntent: CashbackSigIntDto? = null,
    @SerialName("split_constructor")
    val splitConstructor: String?,
    @SerialName("is_credlim")
    val isCredlim: Boolean,
    @SerialName("is_prepayment")
    val isPrepayment: Boolean,
    @SerialName("is_iframeless")
    val isIFrameless: Boolean,
    @SerialName("credit_length_in_months")
    val creditLengthInMonths: Int? = null,
)
