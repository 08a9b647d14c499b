/*
 * Asks the screen to open SBP for a Pay operation, with the flag set false.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.common.sbp.SbpOperation

internal suspend fun DKSelectViewModelRefactor.showPayPreselect() {
    _eventsSharedFlow.emit(
        SelectScreenEvents.OpenSbp(
            SbpOperation.Pay,
            false,
        ),
    )
}
