@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.quark.impl

import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ClearData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$LoadData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ReloadData`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$FailedToGetPermission`
import com.yandex.quark.audio.internal.errors.`QuarkAudioError$FailedToStartListening`
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.yandex.div.DivContainerBlock
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import com.yandex.passport.sloth.ui.NetworkStatus
import com.yandex.passport.sloth.ui.SlothViewModel
import com.yandex.passport.sloth.ui.webview.SlothWebViewError
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.ReloadableMiddleware
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware
import com.yandex.pay.base.data.middleware.event.`SharedEventsMiddleware$bindOnScope$1$1`
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.core.models.IntegrationRegion
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorImpl
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenCommand
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.internal.metrica.EventNfcReaderFeature
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcScannerFragment
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl
import com.yandex.pay.presentation.features.paymentwebview.PaymentWebViewViewModel
import com.yandex.pay.presentation.features.paymentwebview.js.AmJavascriptMessage
import com.yandex.pay.presentation.main.YPayActivityViewModel
import com.yandex.pay.token.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.payment.sdk.bank.BankEvent
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.anr.`AnrWatcher$1$completedInTime$1`
import com.yandex.quark.audio.AudioInput
import com.yandex.quark.audio.SyncingAudioSourceImpl
import com.yandex.quark.audio.errors.AudioStreamError
import com.yandex.quark.audio.internal.errors.QuarkAudioError
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.features.CoreFeatures
import com.yandex.quark.location.impl.LocatorImpl
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.yazeka.R
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RouteSelector
import ru.rustore.sdk.appupdate.e0

/**
 * Coroutine bodies of several features sharing one class; [classId] selects the body that runs.
 */
