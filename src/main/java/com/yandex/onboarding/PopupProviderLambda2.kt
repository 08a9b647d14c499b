/*
 * Turns one value into a derived value chosen by classId, covering popup keys, wakelock state and
 * the web screen. Each branch casts its argument to the type it expects. It then returns a new
 * object, a field of the argument, or Unit after a side effect. Kinds without their own branch go
 * to the final branch, which treats the argument as a callback that takes a Boolean.
 */
package com.yandex.onboarding

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.yandex.iot.wakelock.domain.KeepScreenOnRequest
import com.yandex.iot.wakelock.presentation.KeepScreenOnFlag
import com.yandex.iot.wakelock.state.WakelockAction
import com.yandex.iot.wakelock.state.`WakelockAction$ScreenOnJsFlagChange`
import com.yandex.iot.wakelock.state.WakelockState
import com.yandex.iot.web.presentation.WebIntent
import com.yandex.iot.web.presentation.WebUiState
import com.yandex.iot.web.state.UrlData
import com.yandex.iot.web.state.WebAction
import com.yandex.iot.web.state.WebState
import com.yandex.omnibarmenu.sliding.`MenuExpandController$MenuExpansionListener`
import yads.`bl0$$ExternalSyntheticLambda0`

class PopupProviderLambda2(
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * The lambda argument (an AggregatedBucketLazyFactory) is ignored. classId is always 29, which
     * falls through to the final branch.
     */
    constructor(lambda: Any) : this(29)

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val p1 = p1 as Popup
                
                val disposable = p1.disposable
                val delay = p1.delay
                val priority = p1.priority
                val origin = p1.origin
                val par: Any? = p1.id
                // Origin 1 gives CLIENT, origin 2 gives SERVER, and any other value gives the
                // literal text null, so unknown origins still produce a key.
                val rankerID = when (origin) {
                    1 -> "CLIENT"
                    2 -> "SERVER"
                    else -> "null"
                }
                // The fields are joined with colons; for example id a, delay 0, priority 5, origin
                // 2 and disposable true give a:0:5:SERVER:true.
                val result = "$par:$delay:$priority:$rankerID:$disposable"
                return result
            }
            // Kinds 1, 2, 11-16, 18-22 and 24-26 are created by no file: cut.
            3 -> {
                val p1 = p1 as WakelockState
                // The screen is kept on only when both the page flag is set and the activity is
                // resumed; if either is false, the resulting flag is false.
                return KeepScreenOnFlag(p1.keepScreenOnJsFlag && p1.activityResumed)
            }
            4 -> {
                val p1 = p1 as KeepScreenOnRequest
                return `WakelockAction$ScreenOnJsFlagChange`(p1.keep)
            }
            5 -> {
                val p1 = p1 as Lifecycle.State
                // The ordinals follow the Lifecycle.State order DESTROYED, INITIALIZED, CREATED,
                // STARTED, RESUMED, so only RESUMED maps to resume, and every state between
                // destroyed and resumed counts as paused.
                return when (p1.ordinal) {
                    0 -> WakelockAction.ActivityDestroy
                    1,
                    2,
                    3 -> {
                        WakelockAction.ActivityPause
                    }
                    4 -> WakelockAction.ActivityResume
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            6 -> {
                val p1 = p1 as WebState
                return p1.authorizationRequest
            }
            7 -> {
                val p1 = p1 as WebState
                // The second argument is fixed text that labels where this URL data came from.
                return UrlData.Plain(
                    p1.url,
                    "WebStoreModule::provideUrlDataStateFlow",
                )
            }
            8 -> {
                val p1 = p1 as WebState
                return p1.externalUrlRequest
            }
            9 -> {
                val p1 = p1 as WebIntent
                return when (p1) {
                    is WebIntent.UpdateUrl -> {
                        // A URL reported by the page updates the state without forcing a reload.
                        WebAction.UpdateUrl(
                            p1.newUrl,
                            reason = "doUpdateVisitedHistory",
                            forceRefresh = false,
                        )
                    }
                    WebIntent.JsLoaded -> WebAction.SetJsLoaded
                    WebIntent.Refreshed -> WebAction.SetRefreshed
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            10 -> {
                val p1 = p1 as WebState
                // Copies into the UI state only the four fields it reads from the full web state.
                return WebUiState(
                    url = p1.url,
                    needsRefresh = p1.needsRefresh,
                    jsLoaded = p1.jsLoaded,
                    canGoBack = p1.canGoBack,
                )
            }
            17 -> {
                val p1 = p1 as String
                return p1
            }
            23 -> {
                val p1 = p1 as `MenuExpandController$MenuExpansionListener`
                // Moves the menu expansion listener on by one step; the result is Unit either way.
                p1.onStep()
                return Unit
            }
            27 -> {
                // The cast is the only effect: an argument that is not a TextView throws
                // ClassCastException, and otherwise nothing happens.
                val p1 = p1 as TextView
                return Unit
            }
            28 -> {
                // As with kind 27, the cast is the only effect.
                val value = p1 as Boolean
                return Unit
            }
            else -> {
                // This branch handles classId 29 and every other kind without its own branch; it
                // calls the argument with true and drops the result.
                val listener = p1 as Function1<Boolean, Any?>
                listener.invoke(true)
                return Unit
            }
        }
    }
}
