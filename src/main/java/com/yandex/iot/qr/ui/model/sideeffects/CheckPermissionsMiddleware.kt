/*
 * Maps each QrAction.OnResume in the action stream to a QrIntent.LoadContent carrying the required
 * permissions and the injected clock, and drops all other actions.
 */
package com.yandex.iot.qr.ui.model.sideeffects

import android.Manifest
import com.galraro.mvi.sideeffect.Middleware
import com.yandex.iot.common.clock.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class CheckPermissionsMiddleware(private val clock: Clock) :
    Middleware<QrIntent, QrResult?, QrState, QrAction> {

    companion object {
        /**
         * Also read by StartMiddleware; it holds only the camera permission.
         */
        val REQUIRED_PERMISSIONS = listOf(Manifest.permission.CAMERA)
    }

    override fun accept(actions: Flow<QrAction>): Flow<QrIntent?> {
        return actions.filterIsInstance<QrAction.OnResume>()
            .map { QrIntent.LoadContent(REQUIRED_PERMISSIONS, clock) }
    }
}
