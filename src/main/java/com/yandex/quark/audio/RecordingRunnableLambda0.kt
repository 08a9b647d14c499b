package com.yandex.quark.audio

import com.yandex.alice.voice.`RecognizerState$Canceled`
import com.yandex.alice.voice.`RecognizerState$Error`
import com.yandex.alice.voice.`RecognizerState$Finished`
import com.yandex.alice.voice.`RecognizerState$Started`
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.internal.`CameraUseCaseAdapter$$ExternalSyntheticLambda1`
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import coil.util._Lifecycles
import com.yandex.alice.voice.RecognizerState
import com.yandex.android.websearch.DataFetchStrategy
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.flexntp.data.MordaActionsSharedData
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.morda.modes.MordaModeSearchUrlRewriter
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.speech.api.VoiceSearchLogger
import com.yandex.onboarding.PopupProviderLambda
import com.yandex.payment.common.interfaces.BackPressedInterceptor
import com.yandex.payment.divkit.sbp.DKSbpFragment
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpProcessingData
import com.yandex.payment.sdk.core.utils.BackendAuthorizationServiceImpl
import com.yandex.payment.sdk.core.utils.PassportUtils
import com.yandex.payment.sdk.core.utils.PassportUtilsLambda
import com.yandex.payment.sdk.datasource.bind.CardInputMediator
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.NavigationResult
import com.yandex.payment.sdk.ui.ViewBindingActivityImpl
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import com.yandex.payment.sdk.ui.challenger.SbpChallengerErrorFragment
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel
import com.yandex.payment.sdk.ui.common.WebViewFragment
import com.yandex.payment.sdk.ui.payment.PaymentActivity
import com.yandex.payment.sdk.ui.payment.common.ContinuePaymentFragment
import com.yandex.payment.sdk.ui.payment.common.ContinuePaymentModel
import com.yandex.payment.sdk.ui.payment.sbp.BindSbpActivity
import com.yandex.payment.sdk.ui.preselect.PreselectActivity
import com.yandex.payment.sdk.ui.preselect.select.PreselectViewModel
import com.yandex.payment.sdk.ui.view.Card3DSWebView
import com.yandex.payment.sdk.ui.view.ProgressResultView
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.chrono.Time
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.errors.AudioRecordError
import com.yandex.quark.impl.QuarkImplLambda
import com.yandex.quark.impl.audio.QuarkAudioInputImpl
import com.yandex.quark.impl.setup.QuarkInitializerImpl
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.sync.internal.storage.NoteEntity
import com.yandex.quark.notes.sync.internal.storage.NoteStatusEntity
import com.yandex.quark.utils.Result
import com.yandex.quasar.ble.connection.BleGattConnection
import com.yandex.searchapp.flexntp.BenderVariableController
import com.yandex.searchapp.flexntp.FlexBottomBarUriHandler
import com.yandex.searchapp.flexntp.FlexNtpScrollStateUpdater
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherController
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherViewController
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController
import com.yandex.searchapp.flexntp.voicesearch.MordaNtpVoiceInputViewController
import com.yandex.xplat.common.KromiseKt
import com.yandex.xplat.common.YSError
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.BillingServiceError
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.MobileBackendAuthorization
import com.yandex.yazeka.R
import flex.command.Command
import flex.core.model.SharedData
import flex.network.cache.model.Headers
import io.noties.markwon.RegistryImpl
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import ru.rustore.sdk.pushclient.util.d
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.ApplicationModuleClidProvider
import ru.yandex.searchplugin.menu.BottomSheetInitializerImplObserver
import ru.yandex.searchplugin.morda.bender.view.omni.OmniboxTabSwitcherViewProvider
import ru.yandex.searchplugin.tabs.TabSwitcherModel
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * A single function object whose behaviour is chosen by classId. captured and p0 are cast
 * separately in each branch, so a value of the wrong type throws ClassCastException.
 */
