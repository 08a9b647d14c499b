/*
 * Asks the screen to open SBP for a new-token payment, with the flag set false.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.common.sbp.SbpOperation

internal suspend fun DKSelectViewModelRefactor.showNewTokenPayPreselect() {
    _eventsSharedFlow.emit(
        SelectScreenEvents.OpenSbp(
            SbpOperation.NewTokenPay,
            false,
        ),
    )
}
