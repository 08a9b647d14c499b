/*
 * Runs one of thirty coroutine bodies picked by id, covering store side effects, auth, NFC,
 * WebView, payment flow, token checkout and sticky button work. A caller invokes the lambda with
 * an argument and a completion: create makes a clone carrying the same id and captured values,
 * sometimes putting the argument into intent, and invoke starts the clone's invokeSuspend. Each
 * body is a state machine on label. Label 0 does the first step and sets the next label just
 * before a suspending call, and a resume re-enters invokeSuspend at that label to finish. intent
 * and owner carry the captured values, and some bodies overwrite intent to keep a value across a
 * suspension.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.pay.core.mvi.components

import com.yandex.pay.base.data.repositories.StateRepository
import com.yandex.pay.widgets.button.stickybutton.metrica.events.`StickyEvent$MessageReceived`
import com.yandex.pay.auth.model.`AuthEvent$GotUid`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorNetworkConnection`
import com.yandex.pay.base.presentation.confirm3ds.`Confirm3DsSideEffect$StopPayment`
import android.nfc.Tag
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.LifecycleEventObserver
import androidx.room.`RoomDatabase$performClear$1`
import com.galraro.cookies.domain.UseCase
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportCredentialsInfo
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.books.data.`BooksRepository$task$2`
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.net.`HttpRequestPerformer$request$2`
import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade
import com.yandex.onboarding.`FlexNtpSecondaryScreensRestriction$1$1`
import com.yandex.pay.auth.model.AuthEvent
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.usecases.user.`GetUserDetailsUseCase$run$$inlined$map$1`
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.features.loading.`BaseLoadingViewModel$observeUserDetails$1$1`
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController
import com.yandex.pay.feature.splitview.anim.AnimatedListLayout
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import com.yandex.pay.passport.`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionViewModel
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFragment
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentFragment$updateWebView$1$1$1`
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import com.yandex.pay.presentation.features.splashflow.splash.SplashViewModel
import com.yandex.pay.presentation.main.GlobalPaymentViewModel
import com.yandex.pay.presentation.main.YPayActivity
import com.yandex.pay.presentation.main.YPayActivityViewModel
import com.yandex.pay.token.auth.middlewares.PassportAuthMiddleware
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor
import com.yandex.pay.widgets.button.stickybutton.StickyPersonalizationInteractor
import com.yandex.pay.widgets.button.stickybutton.`StickyPersonalizationInteractor$isSplitAvailable$2$paymentMethodsAwait$1`
import com.yandex.pay.widgets.button.stickybutton.YPayStickyButton
import com.yandex.pay.widgets.button.stickybutton.metrica.StickyMetricaHolder
import com.yandex.pay.widgets.button.stickybutton.models.YPayPaymentMethod
import com.yandex.pay.widgets.button.stickybutton.models.YPayWebMessageData
import com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans.SplitPlansRequestDto
import com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans.SplitPlansResponseDto
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import io.ktor.client.engine.`HttpClientEngine$install$1`
import ru.rustore.sdk.appupdate.e0
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend lambdas of several components compiled into one class: [id] selects the body that
 * [invokeSuspend] runs, [intent] and [owner] hold the captured values.
 */
