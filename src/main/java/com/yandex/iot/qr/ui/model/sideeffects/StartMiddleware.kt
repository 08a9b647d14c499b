/*
 * Like CheckPermissionsMiddleware, it maps every OnResume action to a LoadContent intent with the
 * same shared permission list, but builds the intent without a clock.
 */
package com.yandex.iot.qr.ui.model.sideeffects

import com.galraro.mvi.sideeffect.Middleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class StartMiddleware :
    Middleware<QrIntent, QrResult?, QrState, QrAction> {

    override fun accept(actions: Flow<QrAction>): Flow<QrIntent?> {
        return actions.filterIsInstance<QrAction.OnResume>()
            .map { QrIntent.LoadContent(CheckPermissionsMiddleware.REQUIRED_PERMISSIONS) }
    }
}
