/*
 * Two promise-based JS handlers that take no arguments: one returns the device contacts once
 * READ_CONTACTS is granted, and the other reports the current location. Both start their work in
 * the UI coroutine scope. Success values go to the promise as Either$Left and error DTOs as
 * Either$Right. The location handler registers one listener with the fused provider and waits a
 * second. Unless a flag it shares with that listener has been cleared by then, it moves the
 * listener to the network provider.
 */
package com.yandex.iot.general.domain.js.handlers

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.galraro.cookies.concept.Either
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.js.Promise
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.general.domain.js.dto.ContactModel
import com.yandex.iot.general.domain.js.dto.GetAllContactsError
import com.yandex.iot.general.domain.js.dto.GetAllContactsErrorValue
import com.yandex.iot.general.domain.js.dto.LocationError
import com.yandex.iot.general.domain.js.dto.LocationErrorValue
import com.yandex.iot.general.domain.js.dto.LocationInfo
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.get
import com.yandex.iot.permissions.domain.PermissionResult
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.checkRequestPermission
import com.yandex.iot.permissions.domain.PermissionStatusManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

/**
 * Input is parsed with the unit parser, so the page passes no arguments; results are serialized as
 * a list of ContactModel and failures as GetAllContactsError.
 */
class GetAllContactsJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val contactsProvider: AllContactsProvider,
    private val dispatchers: IotSdkCoroutineDispatchers,
    private val permissionStatusManager: PermissionStatusManager,
    private val permissionRequestManager: PermissionRequestManager,
    parsers: IotJsParsers
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    get<List<ContactModel>>(),
    get(GetAllContactsError.Companion.serializer()),
) {

    override fun handle(parsed: Any?, promise: Promise) {
        coroutineScope.launch {
            // The user is asked only when the permission isn't granted yet. A refusal settles the
            // promise with UNAUTHORIZED and stops.
            val permission = permissionStatusManager.checkRequestPermission(Manifest.permission.READ_CONTACTS, permissionRequestManager)
            if (permission != PermissionResult.Granted) {
                promise.complete(`Either$Right`<Any?, Any?>(GetAllContactsError(GetAllContactsErrorValue.UNAUTHORIZED)))
                return@launch
            }

            // Reached only with the permission granted; whatever list the provider returns becomes
            // the success value.
            val contacts = contactsProvider.getAll()
            promise.complete(`Either$Left`<Any?, Any?>(contacts))
        }
    }

    /**
     * Every parse failure, whatever the throwable, becomes PARSE_ERROR.
     */
    override fun mapParseError(throwable: Throwable): GetAllContactsError {
        return GetAllContactsError(GetAllContactsErrorValue.PARSE_ERROR)
    }
}

class GetCurrentLocationJsHandler(
    context: Context,
    private val coroutineScope: UiCoroutineScope,
    private val permissionStatusManager: PermissionStatusManager,
    private val permissionRequestManager: PermissionRequestManager,
    parsers: IotJsParsers
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    get<LocationInfo>(),
    get(LocationError.Companion.serializer()),
) {

    /**
     * Looked up once at construction; both provider requests and removeUpdates go through this
     * instance.
     */
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun handle(parsed: Any?, promise: Promise) {
        coroutineScope.launch {
            handlePreS(promise)
        }
    }

    /**
     * The promise is handed only to the listener; this method never completes it itself.
     */
    suspend fun handlePreS(promise: Promise) {
        // Mutable flag shared with the listener; it starts true, and the check after the delay
        // reads whatever the listener has left in it.
        val active = Ref.BooleanRef()
        active.element = true
        val listener = GetCurrentLocationJsHandlerHandlePreSListener(active, this, promise)
        // Registration runs on the IO dispatcher, but callbacks arrive on the main looper; minimum
        // time 0 and distance 0 ask for updates as often as the provider gives them.
        coroutineScope.launch(Dispatchers.IO) {
            locationManager.requestLocationUpdates("fused", 0L, 0f, listener, Looper.getMainLooper())
        }
        // Suspends only the coroutine, so main-looper callbacks can still arrive during the wait.
        delay(1000L)
        // If the flag was cleared during the wait, the fused registration stays and no fallback
        // happens.
        if (!active.element) {
            return
        }
        // No fix from the fused provider within a second: fall back to the network provider.
        locationManager.removeUpdates(listener)
        // The same listener object moves to the network provider, so its flag and promise carry
        // over.
        coroutineScope.launch(Dispatchers.IO) {
            locationManager.requestLocationUpdates("network", 0L, 0f, listener, Looper.getMainLooper())
        }
    }

    /**
     * Parse failures are reported as UNAVAILABLE.
     */
    override fun mapParseError(throwable: Throwable): LocationError {
        return LocationError(LocationErrorValue.UNAVAILABLE)
    }

    companion object {
        fun toLocationInfo(location: Location): LocationInfo {
            // Below API 31 (S) the mock flag comes from isFromMockProvider, on S and later from
            // isMock, which only exists from S.
            return LocationInfo(
                location.latitude,
                location.longitude,
                location.accuracy,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) location.isFromMockProvider else location.isMock
            )
        }
    }
}
