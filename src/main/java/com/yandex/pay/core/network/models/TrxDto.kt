/*
 * Holds a transaction record in the shape kotlinx.serialization reads and writes, with snake_case
 * JSON keys mapped to camelCase properties. It also carries optional challenge parameters, a next
 * action and a list of operations.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.operation.OperationDto
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version, status and transactionId lack defaults, so decoding fails when any of them is
 * missing. Every other field becomes null when its key is absent. The passport and split TFA
 * fields share one type and are told apart only by their keys.
 */
@Serializable
internal data class TrxDto(
    val version: Int,
    val status: String,
    @SerialName("transaction_id")
    val transactionId: TransactionId,
    @SerialName("afs_challenge_params")
    val afsChallengeParams: AfsChallengeParams? = null,
    val action: String? = null,
    @SerialName("action_url")
    val actionUrl: String? = null,
    @SerialName("reason_code")
    val reasonCode: String? = null,
    @SerialName("sbp_params")
    val sbpParams: NewSbpTokenParams? = null,
    @SerialName("passport_tfa_params")
    val passportTfaChallengeParams: TfaChallengeParams? = null,
    @SerialName("split_tfa_params")
    val splitTfaChallengeParams: TfaChallengeParams? = null,
    @SerialName("card_challenge_params")
    val cardChallengeParams: CardChallengeParams? = null,
    val operations: List<OperationDto>? = null,
)