class RecordingRunnableLambda0(private val captured: Any, private val classId: Int) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                // Passes the error from the captured Failure to one listener.
                val error = (captured as Result.Failure).error
                (p0 as RecordErrorListener).onRecordError(
                    error as AudioRecordError
                )
                return Unit
            }
            1 -> {
                // Builds the callback from the captured value and the error, and hands it to
                // _Lifecycles.onMain.
                _Lifecycles.onMain(PassportUtilsLambda(5, captured as RegistryImpl, p0 as YSError))
                return Unit
            }
            2 -> {
                _Lifecycles.onMain(PassportUtilsLambda(20, captured as Headers, p0 as YSError))
                return Unit
            }
            3 -> {
                val serviceImpl = captured as BackendAuthorizationServiceImpl
                val authorization = p0 as MobileBackendAuthorization?

                // Without the passport library the OAuth token can't be exchanged
                val promise = if (authorization == null) {
                    KromiseKt.resolve(null)
                } else if (!serviceImpl.exchangeOauthToken) {
                    KromiseKt.resolve(authorization)
                } else {
                    PassportUtils.getPassportAdapter()
                    KromiseKt.reject(
                        BillingServiceError(
                            "Mobile backend invalid authorization error: Oauth token exchange failure - \"Failed to perform Oauth token exchange due to" +
                                    " the missing \\\"passport\\\" library dependency.\nPlease, make sure that it is provided in your .gradle file.\n\"",
                            4
                        )
                    )
                }
                return promise
            }
            // The state is stored before the bind button, if present, is updated from it.
            4 -> {
                (captured as CardInputMediator).cardInputState = p0 as CardInput.State?
                captured.bindButton?.setState(captured.updateButtonState(p0 as CardInput.State?))
                return Unit
            }
            5 -> {
                // p0 is the preferences file name, opened in private mode.
                return ((captured as d).a as Context).getSharedPreferences(
                    p0 as String,
                    Context.MODE_PRIVATE
                )
            }
            6 -> {
                val viewBindingActivityImpl = captured as ViewBindingActivityImpl

                val navigationResult = p0 as NavigationResult.HideSheet?
                if (navigationResult == NavigationResult.HideSheet.CLOSE_ACTIVITY) {
                    viewBindingActivityImpl.tryCloseActivity()
                    return Unit
                }
                if (navigationResult == NavigationResult.HideSheet.EXIT_TRANSITION) {
                    viewBindingActivityImpl.performExitTransition(false)
                    return Unit
                }
                if (navigationResult == NavigationResult.HideSheet.EXIT_TRANSITION_FLAGGED) {
                    viewBindingActivityImpl.performExitTransition(true)
                    return Unit
                }
                if (navigationResult == NavigationResult.HideSheet.INSTANCE) {
                    viewBindingActivityImpl.performSheetTransition(false)
                    return Unit
                }
                if (navigationResult == NavigationResult.HideSheet.SHOW_SHEET) {
                    viewBindingActivityImpl.performSheetTransition(true)
                    return Unit
                }
                `bl0$$ExternalSyntheticLambda0`.m()
                return null
            }
            7 -> {
                // The back press is reported first. With more than one back-stack entry the top
                // fragment is popped; with one or none the view model handles back, so the last
                // fragment is never popped here.
                val bindCardActivity = captured as BindCardActivity
                bindCardActivity.reportEvent(CardField.clickedBackButtonSystem())
                if (bindCardActivity.supportFragmentManager.backStackEntryCount > 1) {
                    bindCardActivity.supportFragmentManager.popBackStack()
                    return Unit
                }
                bindCardActivity.activityViewModel.onBackPressed()
                return Unit
            }
            8 -> {
                val sbpResult = p0 as SbpChallengerViewModel.SbpResult
                // ErrorNoAttempts is tested before Error, so it gets description 10 even if it
                // also matches Error. Other results leave the view unchanged.
                if (sbpResult is SbpChallengerViewModel.SbpResult.ErrorNoAttempts) {
                    (captured as SbpChallengerErrorFragment).setErrorDescription(10)
                    return Unit
                }
                if (sbpResult is SbpChallengerViewModel.SbpResult.Error) {
                    (captured as SbpChallengerErrorFragment).setErrorDescription(11)
                    return Unit
                }
                return Unit
            }
            9 -> {
                val webViewFragment = captured as WebViewFragment
                val card3DSWebView = p0 as Card3DSWebView
                webViewFragment.card3DSView = card3DSWebView
                // -1 is View.NO_ID, so only a view without an id gets a generated one. The view is
                // added at index 0 with MATCH_PARENT (-1) in both dimensions.
                if (card3DSWebView.id == -1) {
                    card3DSWebView.id = View.generateViewId()
                }
                (webViewFragment.binding.previewTitle as FrameLayout).addView(
                    card3DSWebView,
                    0,
                    ViewGroup.LayoutParams(-1, -1)
                )
                webViewFragment.onPrepareWebView(card3DSWebView)
                return Unit
            }
            10 -> {
                val paymentActivity = captured as PaymentActivity
                paymentActivity.reportEvent(CardField.clickedBackButtonSystem())
                // When the navigation value is EXIT_TRANSITION_FLAGGED or SHOW_SHEET, the view
                // model always handles back, whatever the back stack holds.
                if (!_Lifecycles.orFalse(paymentActivity.activityViewModel.navigationLiveData.value?.equals(
                        NavigationResult.HideSheet.EXIT_TRANSITION_FLAGGED
                    ))
                ) {
                    if (!_Lifecycles.orFalse(paymentActivity.activityViewModel.navigationLiveData.value?.equals(
                            NavigationResult.HideSheet.SHOW_SHEET
                        ))
                    ) {
                        // If the fragment in fragment_container is a BackPressedInterceptor, it
                        // must be a DKSbpFragment, and its canGoBack decides between popping and
                        // the view model. Any other fragment pops.
                        if (paymentActivity.supportFragmentManager.backStackEntryCount > 1) {
                            ((paymentActivity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? BackPressedInterceptor)
                                ?.let { (it as DKSbpFragment).viewModel.canGoBack }
                                ?: true).let { canGoBack ->
                                if (canGoBack) {
                                    paymentActivity.supportFragmentManager.popBackStack()
                                } else {
                                    paymentActivity.activityViewModel.onBackPressed()
                                }
                            }
                            return Unit
                        }
                        paymentActivity.activityViewModel.onBackPressed()
                        return Unit
                    }
                    paymentActivity.activityViewModel.onBackPressed()
                    return Unit
                }
                paymentActivity.activityViewModel.onBackPressed()
                return Unit
            }
            11 -> {
                val continuePaymentFragment = captured as ContinuePaymentFragment
                val screenState = p0 as ContinuePaymentModel.ScreenState
                val continueCallbacks = continuePaymentFragment.callbacks
                // Without callbacks, screen state changes are ignored.
                if (continueCallbacks != null) {
                    continueCallbacks.callbacks.apply {
                        if (screenState == ContinuePaymentModel.ScreenState.Loading) {
                            // 0 is View.VISIBLE. Loading shows the progress view and, when
                            // showFooterOnSelectOnly is set, hides the footer.
                            continuePaymentFragment.binding.progressResultView.visibility = 0
                            continuePaymentFragment.binding.progressResultView.setState(
                                ProgressResultView.State.Loading(false)
                            )
                            if (continuePaymentFragment.showFooterOnSelectOnly) {
                                setFooterVisibility(false)
                                return Unit
                            }
                            return Unit
                        }
                        // Error and Success both hide the footer if showFooterOnSelectOnly is set,
                        // hide the web view, and then report the outcome. Any other state falls
                        // through to m() and returns null.
                        if (screenState is ContinuePaymentModel.ScreenState.Error) {
                            if (continuePaymentFragment.showFooterOnSelectOnly) {
                                setFooterVisibility(false)
                            }
                            hideWebView()
                            onPayFailure(screenState.error)
                            return Unit
                        }
                        if (screenState is ContinuePaymentModel.ScreenState.Success) {
                            if (continuePaymentFragment.showFooterOnSelectOnly) {
                                setFooterVisibility(false)
                            }
                            hideWebView()
                            onPaySuccess(R.string.paymentsdk_success_title)
                            return Unit
                        }
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                return Unit
            }
            12 -> {
                val bindSbpActivity = captured as BindSbpActivity
                // Unlike the other back handlers, popping here is not reported. The event is
                // reported only when the view model handles back.
                if (bindSbpActivity.supportFragmentManager.backStackEntryCount > 1) {
                    bindSbpActivity.supportFragmentManager.popBackStack()
                    return Unit
                }
                bindSbpActivity.reportEvent(CardField.clickedBackButtonSystem())
                bindSbpActivity.activityViewModel.onBackPressed()
                return Unit
            }
            13 -> {
                val sbpProcessingData = p0 as SbpProcessingData
                (captured as PopupProviderLambda).invoke(
                    sbpProcessingData.uri,
                    sbpProcessingData.qrcId
                )
                return Unit
            }
            14 -> {
                val preselectActivity = captured as PreselectActivity
                preselectActivity.reportEvent(CardField.clickedBackButtonSystem())
                if (preselectActivity.supportFragmentManager.backStackEntryCount > 1) {
                    preselectActivity.supportFragmentManager.popBackStack()
                    return Unit
                }
                preselectActivity.activityViewModel.onBackPressed()
                return Unit
            }
            15 -> {
                val preselectViewModel = captured as PreselectViewModel
                // The incoming list is copied before being stored on the view model.
                val paymentMethods = ArrayList(p0 as List<PaymentMethod>)
                preselectViewModel.paymentMethods = paymentMethods
                // Exactly one method is selected directly. Zero or several methods show the
                // selection screen.
                if (paymentMethods.size == 1) {
                    preselectViewModel.selectPaymentMethod(paymentMethods.first(), false)
                } else {
                    preselectViewModel.prepareAndShowSelect()
                }
                return Unit
            }
            16 -> {
                val selectPaymentAdapter = captured as SelectPaymentAdapter
                val bool = p0 as Boolean
                val eventReporter = selectPaymentAdapter.eventReporter
                val eventusEvent: EventusEvent = CardField.textFieldFocusChanged(3, 0, bool)
                (eventReporter as Analytics).reportEvent(eventusEvent)
                return Unit
            }
            17 -> {
                // Pushes each batch of per-channel audio to the recorder's audio input.
                val channelDataList = p0 as List<AudioChannelData>
                (captured as DefaultAudioRecorder).audioInput.pushData(channelDataList)
                return Unit
            }
            18 -> {
                // p0 may be null, in which case no native instance is passed.
                return QuarkAudioInputImpl(captured as QuarkContextImpl, p0 as QuarkNative?)
            }
            19 -> {
                val quarkInitializer = captured as QuarkInitializerImpl
                // Null entries are added to the logger lists only when p0 is null. Any other value
                // calls m$1() and returns null.
                if (p0 == null) {
                    val compositePermissionChecker = quarkInitializer.compositePermissionChecker
                    if (compositePermissionChecker != null) {
                        (compositePermissionChecker.logger as CopyOnWriteArrayList<Any?>).add(null)
                    }
                    val compositePermissionRequester = quarkInitializer.compositePermissionRequester
                    if (compositePermissionRequester != null) {
                        (compositePermissionRequester.logger as ArrayList<Any?>).add(null)
                    }
                    return Unit
                }
                `mx$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
            20 -> {
                val installManager = captured as InstallManager
                // Reads every row of notes. An empty table gives an empty list.
                val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM notes")
                try {
                    // Each lookup throws if the column is absent, and the finally below still
                    // closes the statement.
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "schedule_id")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "title")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "text")
                    val columnIndexOrThrow5 = Command.getColumnIndexOrThrow(statement, "deadline")
                    val columnIndexOrThrow6 = Command.getColumnIndexOrThrow(statement, "pinned")
                    val columnIndexOrThrow7 = Command.getColumnIndexOrThrow(statement, "status")
                    val columnIndexOrThrow8 = Command.getColumnIndexOrThrow(statement, "createdDateTime")
                    val columnIndexOrThrow9 = Command.getColumnIndexOrThrow(statement, "updatedDateTime")
                    val columnIndexOrThrow10 = Command.getColumnIndexOrThrow(statement, "subtasks")
                    val columnIndexOrThrow11 = Command.getColumnIndexOrThrow(statement, "reminders")
                    val columnIndexOrThrow12 = Command.getColumnIndexOrThrow(statement, "schedule")
                    val columnIndexOrThrow13 = Command.getColumnIndexOrThrow(statement, "hash")
                    val arrayList = ArrayList<NoteEntity>()
                    while (statement.step()) {
                        val string =
                            if (statement.isNull(columnIndexOrThrow)) null else statement.getText(
                                columnIndexOrThrow
                            )
                        val string2 =
                            if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(
                                columnIndexOrThrow2
                            )
                        val string3 =
                            if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(
                                columnIndexOrThrow3
                            )
                        val string4 =
                            if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(
                                columnIndexOrThrow4
                            )
                        val string5 =
                            if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(
                                columnIndexOrThrow5
                            )
                        // Text and time columns keep SQL NULL as null. pinned is true for any
                        // non-zero value. status must be one of the four names, or an
                        // IllegalArgumentException aborts the whole read.
                        arrayList.add(
                            NoteEntity(
                                string,
                                string2,
                                string3,
                                string4,
                                installManager.__timeConverter().fromString(
                                    string5
                                ) as Time?,
                                statement.getLong(columnIndexOrThrow6)
                                    .toInt() != 0,
                                statement.getText(columnIndexOrThrow7).let { status ->
                                    when (status) {
                                        "EXPIRED" -> NoteStatusEntity.EXPIRED
                                        "INCOMPLETE" -> NoteStatusEntity.INCOMPLETE
                                        "NONE" -> NoteStatusEntity.NONE
                                        "COMPLETED" -> NoteStatusEntity.COMPLETED
                                        else -> throw IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: $status"
                                        )
                                    }
                                },
                                installManager.__timeConverter()
                                    .fromString(
                                        if (statement.isNull(columnIndexOrThrow8)) null else statement.getText(
                                            columnIndexOrThrow8
                                        )
                                    ) as Time?,
                                installManager.__timeConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(
                                        columnIndexOrThrow9
                                    )
                                ) as Time?,
                                installManager.__subtasksConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(
                                        columnIndexOrThrow10
                                    )
                                ) as List<*>?,
                                installManager.__remindersConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(
                                        columnIndexOrThrow11
                                    )
                                ) as List<*>?,
                                installManager.__noteScheduleConverter()
                                    .fromString(
                                        if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(
                                            columnIndexOrThrow12
                                        )
                                    ) as NoteSchedule?,
                                if (statement.isNull(columnIndexOrThrow13)) null else statement.getText(
                                    columnIndexOrThrow13
                                )
                            )
                        )
                    }
                    return arrayList
                } finally {
                    // Runs on both the return path and on any throw from the column lookups or the
                    // conversions.
                    statement.close()
                }
            }
            21 -> {
                // Matches a connection to this GATT client by device address.
                return (captured as BluetoothGatt).device.address == (p0 as BleGattConnection).address
            }
            22 -> {
                (captured as QuarkImplLambda)(p0 as String?)
                return Unit
            }
            23 -> {
                (captured as BenderVariableController).`updateVariables$1`()
                return Unit
            }
            24 -> {
                val mordaActionsSharedData =
                    (p0 as SharedData).take(MordaActionsSharedData::class) as MordaActionsSharedData?
                if (mordaActionsSharedData != null) {
                    // Priority order is onHomeButtonAction, then scrollToInitialPositionAnimated,
                    // then scrollToBenderAnimated. If none is present, nothing is dispatched.
                    val action = mordaActionsSharedData.getAction("onHomeButtonAction")
                        ?: mordaActionsSharedData.getAction("scrollToInitialPositionAnimated")
                        ?: mordaActionsSharedData.getAction("scrollToBenderAnimated")
                    if (action != null) {
                        (captured as FlexBottomBarUriHandler).feedSdkComponent.get()
                            .cacheDocumentEngine()
                            .dispatchAction(action)
                    }
                }
                return Unit
            }
            25 -> {
                with(captured as FlexNtpScrollStateUpdater) {
                    val needToScroll = isLastRequestWithPullToRefresh
                    // Scrolls after a pull-to-refresh request, or when already at the initial
                    // position. In both cases the pull-to-refresh flag is cleared afterwards.
                    if (needToScroll || flexNtpScrollController.isInInitialPosition) {
                        flexNtpScrollController.scrollToInitialPosition(isLastRequestWithPullToRefresh)
                        isLastRequestWithPullToRefresh = false
                    }
                    return Unit
                }
            }
            26 -> {
                with(captured as FlexBottomBarTabSwitcherController) {
                    val controller = FlexBottomBarTabSwitcherViewController(
                        activity = activity,
                        tabSwitcherModel = tabSwitcherModel,
                        tabManagerOpener = tabManagerOpener,
                        bottombarTabSwitcherViewProvider = bottombarTabSwitcherViewProvider,
                        variablesController = variablesController,
                        viewControllerDelegate = viewControllerDelegateProvider.get(),
                    )
                    val lifecycle = lifecycle
                    // If the lifecycle is already resumed, the counter is wired up and refreshed
                    // right away. Later state changes go through the observer added below.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        tabSwitcherModel.counterLiveData.observeForever(controller.tabCountObserver)
                        controller.updateTabCounter()
                    }
                    lifecycle.addObserver(BottomSheetInitializerImplObserver(controller, 4))
                    return Unit
                }
            }
            27 -> {
                with(captured as CardCloseLoginSnackbarController) {
                    // The captured fields are reused under other roles through these casts. A
                    // field of any other type throws here.
                    val tabSwitcherModel = mordaSnackbarController as TabSwitcherModel
                    val controller = FlexBottomBarTabSwitcherViewController(
                        activity = attemptHideCardWithoutLoginTracker as Activity,
                        tabSwitcherModel = tabSwitcherModel,
                        tabManagerOpener = loginFlowController,
                        bottombarTabSwitcherViewProvider = attemptHideCardWithoutLoginObserver as OmniboxTabSwitcherViewProvider
                    )
                    val lifecycle = lifecycleObserver as Lifecycle
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        tabSwitcherModel.counterLiveData.observeForever(controller.tabCountObserver)
                        controller.updateOmniboxTabCounter()
                    }
                    lifecycle.addObserver(BottomSheetInitializerImplObserver(controller, 5))
                    return Unit
                }
            }
            28 -> {
                // Interrupted, unknown-host and connect failures are not logged. Every other
                // throwable, including other IOExceptions, is reported.
                val provider = captured as DefaultNetworkStateProvider
                (p0 as Throwable).let { throwable: Throwable ->
                    if (!(throwable is IOException && (throwable is InterruptedIOException
                                || throwable is UnknownHostException || throwable is ConnectException))
                    ) {
                        RedirLogReporter.logServiceError(
                            "market",
                            "market_cart_count_loading_error",
                            "Network exception occurred",
                            null,
                            `CameraUseCaseAdapter$$ExternalSyntheticLambda1`(20, throwable, provider)
                        )
                    }
                }
                return Unit
            }
            else -> {
                with(captured as MordaNtpVoiceInputViewController) {
                    val controller = flexVoiceInputMordaVariablesController
                    val recognizerState = p0 as RecognizerState
                    // Error, Canceled and Finished all end with resetState(). Started only marks
                    // voice input as activated.
                    when (recognizerState) {
                        is `RecognizerState$Started` -> {
                            controller.getVariable("voice_input_type_activated")
                                ?.set("true")
                        }
                        is `RecognizerState$Error` -> {
                            controller.resetState()
                        }
                        is `RecognizerState$Finished` -> {
                            // The omni text is read before updateVariables() runs. A blank query
                            // counts as none, and then no tab is opened.
                            var query: String? = controller.getOmniText()
                            voiceInputHandler.flexVoiceInputMordaVariablesController.`updateVariables$1`()
                            query = query.run { if (this!!.isBlank()) null else this }
                            if (query != null) {
                                val clidProvider =
                                    voiceInputHandler.clidProvider.get() as ApplicationModuleClidProvider
                                // When no clid is active, the fixed literal below is used instead.
                                val clid = DataFetchStrategy.RETURN_FAST.accept(
                                    clidProvider.clidManagerWrapper.mActiveClidVisitor
                                ) as String?
                                var params: LoadUriParams? = null
                                val defaultSearchUri = voiceInputHandler.searchUriProvider.getDefaultSearchUri(
                                    query,
                                    clid ?: "14635181"
                                )
                                // A tab is opened only when a default search URI could be built.
                                // The URI then gets its clid replaced, the voice source appended,
                                // and an optional rewrite.
                                if (defaultSearchUri != null) {
                                    val uri = voiceInputHandler.autocompleteClidProvider.replaceClid(defaultSearchUri)
                                    val sourceUri = voiceInputHandler.querySourceParamAppender.appendCustomSearchSource(
                                        uri,
                                        PredefinedWebSearchSource.VOICE_OMNIBOX
                                    )
                                    val rewriter =
                                        voiceInputHandler.mordaModeSearchUrlRewriter.value as MordaModeSearchUrlRewriter?
                                    val searchUri =
                                        if (rewriter != null) rewriter.rewriteSearchUriIfNeeded(sourceUri) else sourceUri
                                    params = LoadUriParams(searchUri)
                                    params.setFromVoiceSearch()
                                    voiceInputHandler.searchReportManager.fillSearchEventParams(params, "voice")
                                }
                                if (params != null) {
                                    voiceInputHandler.tabPageFacade.openTab(params, 6)
                                }
                            }
                            controller.resetState()
                        }
                        is `RecognizerState$Canceled` -> {
                            controller.resetState()
                        }
                    }
                    // Logged for every recognizer state, including ones that change nothing above.
                    VoiceSearchLogger.logEvent(recognizerState, 2, 0)
                    return Unit
                }
            }
        }
    }
}