class QuarkStartSuspendLambda(
    @JvmField var subject: Any?,
    @JvmField val locator: Any?,
    completion: Continuation<Any?>?,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves subject null; create() fills it in for the bodies that take the lambda argument.
     */
    constructor(locator: Any?, completion: Continuation<Any?>?, classId: Int) :
        this(null, locator, completion, classId)

    /**
     * Each call builds a fresh instance, so no two runs share subject or the continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (classId) {
            // These bodies take the lambda argument; the others only copy their captured values.
            0, 3, 5, 6, 7, 8, 15, 19, 23, 26, 27, 28 -> {
                // The argument replaces subject; any subject this instance already holds is
                // dropped.
                val copy = QuarkStartSuspendLambda(locator, continuation, classId)
                copy.subject = value
                copy
            }
            else -> QuarkStartSuspendLambda(subject, locator, continuation, classId)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Runs the body at once on the new instance and returns whatever the branch yields, which is
     * Unit, a value, a Job or null depending on classId.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as QuarkStartSuspendLambda).invokeSuspend(kotlin.Result.success(Unit))

    /**
     * Every branch rethrows a failed result before doing its work; in 3, 7, 12 and 27 the casts of
     * locator or subject come first, so a wrong type is reported even then.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (classId) {
            0 -> {
                result.throwOnFailure()
                // Only a null argument gets through; the body then fails with a NullPointerException.
                if (subject != null) {
                    throw ClassCastException()
                }
                // A locator that is not a LocatorImpl fails here with ClassCastException, before
                // the NullPointerException.
                locator as LocatorImpl
                throw NullPointerException()
            }

            // Kind 1 (GetLocationIdUseCase's body) moved to that use case, its only user.

            2 -> {
                result.throwOnFailure()
                val bitmap = subject as Bitmap
                val screenshot = locator as Bitmap
                ByteArrayOutputStream().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                    screenshot.recycle()
                    bitmap.recycle()
                    // The stream is closed by use() after the bytes are copied out.
                    stream.toByteArray()
                }
            }

            3 -> {
                val model = locator as SlothViewModel
                result.throwOnFailure()
                val status = subject as NetworkStatus?
                if (KLog.delegate.isEnabled()) {
                    KLog.`print$default`(2, 8, null, "SlothNetworkStatus $status")
                }
                when (status) {
                    NetworkStatus.CONNECTED -> model.onWish(SlothViewModel.Wish.OnAgainConnected)
                    NetworkStatus.NOT_CONNECTED ->
                        model.onWish(SlothViewModel.Wish.OnWebViewError(SlothWebViewError.Connection))
                    // A null status changes nothing.
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            4 -> {
                result.throwOnFailure()
                (subject as SlothViewModel).store.accept(locator as SlothViewModel.Wish)
                Unit
            }

            5 -> {
                result.throwOnFailure()
                // Only ClearData resets the cashback batch to null; every other event is ignored.
                if (subject is `MiddlewareEvent$ClearData`) {
                    val repository = (locator as TriggerUpdateMiddleware).paymentMethodsMiddleware as CashbackBatchRepositoryImpl
                    (repository.mBlockId as MutableStateFlow<CashbackBatch?>).update { null }
                }
                Unit
            }

            6 -> {
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                val impl = locator as MiddlewareBinderImpl
                // Required middlewares are bound in every region; the rest only for RU.
                for (middleware in impl.requiredMiddlewares) {
                    middleware.bindOnScope(scope)
                }
                if (impl.region == IntegrationRegion.RU) {
                    for (middleware in impl.middlewares) {
                        middleware.bindOnScope(scope)
                    }
                }
                Unit
            }

            7 -> {
                val middleware = locator as TriggerUpdateMiddleware
                val paymentMethodsMiddleware: ReloadableMiddleware =
                    middleware.paymentMethodsMiddleware as UpdateUserPaymentMethodsMiddleware
                result.throwOnFailure()
                // A null event falls to the else branch and throws.
                when (subject as MiddlewareEvent?) {
                    is `MiddlewareEvent$ClearData` -> middleware.clearData()
                    is `MiddlewareEvent$LoadData` -> paymentMethodsMiddleware.triggerUpdate()
                    is `MiddlewareEvent$ReloadData` -> {
                        // ReloadData clears before triggering the update, so the reload starts
                        // from empty data.
                        middleware.clearData()
                        paymentMethodsMiddleware.triggerUpdate()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            8 -> {
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                val middleware = locator as SharedEventsMiddleware
                // Both collectors run concurrently on the given scope; this body returns without
                // waiting for them.
                scope.launch(
                    block = `SharedEventsMiddleware$bindOnScope$1$1`(middleware, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                scope.launch(
                    block = `SharedEventsMiddleware$bindOnScope$1$1`(middleware, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            9 -> {
                result.throwOnFailure()
                val contact = subject as BillingContact
                val baseContact = contact.baseContact
                // Missing name, surname, email or phone become empty strings; id and owner service
                // are passed as they are.
                val argument = ContactArgument(
                    baseContact.id,
                    baseContact.ownerService,
                    baseContact.name ?: "",
                    baseContact.surname ?: "",
                    baseContact.email ?: "",
                    baseContact.phone ?: "",
                )
                val bundle = bundleOf("contact_arg" to argument)
                (locator as BillingContactListViewModel).router
                    .navToLocal(R.id.ypay_action_global_ypay_editcontactfragment, bundle)
                Unit
            }

            // Kinds 10 (AddCardViewModelGraph's card binding) and 13 (the return-variant snackbar and
            // navigation) cut: no file creates them and they carry missing references.

            // Kinds 11 and 14 (the card input fragments' startAddCard) moved to pay's StartAddCardLambda.

            12 -> {
                val router = (locator as CardInputContinuousViewModelGraph).router
                result.throwOnFailure()
                // NotStarted, Authorized, Initial and Loading do not navigate; Error and Success
                // both open the feedback screen; null throws.
                when (subject as CardBindingState?) {
                    is CardBindingState.NotStarted,
                    is CardBindingState.Authorized,
                    is CardBindingState.Initial,
                    is CardBindingState.Loading -> Unit
                    is CardBindingState.Error -> router.navToLocal(R.id.ypay_action_global_ypay_feedbackfragment)
                    is CardBindingState.Success -> router.navToLocal(R.id.ypay_action_global_ypay_feedbackfragment)
                    is CardBindingState.ThreeDSChallenge ->
                        router.navToLocal(R.id.ypay_action_global_ypay_confirm3dsfragment2)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            15 -> {
                result.throwOnFailure()
                val function = subject as Function1<Any?, Any?>
                ((locator as e0).c as MutableStateFlow<Any?>).update { function(it) }
                Unit
            }

            16 -> {
                result.throwOnFailure()
                val impl = subject as BottomSheetRouterImpl
                val commands = locator as List<BottomSheetCommand>
                val navigator = impl.navigator
                if (navigator != null) {
                    val settings = navigator.settings
                    // The fragment is resolved once per batch, while navController is read again
                    // for each command.
                    val fragment = settings.navFragmentResolver()
                    for (command in commands) {
                        val navController = settings.navController
                        when (command) {
                            is BottomSheetCommand.Back -> {
                                // Back from the first screen dismisses the whole sheet.
                                if (!navController.popBackStack()) {
                                    fragment.dismiss()
                                }
                            }

                            is BottomSheetCommand.CloseBottomSheet -> fragment.dismiss()

                            is BottomSheetCommand.BackToScreen -> {
                                // Without a created view only the back-stack pop happens.
                                fragment.view?.findViewById<View>(R.id.ypay_bottomsheet_container)?.let { container ->
                                    // Let the sheet wrap its content again before going back.
                                    val layoutParams = container.layoutParams as ViewGroup.LayoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    container.layoutParams = layoutParams
                                }
                                // With inclusive set to false, the destination command.id stays on
                                // top.
                                navController.popBackStack(command.id, false)
                            }

                            is BottomSheetCommand.NavToGraph -> {
                                navigator.navigateToFlow(command)
                            }

                            is BottomSheetCommand.NavLocal -> {
                                val extras = navigator.extras

                                navController.navigate(command.id, command.bundle, command.navOptions, extras)
                            }

                            is BottomSheetCommand.NewRootChain -> {
                                var deepLink = command.rootLink
                                val args = command.args

                                // Values are appended in map order with no separator: root "flow"
                                // with values "a" and "b" gives "flowab".
                                if (args.isNotEmpty()) {
                                    for (paramValue in args.values) {
                                        deepLink += paramValue
                                    }
                                }

                                val extras = navigator.extras

                                // Walks up to the outermost graph; its id scopes the default nav
                                // options.
                                var topDestination: NavDestination? = navController?.graph
                                while (topDestination?.parent != null) {
                                    topDestination = topDestination.parent
                                }

                                // Without a graph the command is dropped.
                                if (topDestination != null) {
                                    val options = command.navOptions
                                        ?: BottomSheetNavigatorImpl.createBaseNavOptions(topDestination.id)

                                    navController.navigate(Uri.parse(deepLink), options, extras)
                                }
                            }

                            is BottomSheetCommand.RestartFlow -> {
                                // Options are scoped to the current destination's parent graph, or
                                // null when there is no back-stack entry.
                                val navOptions = navController.currentBackStackEntry
                                    ?.destination?.parent
                                    ?.let { BottomSheetNavigatorImpl.createBaseNavOptions(it.id) }

                                navigator.navigateToFlow(
                                    BottomSheetCommand.NavToGraph(
                                        command.rootLink,
                                        navOptions = navOptions,
                                    )
                                )
                            }

                            is BottomSheetCommand.DispatchResult -> {
                                settings.resultDispatcher(command.bottomSheetResult)
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    // With no navigator attached the whole batch is queued as one list, in order.
                    impl.pendingCommands.add(commands)
                }
                Unit
            }

            17 -> {
                result.throwOnFailure()
                val impl = subject as FullscreenRouterImpl
                val commands = locator as List<FullscreenCommand>
                val navigator = impl.navigator
                if (navigator != null) {
                    for (command in commands) {
                        when (command) {
                            is FullscreenCommand.Back -> {
                                // Back on an empty stack finishes with the cancel result.
                                if (!navigator.settings.navController.popBackStack()) {
                                    navigator.finish(navigator.cancelResult, null)
                                }
                            }

                            is FullscreenCommand.BackToScreen -> {
                                navigator.settings.navController.popBackStack(command.id, false)
                            }

                            is FullscreenCommand.Finish -> {
                                navigator.finish(command.result, command.personalizationToken)
                            }

                            is FullscreenCommand.NavToGraph -> {
                                navigator.navigateToFlow(command)
                            }

                            is FullscreenCommand.NavLocal -> {
                                // A repeated local navigation is skipped.
                                if (command != navigator.lastExecutedCommand) {
                                    val navOptions = command.navOptions
                                        ?: FullscreenNavigatorImpl.createBaseNavOptions(null)
                                    navigator.settings.navController.navigate(command.id, command.bundle, navOptions, null)
                                    val savedStateHandle =
                                        navigator.settings.navController.currentBackStackEntry?.savedStateHandle
                                    if (savedStateHandle != null) {
                                        val bundle = command.bundle
                                        if (bundle != null) {
                                            // Bundle entries are also copied into the new entry's
                                            // SavedStateHandle, so readers of either see them.
                                            for (key in bundle.keySet()) {
                                                savedStateHandle[key] = bundle.get(key)
                                            }
                                        }
                                    }
                                }
                            }

                            is FullscreenCommand.NewRootChain -> {
                                val settings = navigator.settings
                                var deepLink = command.rootLink
                                val args = command.args

                                // Unlike the bottom-sheet router, args may be null here.
                                if (!args.isNullOrEmpty()) {
                                    for (paramValue in args.values) {
                                        deepLink += paramValue
                                    }
                                }

                                val navController = settings.navController
                                var topDestination: NavDestination? = navController?.graph
                                while (topDestination?.parent != null) {
                                    topDestination = topDestination.parent
                                }

                                if (topDestination != null) {
                                    val options = command.navOptions
                                        ?: FullscreenNavigatorImpl.createBaseNavOptions(topDestination.id)
                                    settings.navController.navigate(Uri.parse(deepLink), options, null)
                                    val savedStateHandle = settings.navController.currentBackStackEntry?.savedStateHandle
                                    // The args are written after navigate() so they land on the
                                    // newly pushed entry, not the previous one.
                                    if (savedStateHandle != null && args != null) {
                                        for ((key, value) in args) {
                                            savedStateHandle[key] = value
                                        }
                                    }
                                }
                            }

                            is FullscreenCommand.RestartFlow -> {
                                navigator.settings.navController.currentBackStackEntry?.destination?.parent
                                navigator.navigateToFlow(
                                    FullscreenCommand.NavToGraph(
                                        command.rootLink,
                                        navOptions = command.navOptions,
                                    )
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Every command is recorded, so a NavLocal is skipped only when it equals
                        // the command just before it; after any other command the same NavLocal
                        // runs again.
                        navigator.lastExecutedCommand = command
                    }
                } else {
                    impl.pendingCommands.add(commands)
                }
                Unit
            }

            18 -> {
                result.throwOnFailure()
                val frame = subject as DivContainerBlock.Frame
                val url = locator as String
                // Any failure while loading the image yields no drawable.
                try {
                    // Blocking network read on the calling thread; the stream is closed by use()
                    // whether or not decoding succeeds.
                    val source = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    BitmapDrawable((frame.color as Context).resources, source)
                } catch (e: Exception) {
                    null
                }
            }

            19 -> {
                result.throwOnFailure()
                val redirectResult = subject as kotlin.Result<*>
                // Only success matters; the redirect's value is not read.
                if (redirectResult.isSuccess) PollingStep.Done else PollingStep.Retry
            }

            20 -> {
                result.throwOnFailure()
                // This body does nothing but rethrow a failure.
                null
            }

            21 -> {
                result.throwOnFailure()
                Unit
            }

            22 -> {
                result.throwOnFailure()
                val fragment = subject as NfcScannerFragment
                val bundle = bundleOf("nfc_fragment_bundle_key" to (locator as NfcResult))
                // The scan result is posted under the request key before the metric is sent and
                // the screen is left.
                fragment.parentFragmentManager.setFragmentResult("nfc_fragment_request_key", bundle)
                val viewModel = fragment.viewModel
                viewModel.metrica.send(EventNfcReaderFeature.SuccessScan)
                viewModel.router.goBack()
                Unit
            }

            23 -> {
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                val feature = locator as PlusSdkFeatureImpl
                // The launched Job is this body's return value, unlike the Unit of the other
                // launch branches.
                scope.launch(
                    block = `ChallengeModel$invoke$1`(feature, null, 29) as suspend CoroutineScope.() -> Unit,
                )
            }

            24 -> {
                result.throwOnFailure()
                val status = (subject as AmJavascriptMessage.Ready).status
                (locator as PaymentWebViewViewModel).metrica.send(PayEvent.FinishLoadWebViewForm(status))
                Unit
            }

            25 -> {
                result.throwOnFailure()
                (subject as YPayActivityViewModel).perfomanceMetricsLogger.updateConfiguration(locator as Configuration)
                Unit
            }

            26 -> {
                result.throwOnFailure()
                val scope = subject as CoroutineScope
                val interactor = locator as PlusCardInteractor
                // Both jobs are cancelled, but only the update job is started again here.
                interactor._cashbackJob?.cancel(null)
                interactor._updateJob?.cancel(null)
                interactor._updateJob = scope.launch(
                    block = `AnrWatcher$1$completedInTime$1`(interactor, null, 7) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            27 -> {
                val reporter = (locator as MetricsStateManager).metricsState as ExtendedEventReporter
                val event = subject as BankEvent?
                result.throwOnFailure()
                when (event) {
                    // Each handled event maps to exactly one report; all other events, and null,
                    // report nothing.
                    BankEvent.Replenishment.Failed ->
                        (reporter as Analytics).reportEvent(CardField.plusCardTopUpFail())
                    BankEvent.Replenishment.Pending ->
                        (reporter as Analytics).reportEvent(CardField.plusCardTopUpPending())
                    BankEvent.OpenSheetShown ->
                        (reporter as Analytics).reportEvent(CardField.plusCardOpenSheetShown())
                    BankEvent.TopUpSheetShown ->
                        (reporter as Analytics).reportEvent(CardField.plusCardTopUpSheetShown())
                    BankEvent.OpenSheetDismissed ->
                        (reporter as Analytics).reportEvent(CardField.plusCardOpenSheetDismissedByUser())
                    BankEvent.TopUpSheetDismissed ->
                        (reporter as Analytics).reportEvent(CardField.plusCardTopUpSheetDismissedByUser())
                    else -> Unit
                }
                Unit
            }

            28 -> {
                result.throwOnFailure()
                val features = subject as CoreFeatures
                val impl = locator as QuarkImpl
                // The flag starts or stops connection observation; the ping config is replaced on
                // every call.
                if (features.shouldSetInternetConnectionStateToDeviceState) {
                    impl.internetConnectionObserver.observe()
                } else {
                    impl.internetConnectionObserver.stopObserving()
                }
                impl.pingNetworkChecker.config.value = features.pingNetworkCheckerConfig
                Unit
            }

            else -> {
                result.throwOnFailure()
                val future = subject as CompletableFuture<Any?>
                val selector = locator as RouteSelector
                // Any Exception from listen() is logged and turned into a FailedToStartListening
                // failure with its message.
                val listenResult = try {
                    when (val stream = (selector.call as SyncingAudioSourceImpl).listen(selector.routeDatabase as AudioInput)) {
                        is Result.Success -> {
                            // The Disposable returned by listen() is kept so the listening can be
                            // stopped later.
                            selector.postponedRoutes = stream.obj as Disposable
                            Result.Success(Unit)
                        }
                        is Result.Failure -> {
                            val error = stream.error as AudioStreamError
                            // A permission failure gets a fixed message; any other stream error
                            // passes its own message on, which may be null.
                            val quarkError: QuarkAudioError = if (error is AudioStreamError.FailedToGetPermission) {
                                `QuarkAudioError$FailedToGetPermission`("Failed to get permission")
                            } else {
                                `QuarkAudioError$FailedToStartListening`(error.message)
                            }
                            Result.Failure(quarkError)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Exception) {
                    (selector.address as QuarkContextImpl).logE("Audio", "Failed to start record", e)
                    Result.Failure(`QuarkAudioError$FailedToStartListening`(e.message))
                }
                // Success(Unit) always has a non-null obj, so every success sets 3.
                if ((listenResult as? Result.Success)?.obj != null) {
                    selector.nextProxyIndex = 3
                }
                // Every failure built above has a non-null error, so each failure sets 1; the two
                // checks never both hold.
                if ((listenResult as? Result.Failure)?.error != null) {
                    selector.nextProxyIndex = 1
                }
                // The future is completed with the Result from either path, never exceptionally.
                future.complete(listenResult)
                Unit
            }
        }
    }
}
