/*
 * Two screen states: a loading placeholder that carries a row count, and the loaded list of
 * billing contacts.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import com.yandex.pay.base.core.models.contacts.BillingContact

internal sealed interface BillingContactUiState {

    data class ShimmerContent(
        val itemsCount: Int,
    ) : BillingContactUiState

    data class Content(
        val billingContacts: List<BillingContact>,
    ) : BillingContactUiState
}
