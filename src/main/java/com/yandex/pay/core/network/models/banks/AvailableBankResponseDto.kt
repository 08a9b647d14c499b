/*
 * Maps the bank list JSON: sbp_members becomes banksList and popular_member_ids becomes
 * popularMemberIds; both keys must be present, since neither has a default.
 */
package com.yandex.pay.core.network.models.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvailableBankResponseDto(
    @SerialName("sbp_members")
    val banksList: List<AvailableBankDto>,
    @SerialName("popular_member_ids")
    val popularMemberIds: List<String>,
)
