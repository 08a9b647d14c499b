/*
 * Answers promise-based JavaScript calls in one of three modes fixed by the constructor used, and
 * completes each call's Promise from a coroutine on the UI scope. The handler receives the parsed
 * input and the Promise, starts the mode's work, and later completes the Promise with its result.
 * The mutable startupTimeController field is the only per-call state: mode 0 reads it as the
 * timing controller, and mode 1 keeps the last launched paywall Job in it. Parse failures go
 * through mapParseError, which returns an error value shaped for the current mode.
 */
package com.yandex.iot.auth.js.domain.handlers

import android.os.SystemClock
import com.galraro.cookies.concept.Either
import com.yandex.divpro.di.ViewModule
import com.yandex.iot.js.Promise
import com.yandex.iot.acquisition.div.paywall.js.data.dto.InputDto
import com.yandex.iot.acquisition.div.paywall.js.data.dto.OutputDto
import com.yandex.iot.acquisition.div.paywall.js.data.handlers.`LaunchDivPaywallHandler$special$$inlined$get$1` as LaunchDivPaywallHandlerCoders
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.common.app.AppSessionIdHolder
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandlerCodec
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.interfaces.div.paywall.EmptyDivPaywallDependenciesProvider
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.navigation.domain.Router
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.yandex.iot.common.app.`StartupTimeController$Event`
import com.galraro.cookies.concept.`Either$Right`

/**
 * Several promise handlers merged into one class; [classId] selects login (0),
 * Div paywall launch (1) or the app session handler (2).
 */
class LoginJsHandler : AbstractPromiseJsHandler {
    /**
     * Set once by each constructor; both handle and mapParseError branch on it, and any value
     * other than 0 or 1 takes the session-id branch.
     */
    val classId: Int
    val coroutineScope: UiCoroutineScope
    /**
     * Holds a different dependency type per mode, and handle casts it back, so each constructor
     * and its branch must agree on the type.
     */
    val authorizationFacade: Any

    // Holds the StartupTimeController, or the running paywall job for classId 1
    var startupTimeController: Any? = null

    constructor(
        coroutineScope: UiCoroutineScope,
        authorizationFacade: AuthorizationFacade,
        startupTimeController: StartupTimeController,
        parsers: IotJsParsers,
        module: ViewModule
    ) : super(parsers.unitParser as JsParser, LoginJsHandlerCoders.INSTANCE, module) {
        classId = 0
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
        this.startupTimeController = startupTimeController
    }

    /**
     * This constructor leaves startupTimeController null, so the first paywall call always
     * launches.
     */
    constructor(
        coroutineScope: UiCoroutineScope,
        router: Router,
        authorizationFacade: EmptyDivPaywallDependenciesProvider
    ) : super(
        LaunchDivPaywallHandlerCoders.INSTANCE,
        LaunchDivPaywallHandlerCoders.`INSTANCE$1`,
        LaunchDivPaywallHandlerCoders.`INSTANCE$2`
    ) {
        classId = 1
        this.coroutineScope = coroutineScope
        this.authorizationFacade = authorizationFacade
    }

    constructor(
        coroutineScope: UiCoroutineScope,
        startupTimeController: StartupTimeController,
        authorizationFacade: AppSessionIdHolder,
        parsers: IotJsParsers
    ) : super(
        parsers.unitParser as JsParser,
        SaveFileJsHandlerCodec.instanceString,
        SaveFileJsHandlerCodec.instanceString
    ) {
        classId = 2
        this.coroutineScope = coroutineScope
        this.startupTimeController = startupTimeController
        this.authorizationFacade = authorizationFacade
    }

    override fun handle(value: Any?, completer: Promise) {
        when (classId) {
            0 -> {
                val controller = startupTimeController as StartupTimeController
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Shifts the monotonic clock onto wall-clock time using the controller's two base
                // values, e.g. baseWallTime 1000, baseMonotonicTime 200 and elapsedRealtime 500
                // give 1300.
                val wallTime = controller.baseWallTime - controller.baseMonotonicTime + elapsedRealtime
                // The start event is added synchronously, before the coroutine is launched.
                controller.events.add(`StartupTimeController$Event`("login_js_start", wallTime))
                coroutineScope.launch {
                    val result = (authorizationFacade as AuthorizationFacade).askYandexAccountToken()
                    // The success event is added before the page gets the result.
                    val doneTime = controller.baseWallTime - controller.baseMonotonicTime + SystemClock.elapsedRealtime()
                    controller.events.add(`StartupTimeController$Event`("login_js_succeeded", doneTime))
                    completer.complete(result)
                }
            }
            1 -> {
                val dto = value as InputDto
                val job = startupTimeController as Job?
                if (job != null && job.isActive) {
                    val error = OutputDto.Error(OutputDto.Status.ERROR, "Div Paywall is already up and running")
                    completer.complete(`Either$Right`<Any?, Any?>(error))
                } else {
                    // Storing the new job lets the next call check it; once the job is no longer
                    // active, another launch is allowed.
                    startupTimeController = coroutineScope.launch {
                        completer.complete(
                            (authorizationFacade as EmptyDivPaywallDependenciesProvider).launchPaywall(dto)
                        )
                    }
                }
            }
            else -> {
                coroutineScope.launch {
                    // The id is read inside the coroutine, so the Promise gets the value held when
                    // the coroutine runs, not when handle was called.
                    val sessionId = (authorizationFacade as AppSessionIdHolder).id
                    completer.complete(`Either$Right`<Any?, Any?>(sessionId))
                }
            }
        }
    }

    /**
     * Unlike handle, this is called only when the input fails to parse, and it turns the failure
     * into a value of the mode's own error shape.
     */
    override fun mapParseError(e: Throwable): Any = when (classId) {
        0 -> AuthorizationException.ParseError
        1 -> OutputDto.Error(OutputDto.Status.ERROR, e.message)
        else -> ""
    }
}
