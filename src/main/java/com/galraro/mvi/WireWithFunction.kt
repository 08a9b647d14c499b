// Calls internal and private members of the referenced classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galraro.mvi

import J.N
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import androidx.credentials.playservices.controllers.CredentialProviderBaseController
import androidx.room.RoomDatabase
import androidx.room.compatTransactionCoroutineExecute
import com.yandex.android.common.logger.Log
import com.yandex.browser.`LocationProvider$1`
import com.yandex.browser.datausage.nullify.DataUsageNullifier
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageApi.ResponseModel
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageModel
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.lib.slidepanel.details.bottomsheet.BottomSheetStateController
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.protect.ProtectMainBottomSheetController
import com.yandex.browser.lib.slidepanel.state.OrchestratorInvalidator
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoLimiter
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.impl.login.LoginFlowProcess
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.browser.summarization.ui.SummarizationInfoTooltipController
import com.yandex.browser.sync.UserSelectableType
import com.yandex.browser.tabs.books.BooksUriHandler
import com.yandex.div.data.Variable
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects
import java.util.function.BiConsumer

/**
 * Two-argument function reference whose target is selected by [classId].
 */
class WireWithFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Routes one two-argument call to a member of the captured receiver, picking the target by
     * classId. Each branch casts p1 and p2 to that target's parameter types, so an argument of the
     * wrong type fails with ClassCastException before the receiver is touched. Targets that return
     * nothing yield Unit, so every branch returns a value as Function2 requires.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // classId is fixed when the reference is built. Any value outside 0 to 28 lands in the
        // else branch, which requires a Long and a String.
        when (classId) {
            0 -> {
                // The generic type argument is erased, so this cast only checks that p2 is some
                // Continuation.
                val continuation = p2 as Continuation<Unit>
                // Runs the suspending emit with the caller's continuation.
                val emit: suspend (Any?) -> Unit = (this.receiver as MutableSharedFlow<Any?>)::emit
                // A suspend function reference also implements a plain FunctionN that takes the
                // continuation as its last parameter. Invoking it that way hands over the caller's
                // continuation, so the result is either Unit or the coroutine suspension marker,
                // and the caller's state machine handles both.
                return (emit as Function2<Any?, Continuation<Unit>, Any?>).invoke(p1, continuation)
            }
            // Kind 1 was a copy of Compose's own focus-request reference (AndroidComposeView internals);
            // no file creates it, so it is cut.
            // Branches 2 to 10 all forward the error type and message to the companion's mapping
            // functions and return the exception object they build. Branches 2, 5, 9 and 10 use
            // the get mapping; branches 3, 4, 6, 7 and 8 use the create mapping.
            2 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).getCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            // Uses the create mapping, the same call as branches 4, 6, 7 and 8.
            3 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).createCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            4 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).createCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            // Uses the get mapping, the same call as branches 2, 9 and 10.
            5 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).getCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            6 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).createCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            7 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).createCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            8 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).createCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            9 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).getCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            10 -> {
                val errorType = p1 as String?
                val errorMessage = p2 as String?
                return (this.receiver as CredentialProviderBaseController.Companion).getCredentialExceptionTypeToException(
                    errorType,
                    errorMessage
                )
            }
            // p1 is the suspend block to run inside a Room transaction, and p2 is the caller's
            // continuation. Branch 12 is the same call.
            11 -> {
                val function = p1 as suspend () -> Any?
                val continuation = p2 as Continuation<Any?>
                // The extension reference is bound to the receiver, so only the block and the
                // continuation remain as arguments.
                val execute: suspend (suspend () -> Any?) -> Any? =
                    (this.receiver as RoomDatabase)::compatTransactionCoroutineExecute
                // The result is the block's value, or the suspension marker if the transaction
                // suspends.
                return (execute as Function2<Any?, Continuation<Any?>, Any?>).invoke(function, continuation)
            }
            12 -> {
                val function = p1 as suspend () -> Any?
                val continuation = p2 as Continuation<Any?>
                val execute: suspend (suspend () -> Any?) -> Any? =
                    (this.receiver as RoomDatabase)::compatTransactionCoroutineExecute
                return (execute as Function2<Any?, Continuation<Any?>, Any?>).invoke(function, continuation)
            }
            13 -> {
                // Same emit path as branch 0: the value p1 is sent into the receiver flow under
                // the caller's continuation.
                val continuation = p2 as Continuation<Unit>
                val emit: suspend (Any?) -> Unit = (this.receiver as MutableSharedFlow<Any?>)::emit
                return (emit as Function2<Any?, Continuation<Unit>, Any?>).invoke(p1, continuation)
            }
            // BiConsumer.accept returns nothing, so this branch returns Unit explicitly.
            14 -> {
                (this.receiver as BiConsumer<Any?, Any?>).accept(p1, p2)
                return Unit
            }
            15 -> {
                // This bare cast smart-casts p1 to ResponseModel, so the with block below can read
                // reason and continueReporting from it directly.
                p1 as ResponseModel
                val dataUsageModel = p2 as NullifyDataUsageModel
                (this.receiver as DataUsageNullifier).apply {
                    with(p1) {
                        val code = reason.code
                        // The model is serialized to a JSON string by LibBroHost.toJsonString and
                        // parsed back into a JSONObject, so a "code" field can be added to it.
                        var jsonObject = JSONObject(LibBroHost.toJsonString(dataUsageModel))
                        try {
                            // put returns the same object, so the reassignment keeps it. If put
                            // throws, the object without the code is kept and still reported.
                            jsonObject = jsonObject.put("code", code)
                        } catch (e: JSONException) {
                            if (Log.isEnabled()) {
                                Objects.toString(jsonObject)
                            }
                        }
                        // Logging runs after the try, so the event is sent to the "main" reporter
                        // whether or not the code was added.
                        ReportManager.getReporter("main").logEvent("nullify report sent", jsonObject.toString())
                        // The reporting flag is stored only after the log call, so the current
                        // response is reported even when continueReporting is false.
                        storage.setReporting(continueReporting)
                    }
                }
                return Unit
            }
            16 -> {
                // Any Number is accepted and converted to Float; for example, an Int 300 becomes
                // 300.0f.
                val f: Float = (p1 as Number).toFloat()
                val flag: Boolean = p2 as Boolean
                (this.receiver as BottomSheetStateController).translateBottomSheetTo(
                    flag,
                    f
                )
                // translateBottomSheetTo takes the flag first and the offset second, the reverse
                // of the order in which they arrive.
                return Unit
            }
            17 -> {
                // p1 must be a Boolean, while p2 may be any Number, which is truncated to Int.
                val trackersVisible: Boolean = p1 as Boolean
                val trackersCount: Int = (p2 as Number).toInt()
                (this.receiver as ProtectMainBottomSheetController).apply {
                    // The same featuresCommon object supplies both the variables holder, through
                    // mFeatureOverrideMap, and the Resources used for the title, through
                    // mParamOverrideMap.
                    val featuresCommon = protectVariablesUpdater
                    // A count of zero uses its own string because Android quantity strings pick a
                    // form by the language's plural rules, which may not treat zero separately.
                    // For a count of 3, getQuantityString selects the plural form for 3 and fills
                    // it in with 3 as the format argument.
                    val quantityString = if (trackersCount == 0) resources.getString(R.string.protect_blocked_trackers_plural_zero) else resources.getQuantityString(
                        R.plurals.protect_blocked_trackers_plural,
                        trackersCount,
                        Integer.valueOf(trackersCount)
                    )
                    (featuresCommon.mFeatureOverrideMap as CommonVariablesHolder).variablesController.putOrUpdate(
                        Variable.StringVariable(
                            "protect.trackers.icon",
                            "iVBORw0KGgoAAAANSUhEUgAAAIAAAACBCAMAAAA/vEJcAAAAPFBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAADQLyYwAAAAE3RSTlMA4CAw72CQEHDPv6BQgMCwQH+PGE294QAAAhlJREFUeNrtmktyAyEMBRFiYH7+hfvfNRtSb6GFYwRKpkq9Z7oNHpICB8dxHMdxHMdxHMdxfklc8rETUX0L0bY/8slD7a9UP4aOOEhfvmonrzEfn2o3FPV+pqqAePDnt58DqkqoqPyvquZLtQB4DuXl5BjL+zGRn2smjNQswlEbaQ0fsqbauA34BiTueH1+ClK/n2tjDR2s+jU4f9ZfN39Ld0BuT8i2w8EDK9DD0oYf3QF7e8JTt4L37oCtPYF132HqDiDd1zheP6A2Qh8F4wcHlJ2DIO5iomYFlK0mFn6qFCcHwF9RAH9FwawA+FEAPwpmBcCPAvhRMCsAuyMK4G/Q9ABOKGDhr8vUAFkg/XMDZIHwTw6QBcI/N0AWCP/cAFkg/AYBKBB+swAUwG8ZgAL4LQNQAL9lgNz/EtsGwI8C2wD4UWAbAD8KbALglwUWAdKfRMHMAOlfWBTMDJB+8dd5coD0i4KpAdIvCkz+KYVfFJDFDMCPArMZQAH8KEhs9xbAj4LEdvsA/ChIbLcTwo8CmrcTFnFA8Nn46x7R/JsA5THdpj6oPEMXT/VB5YE9T3Nc/rjuYfUy5rj+1F0Z6S8sOHSTRlzZUOjnNuLS6hh1bbc+OcbwjhIjn4vy2g7kquYWNBT91e3VL6///Pr+73/AgJfxc3IJY4hHxyykWwwD4TM/7tvvfsZD9yMvMTiO4ziO4ziO4zgX4Rsb3qr6YdrdiQAAAABJRU5ErkJggg=="
                        ),
                        Variable.BooleanVariable("protect.trackers.visible", trackersVisible),
                        Variable.StringVariable(
                            "protect.trackers.title",
                            (featuresCommon.mParamOverrideMap as Resources).getString(R.string.protect_trackers_title)
                        ),
                        Variable.StringVariable(
                            "protect.trackers.description",
                            quantityString
                        ),
                        Variable.StringVariable(
                            "protect.back_arrow_icon",
                            "iVBORw0KGgoAAAANSUhEUgAAAIEAAACABAMAAADe0hfGAAAAKlBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAKE86IAAAADXRSTlMAgBDPQMCfcGAg71AwG4frfQAAAJRJREFUaN7t2DENwmAQR/E/DQJqoAkjMwo+DUhAQQ0ggAQHaEBN027npTXQ6Q3t8J6Ay+9y28XMzE7S/RPWpeoV1FA1Q8JWY4StkRKqp4RqlLBgwoMSppsECRIkSJAgQcJeHSZcKSF8QvenW+SNEfyaGUSIECFChAgRIqrmYETDiBEj+vDvIkQs+Mv6DOv3jZmZHdQKWPyQ8Bnc00wAAAAASUVORK5CYII="
                        ),
                        Variable.StringVariable(
                            "protect.trackers.cross_icon",
                            "iVBORw0KGgoAAAANSUhEUgAAAGEAAABgBAMAAAD/dAE1AAAAJFBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACmWAJHAAAAC3RSTlMAIN9gX6DA74+AEKLFbusAAAEPSURBVFjD7dexDcIwFEXRUNAjNqCmyQjZg4o5GIERaJgBp/vLgShyC3/LN71fGcs5aZ700Mo0MjJicl5aJ4d7/vy2tG+fPKSUilgaxjUtKRKwNIuKP1MSGVERkyCtiQyrih2TPQWoiSnoAUr9qnjpInwDRBIglQDQBYgkQTYBYAkQTIJYA0QSIJUA0AWIJEE+AQFgEwiIQFoGwyANCIhAagfAIRB+B8AiEv0FP/FetuwgQSYBYAsQT9EQShTJKYqaMkqCMlqCMmgCxBIglQCwBogkQS4BoAsQSIJoAsQSIJkAsAaIJkD7RRyAsAqGRJ0S6LN/1eoXorlcWcpELGWR2KxykyKUPAlH/TYyMjJh8AQfBrTSE8ZNcAAAAAElFTkSuQmCC"
                        ),
                        Variable.StringVariable(
                            "protect.trackers.block_icon",
                            "iVBORw0KGgoAAAANSUhEUgAAAGEAAABgCAMAAAA6hOw0AAAAQlBMVEUAAAD/MjL/MjL/MDD/MzP/NTX/MjL/MzP/Njb/MjL/MjL/MjL/MjL/MzP/MzP/MTH/NDT/MjL/NTX/MzP/MzP/MzO8CZvsAAAAFXRSTlMA7+AwIGBAvxBwYKCA0JBQgJAwsK8KBrneAAACl0lEQVRo3u2Z3ZKjIBCFoaeXfzUx8f1fdbfips6msoDdZKrmwnMpykd3H1DBnDp16gcquJjvRNsfWfL3srD5pNx12t5EeflY93aryGZnhuX81hSl7+x/nMHov83Q5ira18LGZeUHeHUxv5Y+82gAPvJbe7r9y1/lFUAA9hIqcyQRGEWaIYwuBlNXAmMWAUpl/E1G1gA8HyjY/Lx7CmJANIeUSBhFFNucSVSLryeABc6TRM0kB3zB2gfi9kOAjUK3CDoAdO/lyCJYKYAOPZr3uy4KwC+HPHV9RBqAMTNWqF6ZWQUwYc+TDV1bX1QAPF96VSBWAZADWzfSfntSA4zr2CkiBA0AQXhT0V6oPAAwy34pNK3KAwAT9quxlaRJA4Cuj4u31mQoQwDjWm6y8IESgDSt9TJYHQDydccvMJoWgEJc6+//6yDApHqpM3ymBSDZVLeSGwSYUC/nBIICAO3N9TWDxwDoR0GoAJSEPmCAMATA0sDVSq9DAFS67tZlCAC3NmbcCAAzbmqsGmpAf3lLaFIB+isfI4FqAFbv1htoAAArrQ16UQP6b9GIQugAcOSt+cnn1ACsDKnZWkYAqf3NVfBxrgGglrf2hN+KHuB639YeQcgB6IC6QyhaQEIInSBYAYBViPt59DpAQQjdX8UoBmB4dPCPXQ5gQggHdh3sIgWEv4B8yHAQAOM7LghWBcjY/enKKQDBb5Kf/QiAbheur4twl9ZZ8X7oRbIbGhS7oUAgjCM7ugCIEJQOHlDMRiZHYBSu5Cd62C4aqXjaIJ/eICF5qz/kQKYgupfF8YPNS8z00jgHoxLn7ZAmTQAwSlc2miEl3xl/DGZUnKl34jcuN//v1HJ24cMnr7OfnievOS7BnDp16gfqN1a5hs1JUPWPAAAAAElFTkSuQmCC"
                        ),
                        Variable.StringVariable(
                            "protect.trackers.check_icon",
                            "iVBORw0KGgoAAAANSUhEUgAAAGEAAABgBAMAAAD/dAE1AAAAGFBMVEUAAAAAs0AAtEAAs0EAtUAAtEIAskAAs0HB5JdrAAAAB3RSTlMAgF/vMJ9QxlLVRQAAALlJREFUWMPt1bENwzAMRNEoyADqPEJGyABZwFukdhFw/aj7BQMcz635Swri66Rb13Vd5zZ298b2dYkIE3lGeMg9VrtJLMQl4nCJmE2cJsZ0ie1wiTU1iTV2iTW3CA40wY2YkqDx/+jDohryeLGnhrxZIxFNgGgiI5nQSCY0kgmNQGgkExrJhEYgqghEEYGoIhBVBKKKQFQRiCoCUUUgDARCIxAGYhG8dgYCYSAGwc/gIZrIP1zXdZfuB8HVsk0HUJ5YAAAAAElFTkSuQmCC"
                        )
                    )
                }
                // All tracker variables, including the fixed icon strings, go to the controller in
                // one putOrUpdate call. Nothing is returned except Unit.
                return Unit
            }
            18 -> {
                // Bare cast that smart-casts p1 so that oldAccount can be read below.
                p1 as PortalAccountEvent
                val flag = p2 as Boolean
                (this.receiver as OrchestratorInvalidator).apply {
                    // Work happens only when the flag is false and the event has a previous
                    // account. In every other case the branch does nothing and returns Unit.
                    if (!flag && p1.oldAccount != null) {
                        // If the browser process is ready, the calls run at once. Otherwise a
                        // loading listener built from this receiver is registered, so the work is
                        // deferred instead of dropped.
                        if (this.browserLoadingController.isBrowserProcessReady()) {
                            // Runs before scheduleAllOpenedTabsRefresh, and that order is kept
                            // here.
                            N.MuUknzAA()
                            scheduleAllOpenedTabsRefresh()
                        } else {
                            this.browserLoadingController.addLoadingListener(
                                `LocationProvider$1`(
                                    this,
                                    21
                                )
                            )
                        }
                    }
                }
                // Both the immediate path and the deferred path return Unit at once; neither waits
                // for the refresh.
                return Unit
            }
            19 -> {
                val url = p1 as String
                val type = p2 as PromoType
                (this.receiver as WelcomePromoLimiter).apply {
                    // Only welcome-screen promos are checked. Every other PromoType falls through
                    // and returns null, meaning no limit applies.
                    if (type == PromoType.WELCOME_SCREEN) {
                        // Welcomes stay enabled only for URLs containing a non-blank whitelisted substring.
                        (welcomesWhitelistSubstrings as Iterable<String>).all {
                            // For example, with the whitelist ["news", " "] and the url "/news/1",
                            // "news" is non-blank and contained, so all() is false and null is
                            // returned. With an empty whitelist, all() is true, so welcomes are
                            // always disabled.
                            val substring = it
                            // The match ignores case only when ignoreCase is true; false here
                            // keeps the comparison case-sensitive.
                            substring.isBlank() || !url.contains(substring, false)
                        }.let {
                            // let is inline, so this return leaves invoke itself. The result is
                            // the reason string when welcomes are blocked, and null when they are
                            // allowed.
                            return if (it) "Welcomes are disabled by feature!" else null
                        }
                    }
                }
                return null
            }
            20 -> {
                // Branches 20 to 23 make the same call. The code may arrive as any Number and is
                // truncated to Int.
                val process: LoginFlowProcess = p1 as LoginFlowProcess
                val code: Int = (p2 as Number).toInt()
                PortalLoginFlowControllerImpl.`_access$onLoginProcessFinished`(this.receiver as PortalLoginFlowControllerImpl, process, code)
                return Unit
            }
            21 -> {
                val process: LoginFlowProcess = p1 as LoginFlowProcess
                val code: Int = (p2 as Number).toInt()
                PortalLoginFlowControllerImpl.`_access$onLoginProcessFinished`(this.receiver as PortalLoginFlowControllerImpl, process, code)
                return Unit
            }
            22 -> {
                val process: LoginFlowProcess = p1 as LoginFlowProcess
                val code: Int = (p2 as Number).toInt()
                PortalLoginFlowControllerImpl.`_access$onLoginProcessFinished`(this.receiver as PortalLoginFlowControllerImpl, process, code)
                return Unit
            }
            23 -> {
                val process: LoginFlowProcess = p1 as LoginFlowProcess
                val code: Int = (p2 as Number).toInt()
                PortalLoginFlowControllerImpl.`_access$onLoginProcessFinished`(this.receiver as PortalLoginFlowControllerImpl, process, code)
                return Unit
            }
            24 -> {
                // Branches 24 and 25 make the same call and forward the sync type and its new
                // checked state unchanged.
                val type: UserSelectableType = p1 as UserSelectableType
                val checked: Boolean = p2 as Boolean
                (this.receiver as ProfileLoginSyncDataViewModel).onSyncDataTypeCheckedChanged(
                    type,
                    checked
                )
                return Unit
            }
            25 -> {
                val type: UserSelectableType = p1 as UserSelectableType
                val checked: Boolean = p2 as Boolean
                (this.receiver as ProfileLoginSyncDataViewModel).onSyncDataTypeCheckedChanged(
                    type,
                    checked
                )
                return Unit
            }
            26 -> {
                val tabId: String = p1 as String
                // The tab id and the new view mode are passed straight to the list view, which
                // applies the change locally.
                val viewMode: ViewMode = p2 as ViewMode
                (this.receiver as ContentListView).onLocalViewModeChanged(tabId, viewMode)
                return Unit
            }
            27 -> {
                val view: View = p1 as View
                val anchor: View = p2 as View
                // The offset is read from the controller, so changing tooltipOffset there moves
                // the result.
                val controller = this.receiver as SummarizationInfoTooltipController
                // Places the view to the left of the anchor, vertically centered on it.
                return with(Point()) {
                    // getLocationInWindow fills a two-element array with the anchor's x and y in
                    // window coordinates.
                    val location = IntArray(2)
                    anchor.getLocationInWindow(location)
                    // For example, with the anchor at (500, 200), a view 100 wide and an offset of
                    // 8, x = 500 - 100 - 8 = 392.
                    x = location[0] - view.width - controller.tooltipOffset
                    // With a view 40 high and an anchor 20 high, y = 200 - 10 = 190. An odd
                    // difference is truncated by integer division, so 21 gives 10, and a view
                    // shorter than its anchor gives a negative difference that moves y down.
                    y = location[1] - ((view.height - anchor.height) / 2)
                    // A new Point is returned. The view itself is not moved here.
                    this
                }
            }
            28 -> {
                // The Long cast does not convert numbers, so a boxed Int would throw here, unlike
                // the Number casts used in other branches.
                val l: Long = p1 as Long
                return (this.receiver as BooksUriHandler).vocalizeBookInBackground(l)
            }
            else -> {
                // Every classId not matched above ends up here, so p1 must be a Long and p2 a
                // String.
                val l: Long = p1 as Long
                val str: String = p2 as String
                val handler = this.receiver as BooksUriHandler
                // && short-circuits, so openBook runs only when vocalizeBookInBackground returned
                // true, and the result is true only if both calls succeed.
                return handler.vocalizeBookInBackground(l) && handler.openBook(str, l)
            }
        }
    }
}
