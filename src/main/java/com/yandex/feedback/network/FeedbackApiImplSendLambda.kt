/*
 * Runs thirty different suspend bodies behind one SuspendLambda class, picking the body by the
 * integer type fixed at construction. create copies the captured owner and local into a fresh
 * instance of the same type, and invoke calls create and then starts that copy through
 * invokeSuspend. invokeSuspend branches first on type and then on label, which records the step
 * where a body suspended so that a resume carries on from there. The bodies cover sending a
 * feedback archive, capturing a screenshot, answering authorization requests through a Promise,
 * collecting and emitting flows, permission-gated contact and location lookups, sharing a file,
 * keepalive pings, repeat commands and cover image loading. A body sets label before it makes a
 * suspending call, and a resume with a label its branch does not handle throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalEncodingApi::class)

package com.yandex.feedback.network

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat

import coil.ImageLoader
import coil.RealImageLoader
import coil.`RealImageLoaderApp$execute$2` as `RealImageLoader$execute$2`
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.yandex.browser.books.data.`BooksRepository$special$$inlined$map$1`
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.divpro.core.`ScreenController$hide$1`
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotProvider
import com.yandex.feedsdk.di.`FlexModule$$ExternalSyntheticLambda1`
import com.yandex.iot.js.Promise
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.iot.auth.js.domain.ConvertersKt
import com.yandex.iot.auth.js.domain.handlers.LoginJsHandler
import com.yandex.iot.auth.js.domain.handlers.LogoutJsHandler
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.services.ui.LegalInfoFragment
import com.yandex.iot.cherry.js.dto.paired.PairedSatelliteDevicesResult
import com.yandex.iot.cherry.js.dto.paired.`PairedSatelliteDevicesResult$$serializer`
import com.yandex.iot.cherry.js.dto.state.DeviceConnectionState
import com.yandex.iot.cherry.js.dto.state.DeviceStateWeb
import com.yandex.iot.cherry.js.handlers.ObservePairedSatelliteDevicesJsHandler
import com.yandex.iot.cherry.js.handlers.ObserveSatelliteOtaJsHandler
import com.yandex.iot.cherry.js.handlers.ObserveSatelliteStateJsHandler
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.common.app.`StartupTimeController$Event`
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.connectivity.domain.NetworkManagerConnectivityService
import com.yandex.iot.connectivity.domain.`NetworkManagerConnectivityService$start$$inlined$collectOn$1$1`
import com.yandex.iot.connectivity.presentation.NetworkMissingFragment
import com.yandex.iot.gdpr.domain.`GdprService$start$2$1`
import com.yandex.iot.general.domain.IotFileProvider
import com.yandex.iot.general.domain.js.dto.GetAllContactsError
import com.yandex.iot.general.domain.js.dto.GetAllContactsErrorValue
import com.yandex.iot.general.domain.js.dto.JsFile
import com.yandex.iot.general.domain.js.dto.LocationError
import com.yandex.iot.general.domain.js.dto.LocationErrorValue
import com.yandex.iot.general.domain.js.handlers.GetAllContactsJsHandler
import com.yandex.iot.general.domain.js.handlers.ShareFileJsHandler
import com.yandex.iot.glagolrequests.domain.js.handlers.IsSpeakerInSameNetworkJsHandler
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUiResult
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.iot.interfaces.div.paywall.DivPaywallResult
import com.yandex.iot.js.JsonCoderKt
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.core.PlayerColors
import com.yandex.iot.media.control.core.RepeatState
import com.yandex.iot.media.control.glagol.GlagolConnection
import com.yandex.iot.media.control.glagol.GlagolKeepaliveWatcher
import com.yandex.iot.media.control.glagol.GlagolMediaCoversProvider
import com.yandex.iot.media.control.glagol.GlagolPlaylistCache
import com.yandex.iot.music.js.handlers.`ObserveMusicStateJsHandler$handle$1$2`
import com.yandex.iot.permissions.domain.`BlePermissionManager$requestBlePermission$2$1`
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.report.domain.`Event$ErrorReport`
import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0
import com.yandex.iot.web.domain.`JsApi$$ExternalSyntheticLambda0`
import com.yandex.music.view.MusicBarSwitch

import com.yandex.browser.config.ConfigCore

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.internal.ContextScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.WriteModeKt

import org.chromium.base.`PathUtils$$ExternalSyntheticApiModelOutline0`
import org.chromium.media.`AudioManagerAndroid$$ExternalSyntheticLambda0`
import org.zaldaren.compound.`Store$createOneShotOutputSource$$inlined$map$2`

import ru.yandex.quasar.glagol.conversation.RepeatCommand
import ru.yandex.quasar.glagol.conversation.RepeatMode

/**
 * Suspend lambda whose body is selected by [type]; [owner] and [local] hold the values that body captured.
 */
