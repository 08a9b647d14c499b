/*
 * Connects a JS promise call to a native satellite onboarding flow. The parsed OnboardingRequest
 * starts the flow on the UI coroutine scope, and the promise is completed with an OnboardingStatus
 * mapped from the flow's result. The job field keeps runs from overlapping: a call made while a
 * run is active gets Error at once. Input that fails to parse also maps to Error.
 */
package com.yandex.iot.cherry.js.handlers

import com.galraro.cookies.concept.Either
import com.yandex.iot.js.Promise
import com.yandex.iot.cherry.capabilities.OnboardingResult
import com.yandex.iot.cherry.capabilities.SatelliteDeviceColor
import com.yandex.iot.cherry.capabilities.SatelliteDeviceType
import com.yandex.iot.cherry.capabilities.SatelliteOnboardingStarter
import com.yandex.iot.cherry.js.dto.onboarding.DeviceColor
import com.yandex.iot.cherry.js.dto.onboarding.DeviceType
import com.yandex.iot.cherry.js.dto.onboarding.OnboardingRequest
import com.yandex.iot.cherry.js.dto.onboarding.OnboardingStatus
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.get
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.galraro.cookies.concept.`Either$Left`

internal class OpenSatelliteOnboardingJsHandler(
    private val onboardingStarter: SatelliteOnboardingStarter,
    private val uiCoroutineScope: UiCoroutineScope,
) : AbstractPromiseJsHandler(
    get(OnboardingRequest.Companion.serializer()),
    get(OnboardingStatus.Companion.serializer()),
    get(OnboardingStatus.Companion.serializer()),
) {

    override fun mapParseError(error: Throwable): OnboardingStatus =
        OnboardingStatus.Error

    /**
     * Holds the last launched onboarding. Only its isActive state is checked, so a job that has
     * completed does not block a new call.
     */
    private var job: Job? = null

    override fun handle(parsed: Any?, callback: Promise) {
        val argument = parsed as OnboardingRequest
        // A null job, before any call, counts as not running.
        val isJobRunning = job?.isActive == true
        if (isJobRunning) {
            // A concurrent request is rejected, not queued, and the running flow keeps its own
            // promise.
            callback.complete(`Either$Left`<Any?, Any?>(OnboardingStatus.Error))
        } else {
            job = uiCoroutineScope.launch {
                val onboardingResult = when (argument.deviceType) {
                    DeviceType.Cherry -> onboardingStarter.openSatelliteOnboarding(
                        deviceType = SatelliteDeviceType.Station(
                            color = when (argument.deviceColor) {
                                DeviceColor.Black -> SatelliteDeviceColor.Black
                                DeviceColor.White -> SatelliteDeviceColor.White
                                // A missing color is passed on as null, not replaced by a default.
                                null -> null
                            }
                        )
                    )
                    // A request without a device type completes with Error and returns early, so
                    // the result mapping below is skipped.
                    null -> {
                        callback.complete(`Either$Left`<Any?, Any?>(OnboardingStatus.Error))
                        return@launch
                    }
                }
                // Cancel is reported to JS as Close, and every Error result becomes the plain
                // Error status whatever it carries.
                when (onboardingResult) {
                    OnboardingResult.Finished -> OnboardingStatus.Finished
                    OnboardingResult.Cancel -> OnboardingStatus.Close
                    is OnboardingResult.Error -> OnboardingStatus.Error
                }.let { callback.complete(`Either$Left`<Any?, Any?>(it)) }
            }
        }
    }
}