internal class `YPayStore$1$1` : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each
     * suspending call, so the next invokeSuspend continues in the matching branch; a label a body
     * does not handle ends in throwIllegalResume.
     */
    var label = 0
    /**
     * Fixed body selector. create passes it on so a clone runs the same body, and every id outside
     * 0 to 28 runs the last body.
     */
    val id: Int
    /**
     * Mutable because create may fill it with the invoke argument after construction, and bodies
     * 7, 13, 24 and 28 overwrite it to carry a value across a suspension.
     */
    var intent: Any? = null
    /**
     * Second captured value, set once. Its type depends on id and ranges from an e0 instance to a
     * view model, an activity, a tag or a parsed web message.
     */
    val owner: Any?

    constructor(intent: Any?, owner: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.intent = intent
        this.owner = owner
    }

    /**
     * Used for bodies whose first value arrives as the invoke argument; create assigns it to
     * intent after construction, except for id 24, where intent stays null until the body stores
     * the activity there.
     */
    constructor(owner: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.owner = owner
    }

    /**
     * Dedicated constructor for body 5: the e0 instance goes to owner and the task goes to intent,
     * the reverse of the parameter order.
     */
    constructor(store: e0, task: `BooksRepository$task$2`, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.id = 5
        this.owner = store
        this.intent = task
    }

    /**
     * Dedicated constructor for body 2: the view model goes to intent and the function goes to
     * owner.
     */
    constructor(model: BaseViewModel<*, *>, function: Function1<*, *>, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.id = 2
        this.intent = model
        this.owner = function
    }

    /**
     * Builds a fresh instance with the same id and captures, so each invocation gets its own label
     * and intent. The value parameter reaches the clone only for ids 1, 4, 7, 12, 13, 14, 16, 17,
     * 25, 26 and 28.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (id) {
            0 -> `YPayStore$1$1`(intent, owner, continuation, 0)
            1 -> `YPayStore$1$1`(owner, continuation, 1).also { it.intent = value }
            // Ids 2 and 5 go through their dedicated constructors, which set the id themselves, so
            // the casts here must match what those constructors expect.
            2 -> `YPayStore$1$1`(intent as BaseViewModel<*, *>, owner as Function1<*, *>, continuation)
            3 -> `YPayStore$1$1`(intent, owner, continuation, 3)
            4 -> `YPayStore$1$1`(owner, continuation, 4).also { it.intent = value }
            5 -> `YPayStore$1$1`(owner as e0, intent as `BooksRepository$task$2`, continuation)
            6 -> `YPayStore$1$1`(intent, owner, continuation, 6)
            7 -> `YPayStore$1$1`(owner, continuation, 7).also { it.intent = value }
            8 -> `YPayStore$1$1`(intent, owner, continuation, 8)
            9 -> `YPayStore$1$1`(intent, owner, continuation, 9)
            10 -> `YPayStore$1$1`(intent, owner, continuation, 10)
            11 -> `YPayStore$1$1`(intent, owner, continuation, 11)
            12 -> `YPayStore$1$1`(owner, continuation, 12).also { it.intent = value }
            13 -> `YPayStore$1$1`(owner, continuation, 13).also { it.intent = value }
            14 -> `YPayStore$1$1`(owner, continuation, 14).also { it.intent = value }
            15 -> `YPayStore$1$1`(intent, owner, continuation, 15)
            16 -> `YPayStore$1$1`(owner, continuation, 16).also { it.intent = value }
            17 -> `YPayStore$1$1`(owner, continuation, 17).also { it.intent = value }
            18 -> `YPayStore$1$1`(intent, owner, continuation, 18)
            19 -> `YPayStore$1$1`(intent, owner, continuation, 19)
            20 -> `YPayStore$1$1`(intent, owner, continuation, 20)
            21 -> `YPayStore$1$1`(intent, owner, continuation, 21)
            22 -> `YPayStore$1$1`(intent, owner, continuation, 22)
            23 -> `YPayStore$1$1`(intent, owner, continuation, 23)
            24 -> `YPayStore$1$1`(owner, continuation, 24)
            25 -> `YPayStore$1$1`(owner, continuation, 25).also { it.intent = value }
            26 -> `YPayStore$1$1`(owner, continuation, 26).also { it.intent = value }
            27 -> `YPayStore$1$1`(intent, owner, continuation, 27)
            28 -> `YPayStore$1$1`(owner, continuation, 28).also { it.intent = value }
            else -> `YPayStore$1$1`(intent, owner, continuation, 29)
        }
        // The cast only changes the declared type; the object is still a YPayStore$1$1, which
        // invoke casts back.
        return lambda as Continuation<Unit>
    }

    /**
     * p1 is the lambda argument and p2 the completion. The body runs on the clone, so invoke never
     * changes this instance's label, and the return value is the clone's result or the suspension
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as `YPayStore$1$1`
        return when (id) {
            // These bodies always report suspension to the caller.
            2, 8, 19 -> {
                // The body's own return value is dropped here, so the caller gets no result even
                // when the body finishes without parking.
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Entered first by invoke with label 0, and again on each resume with the outcome of the
     * pending call; result.getOrThrow rethrows a failure from that call at the point where the
     * body resumes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Marker that a suspending call returns instead of a value when it has parked; each body
        // passes it straight up so its caller waits for a resume.
        val suspended = COROUTINE_SUSPENDED
        when (id) {
            // Runs the captured side-effect function against the StoreContext taken from the e0
            // owner's f field, then returns Unit once that function completes.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sideEffect = intent as Function2<Any?, Any?, Any?>
                        val context = (owner as e0).f as StoreContext
                        label = 1
                        // The side effect gets this lambda as its continuation, so its completion
                        // resumes here at label 1; a result returned without suspending falls
                        // through to return Unit at once.
                        if (sideEffect(context, this) === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Emits the auth facade's current state into the collector passed as the invoke
            // argument, one value per invocation.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flowCollector = intent as FlowCollector<Any?>
                        // The state is read before the emit, so the value sent is a snapshot taken
                        // at label 0 even if emit parks.
                        val authState = (owner as AuthFacadeImpl).currentState
                        label = 1
                        if (callSuspend { flowCollector.emit(authState) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Collects the view model store's state flow into a wrapper built around the intent
            // processor; the steps after the collect run only if collection ends.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // store.g is cast to StateFlow here, so a value of another type fails at
                        // this line with ClassCastException.
                        val stateFlow = (intent as BaseViewModel<*, *>).store.g as StateFlow<Any?>
                        val intentProcessor = owner as (Any?) -> Unit
                        val intentProcessorFlexNtpSecondaryScreensRestriction =
                            `FlexNtpSecondaryScreensRestriction$1$1`(intentProcessor)
                        label = 1
                        if (callSuspend { stateFlow.collect(intentProcessorFlexNtpSecondaryScreensRestriction) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                `bl0$$ExternalSyntheticLambda0`.`m$3`()
                return null
            }

            // Same pattern as body 2, but it collects store.h as a plain Flow, builds the wrapper
            // with the extra argument 26, and returns Unit when collection completes.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sideEffects = (intent as BaseViewModel<*, *>).store.h as Flow<Any?>
                        val intentProcessor = owner as (Any?) -> Unit
                        val intentProcessorFlexNtpSecondaryScreensRestriction =
                            `FlexNtpSecondaryScreensRestriction$1$1`(intentProcessor, 26)
                        label = 1
                        if (callSuspend { sideEffects.collect(intentProcessorFlexNtpSecondaryScreensRestriction) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Sends the invoke argument into the channel held in the e0 owner's d field;
            // SendChannel.send suspends while the channel cannot accept the element.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = intent
                        val sendChannel = (owner as e0).d as SendChannel<Any?>
                        label = 1
                        if (callSuspend { sendChannel.send(value) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Sends the captured books task into the channel held in the e0 owner's e field,
            // resuming at label 1 if send has to wait.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val sendChannel = (owner as e0).e as SendChannel<Any?>
                        val task = intent as `BooksRepository$task$2`
                        label = 1
                        if (callSuspend { sendChannel.send(task) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Runs the captured use case with the captured parameters and hands its result back
            // unchanged, whether it completes at once or after a resume.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = intent as UseCase<Any?, *>
                        val params = owner
                        label = 1
                        val runResult = callSuspend { useCase.run(params) }
                        if (runResult === suspended) return suspended
                        // Returning runResult directly lets a synchronous result skip the label 1
                        // branch entirely.
                        return runResult
                    }

                    1 -> {
                        return result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
            }

            // Executes a Trust request through the network facade and decodes the body as
            // NewCardBindingResponseDto, wrapping every outcome in a Result instead of throwing.
            7 -> {
                val trustApiImpl: TrustApiImpl
                val requestResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = intent as Request
                        trustApiImpl = owner as TrustApiImpl
                        requestResult = try {
                            val networkFacade = trustApiImpl.networkFacade
                            // The TrustApiImpl is kept in intent because locals are lost across
                            // the suspension, and the label 1 path still needs it for the
                            // serializer.
                            intent = trustApiImpl
                            label = 1
                            callSuspend { networkFacade.executeRequest(request, NetworkName.Trust) }
                        } catch (t: Throwable) {
                            // An exception raised while starting the request is returned as
                            // Result.failure rather than propagated to the caller.
                            return Result.failure<NewCardBindingResponseDto>(t)
                        }
                        if (requestResult === suspended) return suspended
                    }

                    1 -> {
                        trustApiImpl = intent as TrustApiImpl
                        // On resume, a failed request outcome becomes Result.failure in the same
                        // way as a failure at launch.
                        requestResult = try {
                            result.getOrThrow()
                        } catch (t: Throwable) {
                            return Result.failure<NewCardBindingResponseDto>(t)
                        }
                    }

                    else -> throwIllegalResume()
                }

                // The checks run in order: a null body fails before the status is examined, so an
                // unsuccessful response that also has no body reports EmptyBodyException, not
                // BadCodeException.
                return try {
                    val response = requestResult as NetworkResponse
                    val responseBody = response.responseBody
                    val requestId = response.requestId
                    val requestName = response.requestName
                    if (responseBody == null) {
                        throw NetworkException.EmptyBodyException(requestName, requestId)
                    }
                    if (!response.isSuccessful) {
                        throw NetworkException.BadCodeException(requestName, requestId, response.responseCode)
                    }
                    // The serializer is cast to KotlinSerializer, so another serializer type fails
                    // here and is caught below as a failure.
                    val serializer = trustApiImpl.serializer as KotlinSerializer
                    val string = responseBody.string()
                    Result.success(
                        serializer.decodeFromJson(
                            string,
                            typeOf<NewCardBindingResponseDto>()
                        ) as NewCardBindingResponseDto
                    )
                } catch (t: Throwable) {
                    // Errors from the casts, both checks and JSON decoding all end here as
                    // Result.failure carrying the original throwable.
                    Result.failure(t)
                }
            }

            // Loads the user's cards, passes the flow through a mapping wrapper and takes its
            // first value, then collects the plus card repository state with a collector built
            // from the interactor, the GetPlusCardParams and that card list.
            8 -> {
                val interactor = intent as PlusCardInteractor
                val cards: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val cardsFlow = interactor.getCardsUseCase.execute(Unit)
                        // The wrapper takes the cards flow and the argument 3; only its first
                        // emission is used.
                        val cardsForPlus = `GetUserDetailsUseCase$run$$inlined$map$1`(cardsFlow, 3)
                        label = 1
                        cards = callSuspend { cardsForPlus.firstOrNull() }
                        if (cards === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                        cards = result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        `bl0$$ExternalSyntheticLambda0`.`m$3`()
                        return null
                    }

                    else -> throwIllegalResume()
                }

                // firstOrNull gives null when the flow ends empty or emits null, and the elvis
                // turns that into an empty list, so the collector still receives a list.
                val cardList = cards as List<*>? ?: emptyList<Any?>()
                val availablePlusCardsFlow =
                    (interactor.plusCardRepository as StateRepository<*>).action as StateFlow<Any?>
                val plusCardsCollector = `StartedLazily$command$1$1`(interactor, owner as GetPlusCardParams, cardList)
                // Label 2 only waits for the collection to end; its branch ignores the value and
                // returns null.
                label = 2
                if (callSuspend { availablePlusCardsFlow.collect(plusCardsCollector) } === suspended) return suspended
                `bl0$$ExternalSyntheticLambda0`.`m$3`()
                return null
            }

            // Hands the captured NFC tag to the controller and returns Unit once handleTag
            // finishes, directly or after a resume.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = intent as NfcController
                        val tag = owner as Tag
                        label = 1
                        if (callSuspend { controller.handleTag(tag) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Emits the captured item list into the layout's update queue; MutableSharedFlow.emit
            // can suspend while the buffer is full and subscribers lag.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val updateQueue = (intent as AnimatedListLayout).updateQueue as MutableSharedFlow<Any?>
                        val items = owner as ArrayList<Any?>
                        label = 1
                        if (callSuspend { updateQueue.emit(items) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Wraps the captured uid in AuthEvent$GotUid and emits it on the facade's auth events
            // flow.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val impl = intent as BroPayPassportFacadeImpl
                        val uid = owner as Long
                        label = 1
                        val authEventsFlow = impl.authEventsFlow
                        if (callSuspend { authEventsFlow.emit(`AuthEvent$GotUid`(uid)) } === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Combines the search text with the available banks state and collects without a
            // collector, so all per-value work happens inside the transform built from the view
            // model and the intent context.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = intent as IntentContext<Any?, Any?>
                        val model = owner as BankSelectionViewModel
                        val searchBankFlow = model.searchingTextState
                        val availableBanksFlow =
                            (model.availablePaymentsBanksRepository as StateRepository<*>).action as StateFlow<Any?>
                        val transform = `HttpClientEngine$install$1`(model, scope, null, 3) as suspend (Any?, Any?) -> Any?
                        label = 1
                        // combine waits for one value from each flow before calling the transform,
                        // then calls it again on every later value from either flow.
                        if (callSuspend { combine(searchBankFlow, availableBanksFlow, transform).collect() } === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Fetches the default card, then updates the intent context state with a reducer built
            // from that card's bank logo, which is null when no card comes back.
            13 -> {
                val context: IntentContext<Any?, Any?>
                val defaultCard: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        context = intent as IntentContext<Any?, Any?>
                        val userCardUseCase = (owner as ChangeSplitCardViewModel).getDefaultCardUseCase
                        val u = Unit
                        // The context is stored in intent so that label 1 can recover it after the
                        // use case resumes.
                        intent = context
                        label = 1
                        defaultCard = callSuspend { userCardUseCase.execute(u) }
                        if (defaultCard === suspended) return suspended
                    }

                    1 -> {
                        context = intent as IntentContext<Any?, Any?>
                        defaultCard = result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throwIllegalResume()
                }
                val bankLogo = (defaultCard as UserCard?)?.bankLogo
                val reducer = `BaseFragment$$ExternalSyntheticLambda0`(bankLogo, 13)
                // intent is cleared before the final suspension because the label 2 branch no
                // longer needs the context.
                intent = null
                label = 2
                if (callSuspend { context.reducer(reducer as StateContext<Any>.() -> Any?) } === suspended)
                    return suspended
                return Unit
            }

            // Sends a Confirm3DsSideEffect$StopPayment carrying the view model's isGlobalPayment
            // flag through the intent context.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = intent as IntentContext<Any?, Any?>
                        val con = `Confirm3DsSideEffect$StopPayment`((owner as PaymentConfirm3DSViewModel).isGlobalPayment)
                        label = 1
                        if (callSuspend { context.sideEffect(con) } === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Sets the hidden iframe cookie through CookieManager, waits for the callback object
            // built around the continuation, and only then loads the iframe URL into the
            // fragment's WebView, so the load is issued after the cookie call reports back.
            15 -> {
                val iframeState = owner as WebViewState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        val cookieResult = callSuspend {
                            suspendCancellableCoroutine<Unit> { continuation ->
                                val instance = CookieManager.getInstance()
                                // owner must be WebViewState.LoadHiddenIframe; any other state
                                // fails this cast inside the coroutine block and surfaces through
                                // the suspended call.
                                val setCookie = iframeState as WebViewState.LoadHiddenIframe
                                instance.setCookie(
                                    setCookie.url,
                                    setCookie.cookie,
                                    `PaymentFragment$updateWebView$1$1$1`(continuation)
                                )
                            }
                        }
                        if (cookieResult === suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                ((intent as PaymentFragment).webViewInitializer.value as WebView)
                    .loadUrl((iframeState as WebViewState.LoadHiddenIframe).url)
                return Unit
            }

            // Applies a reducer only for a network connection error; any other TransactionError
            // returns Unit and leaves the state unchanged.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = intent as IntentContext<Any?, Any?>
                        val transactionError = owner as TransactionError
                        if (transactionError is `TransactionError$ErrorNetworkConnection`) {
                            val reducer = `BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`(26)
                            label = 1
                            if (callSuspend { context.reducer(reducer as StateContext<Any>.() -> Any?) } === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Updates the state with a reducer built from the captured nullable Boolean, so a null
            // flag is passed through unchanged.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = intent as IntentContext<Any?, Any?>
                        val reducer = `BaseFragment$$ExternalSyntheticLambda0`(owner as Boolean?, 15)
                        label = 1
                        if (callSuspend { context.reducer(reducer as StateContext<Any>.() -> Any?) } === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Opens the plus screen when the feature exists and shows the plus snackbar only if
            // that call returns true; a missing feature, false or null shows nothing.
            18 -> {
                val model = intent as PaymentResultSuccessViewModel
                // value starts as null, so the path without a feature falls through to the check
                // and skips the snackbar.
                var value: Boolean? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val plusSdkFeature = model.plusSdkFeature
                        if (plusSdkFeature != null) {
                            label = 1
                            val opened = callSuspend { plusSdkFeature.openPlusScreen() }
                            if (opened === suspended) return suspended
                            value = opened as Boolean?
                        }
                    }

                    1 -> value = result.getOrThrow() as Boolean?
                    else -> throwIllegalResume()
                }
                if (value == true) {
                    model.snackbarDataEmitter.emitSnackbarData(
                        SnackbarEvent.Show(
                            R.string.ypay_is_your,
                            iconRes = R.drawable.ypay_ic_plus_icon_white,
                        )
                    )
                }
                return Unit
            }

            // Collects the WebView facade's load state into a collector bound to the intent
            // context; as with bodies 2 and 8, invoke reports this body as suspended.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (intent as WebViewFacade).loadState
                        val processState = owner as IntentContext<Any?, Any?>
                        val loadStateCollector = `BaseLoadingViewModel$observeUserDetails$1$1`(processState, 8)
                        label = 1
                        if (callSuspend { state.collect(loadStateCollector) } === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throwIllegalResume()
                    }
                }
                `bl0$$ExternalSyntheticLambda0`.`m$3`()
                return null
            }

            // Returns whatever preloadBankSdkSplitInfo produces for the captured response, whether
            // it finishes at once or after a resume.
            20 -> {
                val value = when (label) {
                    0 -> {
                        result.getOrThrow()

                        val model = intent as SplashViewModel
                        val response = owner as PaymentDetailsResponse
                        label = 1
                        val preloaded =
                            callSuspend { model.preloadBankSdkSplitInfo(response) }

                        if (preloaded === suspended) return suspended

                        preloaded
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return value
            }

            // Same shape as body 20, calling preloadPaymentDetails with the captured default
            // payment method state.
            21 -> {
                val value = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val model = intent as SplashViewModel
                        val state = owner as DefaultPaymentMethodRepositoryState
                        label = 1
                        val preloaded = callSuspend { model.preloadPaymentDetails(state) }

                        if (preloaded === suspended) return suspended

                        preloaded
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return value
            }

            // Takes the first mapped value of the payment state flow. A null result is reported to
            // metrica, stops the payment and shows a generic add-card error snackbar with duration
            // -1.
            22 -> {
                // The activity view model is used through its GlobalPaymentViewModel type for the
                // flow, metrica, stopPayment and snackbar members below.
                val model: GlobalPaymentViewModel = intent as YPayActivityViewModel
                val newCardRequest: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val paymentStateFlowGetUserDetailsUseCase =
                            `GetUserDetailsUseCase$run$$inlined$map$1`(model.paymentStateFlow, 16)
                        label = 1
                        // label is set to 1 before the call, so a parked firstOrNull resumes into
                        // the branch that reads newCardRequest from the result.
                        newCardRequest = callSuspend { paymentStateFlowGetUserDetailsUseCase.firstOrNull() }
                        if (newCardRequest === suspended) return suspended
                    }

                    1 -> {
                        newCardRequest = result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throwIllegalResume()
                }

                // firstOrNull gives null both when the flow ends empty and when its first value is
                // null, and both cases take this error path.
                if (newCardRequest == null) {
                    model.metrica.reportException(
                        NullPointerException("NewCardRequest"),
                        "NullNewCardRequestOnSuccessCardBinding",
                    )
                    model.stopPayment()
                    model.snackbarDataEmitter.emitSnackbarData(
                        SnackbarEvent.Show(
                            R.string.ypay_addcard_add_card_generic_error,
                            duration = -1,
                            iconRes = R.drawable.ypay_ic_error,
                        )
                    )
                    return Unit
                } else {
                    `mx$$ExternalSyntheticLambda0`.`m$1`()
                }
                return null
            }

            // Navigates the activity view model to the captured URL string and returns Unit once
            // navToWebView completes.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val broPayViewModel = intent as YPayActivityViewModel
                        val url = owner as String
                        label = 1
                        if (callSuspend { broPayViewModel.navToWebView(broPayViewModel, url) } === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Stores the activity in intent and requests a bank SDK component when the delegate
            // has args and a feature. It then writes component into bankSdkComponent and registers
            // a non-null value as a lifecycle observer; component holds the resumed value at label
            // 1 and stays null when the body goes straight through from label 0.
            24 -> {
                val ybActivity = owner as YPayActivity
                val activity: YPayActivity
                var component: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val delegate = ybActivity.activityDelegate
                        intent = ybActivity
                        label = 1
                        // Without args, or without a bank SDK feature, no component is requested.
                        if (delegate.args != null) {
                            val bankSdkFeature = delegate.viewModel.bankSdkFeature
                            if (bankSdkFeature != null) {
                                callSuspend { bankSdkFeature.createBankSdkComponent() }
                            }
                        }
                        activity = ybActivity
                    }

                    1 -> {
                        activity = intent as YPayActivity
                        component = result.getOrThrow()
                    }

                    else -> throwIllegalResume()
                }
                activity.bankSdkComponent = component as LifecycleEventObserver?
                val bankSdkComponent = ybActivity.bankSdkComponent
                // A null component is not added to the lifecycle, so addObserver only receives a
                // real observer.
                if (bankSdkComponent != null) {
                    ybActivity.lifecycle.addObserver(bankSdkComponent)
                }
                return Unit
            }

            // Re-authenticates from a uid. A null uid logs out; otherwise the body fetches a
            // passport token with the middleware's client and secret ids, sends a relogin report
            // with session, merchant and order, then authorizes with the token or logs out when
            // there is none.
            25 -> {
                val middleware = owner as PassportAuthMiddleware
                val authFacade = middleware.authFacade
                val token: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val uid = intent as Long?
                        if (uid == null) {
                            label = 1
                            if (callSuspend { authFacade.logout() } === suspended) return suspended
                            return Unit
                        }
                        val passportAuthFacade: BroPayTokenAuthFacade = middleware.passportAuthFacade
                        val credentials = middleware.credentials
                        val clientId = credentials.clientId.value
                        val secretId = credentials.secretId.value

                        label = 2
                        val reportManager = passportAuthFacade.reportManager
                        var receivedToken: Any? = null
                        // getToken is called directly, without suspending; a PassportApiException
                        // leaves receivedToken null, which leads to the logout path below.
                        try {
                            receivedToken = passportAuthFacade.passportApiFacade.getToken(
                                AccountUid(uid),
                                PassportCredentialsInfo(clientId, secretId)
                            ).value
                        } catch (e: PassportApiException) {
                            // The token stays null when the passport API fails.
                        }
                        val sessionId = passportAuthFacade.sessionId
                        val merchantId = passportAuthFacade.merchantId
                        val orderId = passportAuthFacade.orderId
                        // The relogin report is built and sent whether or not a token was
                        // obtained.
                        val reloginEvent = `PlayerSpeed$EnumUnboxingLocalUtility`.m(
                            ReportManager.getReporter("main"),
                            "ypay payment relogin complete",
                            "session",
                            sessionId
                        )
                        reloginEvent.addParameter("merchant", merchantId)
                        reloginEvent.addParameter("order", orderId)
                        reloginEvent.send()
                        if (receivedToken === suspended) return suspended
                        token = receivedToken
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    2 -> token = result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    4 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throwIllegalResume()
                }

                // Labels 3 and 4 mark the logout and authorize calls; their branches only check
                // the outcome and return Unit.
                val tokenValue = token as String?
                if (tokenValue == null) {
                    label = 3
                    if (callSuspend { authFacade.logout() } === suspended) return suspended
                } else {
                    label = 4
                    if (callSuspend { authFacade.authorize(tokenValue, false) } === suspended) return suspended
                }
                return Unit
            }

            // Writes the invoke argument as the new token checkout state into the interactor's
            // internal state holder.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = intent as TokenCheckoutState
                        val state = (owner as TokenCheckoutInteractor).internalTokenTransactionState

                        label = 1
                        // Assigning state.value does not suspend, so this body returns Unit on its
                        // first pass.
                        state.value = value
                        if (Unit == suspended) return suspended
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return Unit
            }

            // Same shape as body 21, but calls preloadTokenDetails on the SplashViewModel from the
            // token presentation package.
            27 -> {
                val value = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val model =
                            intent as com.yandex.pay.token.presentation.features.splashflow.splash.SplashViewModel
                        val state = owner as DefaultPaymentMethodRepositoryState
                        label = 1
                        val preloaded = callSuspend { model.preloadTokenDetails(state) }

                        if (preloaded === suspended) return suspended

                        preloaded
                    }

                    1 -> result.getOrThrow()
                    else -> throwIllegalResume()
                }
                return value
            }

            // Decides whether split is available. It starts loading payment methods with async,
            // requests split plans on Dispatchers.IO, then awaits the methods and returns true
            // only when they contain SPLIT and the plans list is non-empty.
            28 -> {
                val webMessageData = owner as YPayWebMessageData
                val splitPlansResponse: SplitPlansResponseDto?
                val paymentMethods: Any?
                if (label == 2) {
                    splitPlansResponse = intent as SplitPlansResponseDto?
                    paymentMethods = result.getOrThrow()
                } else {
                    val paymentMethodsAwait: Deferred<*>
                    val splitPlans: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // async starts in the scope passed as the invoke argument, so the
                            // payment method load runs while the split plans request below is in
                            // flight.
                            paymentMethodsAwait = (intent as CoroutineScope).async(
                                block = `StickyPersonalizationInteractor$isSplitAvailable$2$paymentMethodsAwait$1`(
                                    webMessageData,
                                    null,
                                    0
                                ) as suspend CoroutineScope.() -> Any?
                            )
                            val merchantId = webMessageData.merchantId
                            val amount = webMessageData.orderAmount
                            val env = webMessageData.environment
                            // The Deferred replaces the scope in intent because the label 1 path
                            // must await it after the request resumes.
                            intent = paymentMethodsAwait
                            label = 1
                            val payApi = StickyPersonalizationInteractor.payApi
                            // The request carries the merchant id and the order amount split into
                            // its currency code and numeric amount.
                            val request = SplitPlansRequestDto(merchantId, amount.currencyCode, amount.amount)
                            splitPlans = callSuspend {
                                withContext(
                                    Dispatchers.IO,
                                    `HttpRequestPerformer$request$2`(request, env, payApi, null, 8) as suspend CoroutineScope.() -> Any?
                                )
                            }
                            if (splitPlans === suspended) return suspended
                        }

                        1 -> {
                            paymentMethodsAwait = intent as Deferred<*>
                            splitPlans = result.getOrThrow()
                        }

                        else -> throwIllegalResume()
                    }
                    splitPlansResponse = splitPlans as SplitPlansResponseDto?
                    intent = splitPlansResponse
                    label = 2
                    paymentMethods = callSuspend { paymentMethodsAwait.await() }
                    if (paymentMethods === suspended) return suspended
                }

                // A null methods list counts as having no SPLIT method.
                val hasSplitMethod = (paymentMethods as List<*>?)?.contains(YPayPaymentMethod.SPLIT) ?: false
                // Holds only for a non-null response whose plans list is non-null and non-empty;
                // for example, a response with zero plans or a null response both give false.
                val hasPlans = splitPlansResponse?.plans?.isEmpty() == false
                return hasSplitMethod && hasPlans
            }

            else -> {
                // Personalizes the sticky button. It reports the received message, loads
                // personalization according to the available payment methods, applies it to the
                // configurator, re-renders, and reports which extras were found.
                val buttonPersonalization: YPayButtonPersonalization
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val view = intent as YPayStickyButton
                        val webMessageData = owner as YPayWebMessageData
                        // label becomes 1 before the metrica send and the load, so a suspension in
                        // whichever load is chosen resumes at label 1.
                        label = 1
                        StickyMetricaHolder.metrica(view.context)
                            .send(`StickyEvent$MessageReceived`.INSTANCE, webMessageData.sessionKey)
                        val interactor = StickyPersonalizationInteractor
                        val availablePaymentMethod = webMessageData.availablePaymentMethod
                        // SPLIT without CARD loads split only and CARD without SPLIT loads
                        // cashback only. Every other mix, including both or neither, runs the
                        // combined block in its own coroutineScope.
                        val personalization =
                            if (!availablePaymentMethod.contains(YPayPaymentMethod.CARD) &&
                                availablePaymentMethod.contains(YPayPaymentMethod.SPLIT)
                            ) {
                                callSuspend { interactor.loadSplitOnly(webMessageData) }
                            } else if (availablePaymentMethod.contains(YPayPaymentMethod.CARD) &&
                                !availablePaymentMethod.contains(YPayPaymentMethod.SPLIT)
                            ) {
                                callSuspend { interactor.loadCashbackOnly(webMessageData) }
                            } else {
                                callSuspend {
                                    coroutineScope(
                                        `RoomDatabase$performClear$1`(webMessageData, null, 10) as suspend CoroutineScope.() -> Any?
                                    )
                                }
                            }
                        if (personalization === suspended) return suspended
                        buttonPersonalization = personalization as YPayButtonPersonalization
                    }

                    1 -> {
                        buttonPersonalization = result.getOrThrow() as YPayButtonPersonalization
                    }

                    else -> throwIllegalResume()
                }

                // Reads the button from intent again; this body never reassigns intent, so the
                // read works both straight through and after a resume.
                val configurator = (intent as YPayStickyButton).configurator
                // The new personalization goes into lastState before rendering, so both
                // renderBackground and renderPay see it.
                configurator.lastState.personalizationConfig = buttonPersonalization
                configurator.renderBackground(configurator.lastState)
                configurator.renderPay(configurator.lastState)

                val metrica = StickyMetricaHolder.metrica((intent as YPayStickyButton).context)
                // For example, a personalization with a non-null cashback and hasSplit false
                // yields has_cashback "true" and has_split "false".
                val hasCashback = buttonPersonalization.cashback != null
                val personalizationParams = mapOf(
                    "has_cashback" to hasCashback.toString(),
                    "has_split" to buttonPersonalization.hasSplit.toString()
                )
                val sessionKey = (owner as YPayWebMessageData).sessionKey
                // session_id is added only when the message has a session key, while the
                // description and both flags are added every time.
                val eventParams = buildMap {
                    if (sessionKey != null) {
                        put("session_id", sessionKey)
                    }
                    put("description", "Стики кнопка персонализирована")
                    putAll(personalizationParams)
                }
                // The event name and the assembled parameter map go to the reporter in a single
                // reportEvent call.
                metrica.reporter.reportEvent("pay_sticky_button_personalized", eventParams)
                return Unit
            }
        }
    }

    // Runs a suspending call with this lambda as its completion.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Reached from any body whose label is not one it sets, meaning invokeSuspend resumed in a
     * state that no suspension left behind.
     */
    private fun throwIllegalResume(): Nothing {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
