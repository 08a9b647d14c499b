/*
 * Location listener that settles a location promise with the first fix, or with UNAVAILABLE when
 * its provider is disabled. In both cases it clears the shared active flag and removes itself from
 * the handler's location manager.
 */
package com.yandex.iot.general.domain.js.handlers

import android.location.Location
import android.location.LocationListener
import com.galraro.cookies.concept.Either
import com.yandex.iot.js.Promise
import com.yandex.iot.general.domain.js.dto.LocationError
import com.yandex.iot.general.domain.js.dto.LocationErrorValue
import com.yandex.iot.general.domain.js.dto.LocationInfo
import kotlin.jvm.internal.Ref
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class GetCurrentLocationJsHandlerHandlePreSListener(
    private val active: Ref.BooleanRef,
    private val handler: GetCurrentLocationJsHandler,
    private val promise: Promise,
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // Clearing the flag tells the waiting handler not to start the network fallback.
        active.element = false
        handler.locationManager.removeUpdates(this)
        val value = GetCurrentLocationJsHandler.toLocationInfo(location)
        promise.complete(`Either$Left`<Any?, Any?>(value))
    }

    /**
     * Enabling a provider changes nothing; the listener keeps waiting for a fix.
     */
    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
        active.element = false
        handler.locationManager.removeUpdates(this)
        promise.complete(
            `Either$Right`<Any?, Any?>(
                LocationError(
                    LocationErrorValue.UNAVAILABLE
                )
            )
        )
    }

}
