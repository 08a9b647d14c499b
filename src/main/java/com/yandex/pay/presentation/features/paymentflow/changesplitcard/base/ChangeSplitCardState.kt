/*
 * Models the change-split-card screen as either waiting on 3DS or showing content with an optional
 * bank logo.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

import com.yandex.pay.base.core.models.cards.BankLogo

internal sealed interface ChangeSplitCardState {
    data object Loading3ds : ChangeSplitCardState

    data class Content(
        val bankLogo: BankLogo?,
    ) : ChangeSplitCardState
}