class FeedbackApiImplSendLambda(
    @JvmField var owner: Any?,
    @JvmField val local: Any?,
    completion: Continuation<*>?,
    private val type: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. 0 means the body has not started, and 1 or 2 mark the
     * suspending call it is waiting on. Bodies read label back when resumed, so it must be written
     * before the call that may suspend, never after.
     */
    @JvmField
    var label: Int = 0

    /**
     * Takes completion before local and forwards to the primary constructor, so both argument
     * orders build the same object.
     */
    constructor(owner: Any?, completion: Continuation<*>?, local: Any?, type: Int) :
        this(owner, local, completion, type)

    /**
     * Fixes type 26 and stores the watcher in local. owner starts as null because create fills it
     * with the coroutine scope passed in as value.
     */
    constructor(watcher: GlagolKeepaliveWatcher?, completion: Continuation<*>?) :
        this(null, watcher, completion, 26)

    /**
     * Builds a new instance with the same owner, local and type, casting each captured value to
     * the class its body expects. A wrong non-null class fails here with ClassCastException,
     * before any body runs. The value argument is used only by type 26, and any type outside 0 to
     * 28 maps to 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (type) {
            0 -> FeedbackApiImplSendLambda(
                owner as ProfileInfo?,
                local as FeedbackData?,
                completion,
                0
            )
            1 -> FeedbackApiImplSendLambda(
                owner as FeedbackFormStateController?,
                local as View?,
                completion,
                1
            )
            2 -> FeedbackApiImplSendLambda(
                owner as NavigationBarSystemState?,
                local as `FlexModule$$ExternalSyntheticLambda1`?,
                completion,
                2
            )
            3 -> FeedbackApiImplSendLambda(
                owner as Function1<*, *>?,
                local as DivPaywallViewModel?,
                completion,
                3
            )
            4 -> FeedbackApiImplSendLambda(
                owner as LogoutJsHandler?,
                local as Promise?,
                completion,
                4
            )
            5 -> FeedbackApiImplSendLambda(
                owner as LoginJsHandler?,
                local as Promise?,
                completion,
                5
            )
            6 -> FeedbackApiImplSendLambda(
                owner as LogoutJsHandler?,
                local as Promise?,
                completion,
                6
            )
            7 -> FeedbackApiImplSendLambda(
                owner as LogoutJsHandler?,
                local as Promise?,
                completion,
                7
            )
            8 -> FeedbackApiImplSendLambda(
                owner as Flow<Any?>?,
                completion,
                local as LegalInfoFragment?,
                8
            )
            9 -> FeedbackApiImplSendLambda(
                owner as ObservePairedSatelliteDevicesJsHandler?,
                local as `JsApi$$ExternalSyntheticLambda0`?,
                completion,
                9
            )
            10 -> FeedbackApiImplSendLambda(
                owner as ObserveSatelliteOtaJsHandler?,
                local as `JsApi$$ExternalSyntheticLambda0`?,
                completion,
                10
            )
            11 -> FeedbackApiImplSendLambda(
                owner as ObserveSatelliteStateJsHandler?,
                local as `JsApi$$ExternalSyntheticLambda0`?,
                completion,
                11
            )
            12 -> FeedbackApiImplSendLambda(
                owner as InsetsWrapper?,
                local as WindowInsetsCompat?,
                completion,
                12
            )
            13 -> FeedbackApiImplSendLambda(
                owner as StateFlow<*>?,
                completion,
                local as NetworkManagerConnectivityService?,
                13
            )
            14 -> FeedbackApiImplSendLambda(
                owner as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`?,
                completion,
                local as NetworkManagerConnectivityService?,
                14
            )
            15 -> FeedbackApiImplSendLambda(
                owner as Flow<Any?>?,
                completion,
                local as NetworkMissingFragment?,
                15
            )
            16 -> FeedbackApiImplSendLambda(
                owner as GetAllContactsJsHandler?,
                local as Promise?,
                completion,
                16
            )
            17 -> FeedbackApiImplSendLambda(
                owner as GetAllContactsJsHandler?,
                local as Promise?,
                completion,
                17
            )
            18 -> FeedbackApiImplSendLambda(
                owner as ShareFileJsHandler?,
                local as JsFile?,
                completion,
                18
            )
            19 -> FeedbackApiImplSendLambda(
                owner as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`?,
                completion,
                local as IsSpeakerInSameNetworkJsHandler?,
                19
            )
            20 -> FeedbackApiImplSendLambda(
                owner as FlowCollector<Any?>?,
                completion,
                local as AuthorizationUiResult?,
                20
            )
            21 -> FeedbackApiImplSendLambda(
                owner as FlowCollector<Any?>?,
                completion,
                local as AuthorizationUid?,
                21
            )
            22 -> FeedbackApiImplSendLambda(
                owner as StateFlow<Any?>?,
                local as ContextScope?,
                completion,
                22
            )
            23 -> FeedbackApiImplSendLambda(
                owner as Flow<Any?>?,
                local as CoroutineScope?,
                completion,
                23
            )
            24 -> FeedbackApiImplSendLambda(
                owner as MusicBarSwitch?,
                local as RepeatState?,
                completion,
                24
            )
            25 -> FeedbackApiImplSendLambda(
                owner as `BooksRepository$special$$inlined$map$1`?,
                completion,
                local as MusicBarSwitch?,
                25
            )
            // The value passed to create is the coroutine scope from invoke. It goes into owner so
            // the keepalive loop can test isActive on it and keep it across suspensions.
            26 -> {
                val lambda = FeedbackApiImplSendLambda(local as GlagolKeepaliveWatcher?, completion)
                lambda.owner = value
                lambda
            }
            27 -> FeedbackApiImplSendLambda(
                owner as Flow<Any?>?,
                completion,
                local as GlagolMediaCoversProvider?,
                27
            )
            28 -> FeedbackApiImplSendLambda(
                owner as GlagolPlaylistCache?,
                local as String?,
                completion,
                28
            )
            else -> FeedbackApiImplSendLambda(
                owner as State<*>?,
                local as MutableState<*>?,
                completion,
                29
            )
        }
    }

    /**
     * Casts p1 to a nullable CoroutineScope and p2 to the completion continuation, creates a fresh
     * copy and starts it with a success Unit. That result lets the label 0 branch pass its
     * getOrThrow check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        return when (this.type) {
            // these bodies collect endless flows and never complete normally
            2, 3 -> {
                (create(scope, continuation) as FeedbackApiImplSendLambda).invokeSuspend(Result.success(Unit))
                // Whatever the started body returned, including a finished value, the caller is
                // told the coroutine suspended.
                COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as FeedbackApiImplSendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * result carries the value or exception of the last suspension. Every label branch calls
     * getOrThrow before doing anything else, so a failure in the awaited call is rethrown inside
     * the body rather than ignored.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.type) {
            // Type 0 sends the feedback archive built from the profile in owner and the data in
            // local, and the send call's own return value is discarded.
            0 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val info = this.owner as ProfileInfo?
                        val data = this.local as FeedbackData?
                        this.label = 1
                        // If sendArchive finishes without suspending, control falls through to
                        // return Unit at once. Otherwise the resume arrives with label 1 and only
                        // checks the result for failure.
                        if (ProfileInfo.`_access$sendArchive_gIAlu_s`(info, data, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 1 asks the controller's screenshot provider for an image of the view in local.
            // When a bitmap comes back, it updates the form state through a state-mapping function
            // built from that bitmap.
            1 -> {
                val controller = this.owner as FeedbackFormStateController
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val screenshotProvider = controller.screenshotProvider as FeedbackScreenshotProvider
                        val view = this.local as View?
                        this.label = 1
                        value = screenshotProvider.requestScreenshot(view, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumed with the screenshot result. A null result leaves the form state
                    // untouched, and the body still returns Unit.
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    @Suppress("UNCHECKED_CAST")
                    controller.updateState(IotUiSdkExternalSyntheticLambda0(bitmap, 4) as (FeedbackFormState) -> FeedbackFormState)
                }
                return Unit
            }
            // Type 2 collects the animator StateFlow of the navigation bar state, giving values to
            // a collector that wraps the captured local.
            2 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val animator = (this.owner as NavigationBarSystemState).animator as StateFlow<*>
                        val collector = `GdprService$start$2$1`(this.local as `FlexModule$$ExternalSyntheticLambda1`?, 14)
                        this.label = 1
                        animator.collect(collector, this)
                        // COROUTINE_SUSPENDED is returned even if collect came back with a value,
                        // so the body only moves on through a resume.
                        return COROUTINE_SUSPENDED
                    }
                    // A resume with label 1 means collection ended. The result value is passed to
                    // the m helper and the returned throwable is thrown, so this body never
                    // returns normally.
                    1 -> throw `Key$$ExternalSyntheticOutline0`.m(result.value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Type 3 calls the function held in owner with this continuation as its only argument
            // and treats what it yields as a nullable DivPaywallResult.
            3 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val function = this.owner as Function1<Any?, Any?>
                        this.label = 1
                        value = function.invoke(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val paywallResult = value as DivPaywallResult?
                val model = this.local as DivPaywallViewModel
                // the paywall result is never delivered: this path always ends in a null dereference
                throw NullPointerException()
            }
            // Type 4 sends a GetAccount request to the authorization facade of the handler in
            // owner and completes the Promise in local with the converted outcome.
            4 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val authorizationFacade = (this.owner as LogoutJsHandler).authorizationFacade
                        this.label = 1
                        value = authorizationFacade.processAuthorizationRequest(
                            AuthorizationRequest.GetAccount, this
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val either = value as Either<*, *>?
                val either2: Either<*, *> = when (either) {
                    is `Either$Left` -> {
                        // A Left holding a null account becomes Left(null) without calling the
                        // converter. A non-null account is turned into portal user info, and a
                        // Right error is rewrapped unchanged.
                        val authorizationAccount = either.left as AuthorizationAccount?
                        `Either$Left`(
                            if (authorizationAccount != null) {
                                ConvertersKt.toYandexPortalUserInfo(authorizationAccount)
                            } else {
                                null
                            }
                        )
                    }
                    is `Either$Right` -> `Either$Right`(either.right)
                    else -> throw NoWhenBranchMatchedException()
                }
                (this.local as Promise).complete(either2)
                return Unit
            }
            // Type 5 sends a Login request and converts a Left through the converter, passing even
            // a null account straight to it. It then records a startup event and only after that
            // completes the Promise.
            5 -> {
                val loginJsHandler = this.owner as LoginJsHandler
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val authorizationFacade = loginJsHandler.authorizationFacade as AuthorizationFacade
                        this.label = 1
                        value = authorizationFacade.processAuthorizationRequest(
                            AuthorizationRequest.Login, this
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val either = value as Either<*, *>?
                val either2: Either<*, *> = when (either) {
                    is `Either$Left` -> `Either$Left`(
                        ConvertersKt.toYandexPortalUserInfo(either.left as AuthorizationAccount?)
                    )
                    is `Either$Right` -> `Either$Right`(either.right)
                    else -> throw NoWhenBranchMatchedException()
                }
                val onViewCreated5 = this.local as Promise
                val startupTimeController = loginJsHandler.startupTimeController as StartupTimeController
                // Example: with baseWallTime 1,000,000, baseMonotonicTime 2,000 and an
                // elapsedRealtime of 5,000, eventTime is 1,000,000 − 2,000 + 5,000 = 1,003,000 ms.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // converts the monotonic clock reading to wall-clock time
                val eventTime = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime +
                    elapsedRealtime
                // The "login_js_succeeded" event is appended before the Promise is completed, so
                // the event list already holds it by the time the Promise result is delivered.
                startupTimeController.events.add(`StartupTimeController$Event`("login_js_succeeded", eventTime))
                onViewCreated5.complete(either2)
                return Unit
            }
            // Type 6 sends a Logout request and passes the facade's Either to the Promise as it
            // is, with no account conversion.
            6 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val authorizationFacade = (this.owner as LogoutJsHandler).authorizationFacade
                        this.label = 1
                        value = authorizationFacade.processAuthorizationRequest(
                            AuthorizationRequest.Logout, this
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (this.local as Promise).complete(value as Either<*, *>?)
                return Unit
            }
            // Type 7 sends a Relogin request and converts a Left account the same way type 5 does
            // before completing the Promise.
            7 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val authorizationFacade = (this.owner as LogoutJsHandler).authorizationFacade
                        this.label = 1
                        value = authorizationFacade.processAuthorizationRequest(
                            AuthorizationRequest.Relogin, this
                        )
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val either = value as Either<*, *>?
                val either2: Either<*, *> = when (either) {
                    is `Either$Left` -> `Either$Left`(
                        ConvertersKt.toYandexPortalUserInfo(either.left as AuthorizationAccount?)
                    )
                    is `Either$Right` -> `Either$Right`(either.right)
                    else -> throw NoWhenBranchMatchedException()
                }
                (this.local as Promise).complete(either2)
                return Unit
            }
            // Type 8 collects the flow in owner with a collector built around the
            // LegalInfoFragment in local and returns Unit once collection finishes.
            8 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = this.owner as Flow<Any?>
                        val collector = `GdprService$start$2$1`(this.local as LegalInfoFragment?, 16)
                        this.label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 9 reports an empty paired-device list to the JS callback in local under the
            // name "observePairedSatelliteDevicesCallback".
            9 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val devicesResult = PairedSatelliteDevicesResult(emptyList())
                        val callback = this.local as `JsApi$$ExternalSyntheticLambda0`
                        this.label = 1
                        val jsonCoder = JsonCoderKt.jsonCoder
                        // The result is serialized with the shared jsonCoder, passed through
                        // ConfigCore.escape and parsed back into a JsonElement for the callback.
                        // Nothing here suspends, so although label becomes 1, the body goes
                        // straight on to return Unit.
                        callback.invoke(
                            "observePairedSatelliteDevicesCallback",
                            Json.Default.parseToJsonElement(
                                ConfigCore.escape(
                                    WriteModeKt.writeJson(
                                        jsonCoder,
                                        devicesResult,
                                        `PairedSatelliteDevicesResult$$serializer`.INSTANCE
                                    )
                                )
                            )
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 11 builds a fresh MutableStateFlow whose only state is DISCONNECTED, stamped
            // with the current time and an empty list. It collects that flow into the JS callback
            // collector.
            11 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val stateFlow = FlowKt.MutableStateFlow(
                            DeviceStateWeb(
                                System.currentTimeMillis(),
                                DeviceConnectionState.DISCONNECTED,
                                emptyList()
                            )
                        )
                        val collector = `ObserveMusicStateJsHandler$handle$1$2`(
                            this.local as `JsApi$$ExternalSyntheticLambda0`?,
                            1
                        )
                        this.label = 1
                        stateFlow.collect(collector, this)
                        // A StateFlow collection never finishes normally, so this branch always
                        // reports suspension. Label 1 is reached only if the collection ends with
                        // a failure or a resume.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Type 12 publishes two inset readings from the WindowInsetsCompat in local, first
            // into insetsStateFlow and then into imeInsetsStateFlow. Label 1 means the first emit
            // suspended, and label 2 means the second one did.
            12 -> {
                val windowInsets = this.local as WindowInsetsCompat
                val wrapper = this.owner as InsetsWrapper
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val insetsStateFlow = wrapper.insetsStateFlow
                        val insets = windowInsets.getInsets(647)
                        this.label = 1
                        if (insetsStateFlow.emit(insets, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached straight after a first emit that did not suspend, or on a resume at
                // label 1. Either way, the IME emit always follows the first one.
                val imeInsetsStateFlow = wrapper.imeInsetsStateFlow
                val imeInsets = windowInsets.getInsets(655)
                this.label = 2
                if (imeInsetsStateFlow.emit(imeInsets, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Type 13 collects the StateFlow in owner with connectivity collector variant 0 for
            // the service in local and returns Unit when collection ends.
            13 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow2 = this.owner as StateFlow<*>
                        val collector = `NetworkManagerConnectivityService$start$$inlined$collectOn$1$1`(
                            this.local as NetworkManagerConnectivityService?,
                            0
                        )
                        this.label = 1
                        if (flow2.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 14 collects the mapped flow in owner with connectivity collector variant 1 for
            // the same service.
            14 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow3 = this.owner as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
                        val collector = `NetworkManagerConnectivityService$start$$inlined$collectOn$1$1`(
                            this.local as NetworkManagerConnectivityService?,
                            1
                        )
                        this.label = 1
                        if (flow3.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 15 collects the flow in owner with a collector built around the
            // NetworkMissingFragment in local.
            15 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow4 = this.owner as Flow<Any?>
                        val collector = `GdprService$start$2$1`(this.local as NetworkMissingFragment?, 19)
                        this.label = 1
                        if (flow4.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 16 loads contacts. granted starts as true, so an already granted READ_CONTACTS
            // permission skips the request. Otherwise a cancellable continuation is created,
            // handed to the permission request manager through a callback wrapper, and the body
            // suspends until that callback resumes it with a Boolean.
            16 -> {
                val onViewCreated5 = this.local as Promise
                val handler = this.owner as GetAllContactsJsHandler
                var granted: Any? = true
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val permissionStatusManager = handler.permissionStatusManager
                        val permissionType = PermissionType.READ_CONTACTS
                        if (!permissionStatusManager.getPermissionStatus(permissionType)) {
                            this.label = 1
                            // The continuation wraps the intercepted form of this coroutine, so
                            // its resume is sent through this coroutine's dispatcher.
                            // initCancellability ties it to this job, so cancelling the job
                            // cancels the wait.
                            val continuation = CancellableContinuationImpl(1, this.intercepted())
                            continuation.initCancellability()
                            val wrapper = SafeCancellableContinuationWrapper(continuation)
                            PermissionRequestManager.`requestPermission$default`(
                                handler.permissionRequestManager,
                                permissionType,
                                false,
                                false,
                                `BlePermissionManager$requestBlePermission$2$1`(wrapper, 1),
                                6
                            )
                            // getResult returns the answer at once if the callback already ran.
                            // Otherwise it returns COROUTINE_SUSPENDED, and the answer later
                            // arrives as a resume at label 1.
                            granted = continuation.getResult()
                            if (granted === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // The permission answer delivered by the resumed continuation, read through
                    // getOrThrow so a cancellation surfaces as an exception.
                    1 -> granted = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On denial the Promise is completed with an UNAUTHORIZED contacts error, and
                // loading never starts.
                if (!(granted as Boolean)) {
                    onViewCreated5.complete(`Either$Right`(GetAllContactsError(GetAllContactsErrorValue.UNAUTHORIZED)))
                    return Unit
                }
                // The loading block gets both the Promise and the handler and runs on the default
                // dispatcher, so the Promise is completed inside that block, not here. A resume at
                // label 2 just returns Unit.
                val dispatcher = (handler.dispatchers as IotSdkCoroutineDispatchers).default
                val contactsLoader = `ScreenController$hide$1`(onViewCreated5, handler, null, 9)
                this.label = 2
                if (JobKt.withContext(dispatcher, contactsLoader, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Type 17 answers a location request. It goes through the same permission path as type
            // 16, but with the LOCATION permission and callback variant 2.
            17 -> {
                val onViewCreated56 = this.local as Promise
                val handler = this.owner as GetAllContactsJsHandler
                var granted: Any? = true
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val permissionStatusManager = handler.permissionStatusManager
                        val permissionType = PermissionType.LOCATION
                        if (!permissionStatusManager.getPermissionStatus(permissionType)) {
                            this.label = 1
                            val continuation = CancellableContinuationImpl(1, this.intercepted())
                            continuation.initCancellability()
                            val wrapper = SafeCancellableContinuationWrapper(continuation)
                            PermissionRequestManager.`requestPermission$default`(
                                handler.permissionRequestManager,
                                permissionType,
                                false,
                                false,
                                `BlePermissionManager$requestBlePermission$2$1`(wrapper, 2),
                                6
                            )
                            granted = continuation.getResult()
                            if (granted === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> granted = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On denial the Promise is completed with an UNAUTHORIZED location error.
                if (!(granted as Boolean)) {
                    onViewCreated56.complete(`Either$Right`(LocationError(LocationErrorValue.UNAUTHORIZED)))
                    return Unit
                }
                // On SDK 31 and later the body checks three providers itself. Lower versions hand
                // the whole request to handlePreS.
                if (Build.VERSION.SDK_INT >= 31) {
                    val locationManager = handler.dispatchers as LocationManager
                    val providerEnabled = locationManager.isProviderEnabled("fused")
                    val isEnabled = locationManager.isProviderEnabled("gps")
                    val isEnabled2 = locationManager.isProviderEnabled("network")
                    // Only when fused, gps and network are all disabled is the Promise completed
                    // with UNAVAILABLE.
                    if (!isEnabled && !isEnabled2 && !providerEnabled) {
                        onViewCreated56.complete(`Either$Right`(LocationError(LocationErrorValue.UNAVAILABLE)))
                    } else {
                        // prefer the fused provider, then GPS, then network
                        val provider = if (providerEnabled) "fused" else if (isEnabled) "gps" else "network"
                        // Example: fused off and gps on selects "gps". The request uses the main
                        // executor of the context held in contactsProvider, and the listener built
                        // from the Promise and the handler completes the Promise later. This body
                        // returns Unit right away.
                        `PathUtils$$ExternalSyntheticApiModelOutline0`.m(
                            locationManager,
                            provider,
                            (handler.contactsProvider as Context).mainExecutor,
                            `AudioManagerAndroid$$ExternalSyntheticLambda0`(onViewCreated56, handler)
                        )
                    }
                } else {
                    // The pre-31 path may suspend. Its resume arrives at label 2 and returns Unit
                    // without any further work.
                    this.label = 2
                    if (handler.handlePreS(onViewCreated56, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Type 18 writes the base64 content of the JsFile into the share folder, exposes it as
            // a content URI and launches a send intent on the main dispatcher. An exception from
            // any of these steps is reported as "share image error" and does not propagate.
            18 -> {
                val jsFile = this.local as JsFile
                val handler = this.owner as ShareFileJsHandler
                val activity = handler.activity
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val absolutePath = IotFileProvider.Companion.getPath(activity)
                        val path = `TLocalIoTSource$$ExternalSyntheticOutline0`.m(absolutePath, jsFile.name)
                        try {
                            // The mkdirs result is ignored. If the folder still does not exist,
                            // opening the output stream throws, and that exception is reported
                            // below.
                            File(absolutePath).mkdirs()
                            val baseDir = File(absolutePath).canonicalFile
                            val targetFile = File(path).canonicalFile
                            // Both paths are canonicalized, so ".." segments and links are
                            // resolved before they are compared. For a base of /a/share, a name of
                            // "../x" resolves to /a/x and is rejected. The added separator also
                            // rejects the sibling /a/share2/x and the base folder itself.
                            if (!targetFile.path.startsWith(baseDir.path + File.separator)) {
                                throw IllegalArgumentException("file name points outside the share folder")
                            }
                            // use closes the stream even if decoding or writing throws. Malformed
                            // base64 makes decode throw IllegalArgumentException, which is
                            // reported like the other failures.
                            FileOutputStream(targetFile).use { fileOutputStream ->
                                fileOutputStream.write(Base64.Default.decode(jsFile.base64))
                            }
                            // The authority combines the package name with fixed text. If no
                            // FileProvider is declared with that authority, getUriForFile throws,
                            // and the exception is reported.
                            val uriForFile = FileProvider.getUriForFile(
                                activity,
                                "com.yandex.iot." + activity.packageName + ".IotFileProvider",
                                targetFile
                            )
                            // A SEND intent carries the URI both as its data and as the STREAM
                            // extra, with the MIME type taken from the JsFile.
                            val shareIntent = Intent()
                            shareIntent.setAction("android.intent.action.SEND")
                            shareIntent.setDataAndType(uriForFile, jsFile.mimeType)
                            shareIntent.addFlags(1)
                            shareIntent.putExtra("android.intent.extra.STREAM", uriForFile)
                            val mainDispatcher = handler.dispatchers.main
                            // The launch block gets the handler and the intent and runs on the
                            // main dispatcher. The body suspends with label 1 until that block
                            // finishes.
                            val shareLauncher = `ScreenController$hide$1`(handler, shareIntent, null, 11)
                            this.label = 1
                            if (JobKt.withContext(mainDispatcher, shareLauncher, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            handler.reporter.report(`Event$ErrorReport`("share image error", e))
                        }
                    }
                    // Resume after the launch. A failure thrown by the launch block comes back
                    // through getOrThrow and is reported the same way as a failure in the writing
                    // steps.
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Exception) {
                            handler.reporter.report(`Event$ErrorReport`("share image error", e))
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 19 collects the mapped flow in owner with a collector built around the
            // IsSpeakerInSameNetworkJsHandler in local.
            19 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow5 = this.owner as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
                        val collector = `GdprService$start$2$1`(this.local as IsSpeakerInSameNetworkJsHandler?, 20)
                        this.label = 1
                        if (flow5.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 20 emits the captured AuthorizationUiResult once, even when it is null, to the
            // collector in owner and then returns Unit.
            20 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flowCollector = this.owner as FlowCollector<Any?>
                        val uiResult = this.local as AuthorizationUiResult?
                        this.label = 1
                        if (flowCollector.emit(uiResult, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 21 emits the captured AuthorizationUid once, null included, to the collector in
            // owner.
            21 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flowCollector2 = this.owner as FlowCollector<Any?>
                        val uid = this.local as AuthorizationUid?
                        this.label = 1
                        if (flowCollector2.emit(uid, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 22 maps the StateFlow in owner through mapping variant 13 and turns the result
            // into a StateFlow in the ContextScope from local. The suspending stateIn waits for
            // the first value, and the new StateFlow becomes this body's result, either directly
            // or through the label 1 resume.
            22 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow6 = `Store$createOneShotOutputSource$$inlined$map$2`(this.owner as StateFlow<Any?>?, 13)
                        val scope = this.local as ContextScope?
                        this.label = 1
                        return FlowKt.stateIn(flow6, scope, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Type 23 turns the flow in owner into a StateFlow in the given scope without any
            // mapping. Its result is returned the same way as in type 22.
            23 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow7 = this.owner as Flow<Any?>?
                        val coroutineScope = this.local as CoroutineScope?
                        this.label = 1
                        return FlowKt.stateIn(flow7, coroutineScope, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Type 24 turns the RepeatState in local into a repeat mode and sends it as a
            // RepeatCommand over the connection held by the switch in owner.
            24 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val controllers = (this.owner as MusicBarSwitch).controllers as GlagolConnection
                        // Ordinals 0 and 1 both map to None. For example, ordinal 2 yields All and
                        // ordinal 3 yields One.
                        val mode = when ((this.local as RepeatState).ordinal) {
                            0, 1 -> RepeatMode.None
                            2 -> RepeatMode.All
                            3 -> RepeatMode.One
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val command = RepeatCommand(mode)
                        this.label = 1
                        if (controllers.sendCommand(command, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 25 collects the books flow in owner with a collector built around the
            // MusicBarSwitch in local.
            25 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val booksFlow = this.owner as `BooksRepository$special$$inlined$map$1`
                        val collector = `GdprService$start$2$1`(this.local as MusicBarSwitch?, 21)
                        this.label = 1
                        if (booksFlow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 26 is the keepalive loop. owner holds the coroutine scope and is written back
            // before each delay, so a resume at label 1 can read the scope again.
            26 -> {
                val coroutineScope2: CoroutineScope
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        coroutineScope2 = this.owner as CoroutineScope
                        // If the scope is already inactive, the loop ends before its first wait
                        // and sends no ping.
                        if (!JobKt.isActive(coroutineScope2)) {
                            return Unit
                        }
                        this.owner = coroutineScope2
                        this.label = 1
                        if (JobKt.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        coroutineScope2 = this.owner as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // ping when there was activity but neither activity nor a ping for 2.5 s; check every 0.5 s
                do {
                    // Example: with lastActivityTime 10,000, lastPingTime 9,000 and a current time
                    // of 12,600, both gaps are at least 2,500, so a ping fires and lastPingTime
                    // becomes 12,600. At 13,100 the ping gap is 500, so none fires. A
                    // lastActivityTime of 0 never pings.
                    val glagolKeepaliveWatcher = this.local as GlagolKeepaliveWatcher
                    if (glagolKeepaliveWatcher.lastActivityTime > 0L &&
                        System.currentTimeMillis() - glagolKeepaliveWatcher.lastActivityTime >= 2500L &&
                        System.currentTimeMillis() - glagolKeepaliveWatcher.lastPingTime >= 2500L
                    ) {
                        glagolKeepaliveWatcher.onPingRequired.invoke()
                        glagolKeepaliveWatcher.lastPingTime = System.currentTimeMillis()
                    }
                    // The scope is checked after every check-and-ping step, so a cancelled scope
                    // ends the loop with Unit before the next delay.
                    if (!JobKt.isActive(coroutineScope2)) {
                        return Unit
                    }
                    this.owner = coroutineScope2
                    this.label = 1
                } while (JobKt.delay(500L, this) !== COROUTINE_SUSPENDED)
                // Reached only when delay really suspends. A delay that returns without suspending
                // loops straight into the next check.
                return COROUTINE_SUSPENDED
            }
            // Type 27 collects the flow in owner with a collector built around the
            // GlagolMediaCoversProvider in local.
            27 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val flow8 = this.owner as Flow<Any?>
                        val collector = `GdprService$start$2$1`(this.local as GlagolMediaCoversProvider?, 22)
                        this.label = 1
                        if (flow8.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Type 28 loads a cover image for the URL template in local, hands the bitmap to a
            // processing block on the default dispatcher and returns that block's result.
            28 -> {
                val glagolPlaylistCache = this.owner as GlagolPlaylistCache
                val context = glagolPlaylistCache.context
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // A new ImageLoader is built from the cache's context on every run of this
                        // body.
                        val imageLoader = ImageLoader.Builder(context).build() as RealImageLoader
                        // The "%%" placeholder becomes the size, so "img/%%" turns into
                        // "img/100x100". A URL without "%%" is used unchanged.
                        val coverUrl = (this.local as String).replace("%%", "100x100", false)
                        val req = ImageRequest.Builder(context).apply {
                            data(coverUrl)
                            // With hardware bitmaps off, the decoded Bitmap is a software bitmap
                            // whose pixels the processing block can read.
                            allowHardware(false)
                        }.build()
                        this.label = 1
                        // Runs the image request inside a coroutineScope. If that suspends, the
                        // image result arrives through the label 1 resume.
                        value = JobKt.coroutineScope(`RealImageLoader$execute$2`(req, imageLoader, null, 0), this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Assumes a SuccessResult holding a BitmapDrawable. Any other result or drawable
                // class throws ClassCastException here.
                val bitmap = ((value as SuccessResult).drawable as BitmapDrawable).bitmap
                // The async job runs in a scope built from this coroutine's own context, so this
                // job is its parent. It gets the cache and the bitmap and runs on the cache's
                // default dispatcher.
                val deferred = JobKt.`async$default`(
                    JobKt.CoroutineScope(this.context),
                    glagolPlaylistCache.coroutineDispatchers.default,
                    0,
                    `ScreenController$hide$1`(glagolPlaylistCache, bitmap, null, 12),
                    2
                )
                this.label = 2
                // awaitInternal returns either the block's result or COROUTINE_SUSPENDED. In the
                // second case, the resume at label 2 returns the awaited value.
                return deferred.awaitInternal(this)
            }
            else -> {
                // Type 29 and any other type run here. When the State in owner holds PendingMedia
                // with promised colors, the body awaits them and writes non-null colors into the
                // MutableState in local.
                val value: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val state = this.owner as State<*>?
                        val media = state?.value as? MediaState.PendingMedia ?: return Unit
                        val deferred = media.promisedPlayerColors ?: return Unit
                        this.label = 1
                        value = deferred.await(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null colors result leaves the MutableState unchanged.
                val playerColors = value as PlayerColors?
                if (playerColors != null) {
                    (this.local as MutableState<Any?>).value = playerColors
                }
                return Unit
            }
        }
    }
}
