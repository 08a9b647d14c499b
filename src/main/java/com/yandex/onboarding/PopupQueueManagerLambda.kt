/*
 * Holds up to four captured values and an integer selector, and when invoked with one argument
 * runs the action picked by the selector. Each action casts the captured values and the argument
 * to the types it needs. The actions cover popup queueing, credential creation and sign-in launch,
 * split install sessions, evaluated network requests, UI state updates, analytics parameters, SQL
 * binding, payment method state, SBP payment supply and network response decoding. Most branches
 * return Unit; a few return a new state object or the result of a promise chain. The captured
 * values are vals set at construction, and the branches share no other state.
 */
package com.yandex.onboarding

import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.`ImageAnalysisAbstractAnalyzer$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ScrollState
import androidx.compose.material.JSONItemGetDebugDescription
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.`CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda0`
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.`CreatePublicKeyCredentialController$$ExternalSyntheticLambda5`
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import androidx.lifecycle.`DispatchQueue$$ExternalSyntheticLambda0`
import androidx.room.util.DBUtilApp
import androidx.sqlite.SQLiteConnection
import androidx.work.Operation
import coil.size.Dimension
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.evraro.cookies.resultError
import com.evraro.cookies.resultValue
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.IOSdkStartBlock
import com.yandex.alice.io.vins.IOAliceLanguageApplier
import com.yandex.android.common.logger.Log
import com.yandex.bricks.Hooks
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.browser.dfm.SplitInstallManagerWrapperLambda
import com.yandex.browser.dfm.session.`ActiveSession$FailedFindResult`
import com.yandex.browser.dfm.session.`ActiveSession$FoundResult`
import com.yandex.browser.dfm.session.`ActiveSession$NotFoundResult`
import com.yandex.browser.dfm.session.`ActiveSession$FindResult`
import com.yandex.browser.dfm.session.ExternalInstallSession
import com.yandex.browser.flexntp.actions.NetworkRequestActionHandlerLambda
import com.yandex.browser.flexntp.actions.NetworkRequestQuery
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.slidepanel.UtilsObserveBlock
import com.yandex.browser.preferences.VoiceLanguagesComparator
import com.yandex.browser.rating.InAppReviewControllerLambda
import com.yandex.browser.session.tab.db.TabDao_Impl
import com.yandex.browser.speech.alice.responselanguage.AliceResponseLanguageRadioButtonInfo
import com.yandex.browser.tabs.books.BooksUriHandler
import com.yandex.browser.videotranslate.configurator.VideoTranslateConfiguratorFragment
import com.yandex.browser.videotranslate.configurator.VideoTranslateConfiguratorFragmentLambda
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateBlockViewModel
import com.yandex.browser.videotranslate.configurator.translate.`VideoTranslateDelegate$State`
import com.yandex.browser.yazeka.chat.YazekaChatParams
import com.yandex.browser.yazeka.chat.prerender.YazekaChatPrerenderActivator
import com.yandex.div.DivTabsBlock
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.Evaluator
import com.yandex.div.evaluable.internal.Tokenizer
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.strings.LanguageCode
import com.yandex.pay.core.widgets.banks.BanksByLetterContract
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.data.remoteconfig.api.models.SbpConfig
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionState
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.token.presentation.features.paymentflow.PaymentMethodsDescendingComparator
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.report.ReportManager
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.arch.CancellablesStore
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureControllerLambda
import com.yandex.videoeditor.VideoEditorActivityLambda
import com.yandex.xplat.common.DefaultJSONSerializer
import com.yandex.xplat.common.DefaultNetworkResponse
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.Result
import com.yandex.xplat.payment.sdk.BillingService
import com.yandex.xplat.payment.sdk.BillingServiceLambda
import com.yandex.xplat.payment.sdk.BillingServiceNewSbpLambda
import com.yandex.xplat.payment.sdk.BillingServiceSbpLambda
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.MobileSupplySbpQrRequest
import com.yandex.xplat.payment.sdk.NetworkServiceError
import com.yandex.xplat.payment.sdk.NetworkServiceErrorProcessor
import com.yandex.xplat.payment.sdk.NetworkServiceLambda
import com.yandex.xplat.payment.sdk.NetworkServiceRetryingStrategy
import com.yandex.xplat.payment.sdk.PaymentRequestSynchronizerLambda
import com.yandex.xplat.payment.sdk.PaymentValues
import com.yandex.xplat.payment.sdk.SupplySbpPaymentRequest
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import flex.core.action.remote.RemoteActionHandlerBlock
import flex.engine.DocumentEngineLambda
import flex.feature.timed.action.DebounceActionHandler
import flex.network.cache.model.Headers
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.reflect.TypesJVMAppKt as TypesJVMKt
import kotlin.reflect.bboxString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import com.yandex.payment.sdk.core.impl.PaymentProcessingSbpCallback
import org.chromium.content_public.browser.WebContents
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.searchplugin.morda.net.Request

/**
 * Single-argument callback that runs one of several captured actions, selected by [classId].
 */
class PopupQueueManagerLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor for branch 14. It keeps the bank map, query, repository data and
     * language code as the four captured values in that order. The view model argument is not
     * captured.
     */
    constructor(
        banksByLetter: HashMap<*, *>,
        query: String,
        data: AvailablePaymentsBanksRepository.State.Data,
        model: BankSelectionViewModel,
        code: LanguageCode,
    ) : this(banksByLetter, query, data, code, 14)

    /**
     * Secondary constructor for branch 8. It captures the book lookup function, book key, handler
     * and book source in order. The last string argument is not captured.
     */
    constructor(
        hasBook: Function2<*, *, *>,
        bookKey: String,
        handler: BooksUriHandler,
        bookSource: String,
        extra: String,
    ) : this(hasBook, bookKey, handler, bookSource, 8)

    /**
     * The suppression covers the casts to generic collections, states and function types that the
     * branches make, because these casts cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? {
        // The locals rename the captured values once for all branches: manager is first, behavior
        // is second, name is third, state is fourth, and it is the invocation argument. Branches
        // reuse these locals under their own casts, so a value's meaning depends on the branch.
        val it = p1
        val name = third
        val state = fourth
        val behavior = second
        val manager = first
        // Ids 0 to 25 each have a branch. Any other id falls through to the final branch, which
        // decodes a network response.
        return when (classId) {
            0 -> {
                // The argument is the show or skip answer for one popup. The popup's id is added
                // to the processed set whatever the answer, so the completion check below counts
                // skipped popups too.
                val processedIds = manager as LinkedHashSet<String>
                val popup = behavior as PopupQueueManager.QueuePopup
                val queueManager = name as PopupQueueManager
                val popups = queueManager.popups
                val requestedPopups = state as ArrayList<Any?>
                val shouldShow = it as Boolean
                val id = popup.id
                // The set ignores a duplicate id, so a second answer for the same popup does not
                // grow the processed count.
                processedIds.add(id)
                if (shouldShow) {
                    // The queue description is only built while logging is enabled.
                    if (Log.isEnabled()) {
                        popups.joinToString(transform = PopupProviderLambda(25))
                    }
                    // An accepted popup joins the queue, and the queue is then re-sorted with a
                    // comparator built from the requested popup list. A queue of one entry is left
                    // unsorted.
                    popups.add(popup)
                    if (popups.size > 1) {
                        popups.sortWith(VoiceLanguagesComparator(requestedPopups, 2))
                    }
                    if (Log.isEnabled()) {
                        popups.joinToString(transform = PopupProviderLambda(26))
                    }
                } else {
                    // A skipped popup is reported to the reporter by its id, and it is not added
                    // to the queue.
                    queueManager.reporter.logPopupSkippedInQueue(1, id)
                }
                // The id was recorded before this check, so the current answer counts toward it.
                // showFirstPopupWhenIdle runs only when the stuck-popup flag is unset and
                // allPopupsProcessed accepts the processed set against the requested list.
                if (!queueManager.stuckPopupsProcessed &&
                    PopupQueueManager.allPopupsProcessed(processedIds, requestedPopups)
                ) {
                    queueManager.showFirstPopupWhenIdle()
                }
                Unit
            }

            1 -> {
                // The captured values are the cancellation signal, the credential controller, the
                // executor and the manager callback. The argument is the handle produced by the
                // create request.
                val signal = manager as CancellationSignal
                val controller = behavior as CreatePublicKeyCredentialController
                val context = controller.context
                val executor = name as Executor
                val callback = state as CredentialManagerCallback<*, *>
                val handle = it as CreateCredentialHandle
                val pendingIntent = handle.pendingIntent
                val createCredentialResponse = handle.createCredentialResponse
                // When the handle has neither a pending intent nor a response, variant 9 of the
                // callback lambda is posted and the branch returns. In this branch, every post to
                // a callback is skipped when cancellationReviewer returns true for the signal.
                if (pendingIntent == null && createCredentialResponse == null) {
                    if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                        executor.execute(`CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda0`(callback, 9))
                    }
                    return Unit
                }
                if (pendingIntent != null) {
                    // A pending intent is launched through HiddenActivity. The intent carries the
                    // controller's result receiver, the "CREATE_PUBLIC_KEY_CREDENTIAL" request
                    // type and the pending intent extra, and it is started from the controller's
                    // context.
                    val intent = Intent(context, HiddenActivity::class.java)
                    CredentialProviderController.generateHiddenActivityIntent(
                        controller.resultReceiver,
                        intent,
                        "CREATE_PUBLIC_KEY_CREDENTIAL",
                    )
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // If starting the activity throws, the failure is posted on the
                        // controller's own executor, not on the captured executor.
                        if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                            controller.executor.execute(
                                `CreatePublicKeyCredentialController$$ExternalSyntheticLambda5`(controller, 1),
                            )
                        }
                    }
                }
                // Hooks.createFrom converts the response data and its type. Only a
                // CreatePublicKeyCredentialResponse is delivered to the callback, and after
                // delivery the branch returns.
                if (createCredentialResponse != null) {
                    val type = createCredentialResponse.type
                    val response = Hooks.createFrom(createCredentialResponse.data, type)
                    if (response is CreatePublicKeyCredentialResponse) {
                        if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                            executor.execute(`DispatchQueue$$ExternalSyntheticLambda0`(10, callback, response))
                        }
                        return Unit
                    }
                }
                // This is reached when there is no pending intent and the response is absent or
                // did not convert to a public key response. In that case variant 8 goes to the
                // callback. When a pending intent was launched, this step sends nothing.
                if (pendingIntent == null) {
                    if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                        executor.execute(`CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda0`(callback, 8))
                    }
                }
                Unit
            }

            2 -> {
                val signal = manager as CancellationSignal
                val controller = behavior as GetCredentialController
                val context = controller.context
                val executor = name as Executor
                val callback = state as CredentialManagerCallback<*, *>
                val handle = it as PendingGetCredentialHandle
                // Unlike branch 1, this branch checks for cancellation before it does any work. A
                // cancelled signal means no activity is launched and nothing is posted.
                if (CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                    return Unit
                }
                // The hidden activity intent is built as in branch 1, but with the "BEGIN_SIGN_IN"
                // request type and the pending intent taken from the get-credential handle.
                val intent = Intent(context, HiddenActivity::class.java)
                CredentialProviderController.generateHiddenActivityIntent(
                    controller.resultReceiver,
                    intent,
                    "BEGIN_SIGN_IN",
                )
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", handle.pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // A launch failure is posted as variant 10 on the captured executor, unless
                    // the signal has been cancelled by then.
                    if (!CredentialProviderPlayServicesImpl.cancellationReviewer(signal)) {
                        executor.execute(`CredentialProviderPlayServicesImpl$$ExternalSyntheticLambda0`(callback, 10))
                    }
                }
                Unit
            }

            3 -> {
                // The argument is the result of searching for an active install session. The three
                // result kinds each lead to a different action on the holder.
                val sessionHolder = manager as SplitInstallManagerWrapper.InstallSessionHolder
                val session = behavior as ExternalInstallSession
                val wrapper = name as SplitInstallManagerWrapper
                val onError = state as (Throwable) -> Unit
                when (val findResult = it as `ActiveSession$FindResult`) {
                    is `ActiveSession$NotFoundResult` -> {
                        // When no active session exists, the new session starts at once.
                        sessionHolder.startSession(session)
                    }
                    is `ActiveSession$FoundResult` -> {
                        // When an active session exists, it is cancelled by its id. The restart
                        // lambda is wrapped into the cancel task's completion listener, so the new
                        // session waits until the cancellation finishes.
                        val sessionId = findResult.sessionState.sessionId()
                        val restartSession = SplitInstallManagerWrapperLambda(6, sessionHolder, session)
                        wrapper.instance
                            .cancelInstall(sessionId)
                            .addOnCompleteListener(InAppReviewControllerLambda(restartSession, 1))
                    }
                    is `ActiveSession$FailedFindResult` -> {
                        // A failed lookup passes its exception to the error callback, and no
                        // session is started.
                        onError.invoke(findResult.exception)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            4 -> {
                // The captured values are the debounce handler, the query and the success and
                // failure callbacks. The argument is an optional request whose query parameters
                // are added to the URL.
                val handler = manager as DebounceActionHandler
                val query = behavior as NetworkRequestQuery
                val onSuccess = name as NetworkRequestActionHandlerLambda
                val onFailure = state as NetworkRequestActionHandlerLambda
                val request = it as Request?
                val evaluatorProvider =
                    handler.coroutineScope as com.yandex.yatagan.Lazy<*>
                val evaluator = evaluatorProvider.get() as Evaluator
                val url = query.url
                // The query URL is evaluated as an expression. A thrown error or a result that is
                // not a String gives null, and the branch then returns without calling either
                // callback.
                val evaluatedUrl = runCatching {
                    evaluator.eval(Evaluable.prepare(url)) as String
                }.getOrNull() ?: return Unit
                // If Uri.parse gives no builder, the branch also ends quietly.
                val builder = Uri.parse(evaluatedUrl)?.buildUpon() ?: return Unit
                // Only the first value of each request query parameter is appended. For example, a
                // parameter q with values a and b adds only q=a.
                request?.queryParams?.forEach { (key, values) ->
                    builder.appendQueryParameter(key, values[0])
                }
                val body = query.body
                // The body is evaluated through a full parse and tokenization, while the URL uses
                // prepare. A body that fails to evaluate becomes null bytes and does not end the
                // branch, unlike a failed URL.
                val bodyBytes = if (body != null) {
                    val bodyEvaluator = evaluatorProvider.get() as Evaluator
                    runCatching {
                        bodyEvaluator.eval(Evaluable.parse(body, Tokenizer.tokenize(body))) as String
                    }.getOrNull()?.toByteArray(Charsets.UTF_8)
                } else {
                    null
                }
                // The request is built and sent on the UI thread. The lambda posted there carries
                // the handler, URL builder, request, query, body bytes and both callbacks.
                YPay.runOnUiThread(
                    `ImageAnalysisAbstractAnalyzer$$ExternalSyntheticLambda0`(
                        handler,
                        builder,
                        request,
                        query,
                        bodyBytes,
                        onSuccess,
                        onFailure,
                        1,
                    ),
                    6,
                )
                Unit
            }

            5 -> {
                val menuItem = manager as MenuItemData.RegularMenuItemData
                val scope = behavior as CoroutineScope
                val highlighted = name as MutableState<Boolean>
                val scrollState = state as ScrollState
                val coordinates = it as LayoutCoordinates
                // The highlight runs at most once, and only for highlight mode 3. The flag is set
                // before the launch, so later calls with new coordinates start no second scroll
                // job.
                if (!highlighted.value && menuItem.highlightMode == 3) {
                    highlighted.value = true
                    scope.launch(block = UtilsObserveBlock(coordinates, scrollState, null, 13))
                }
                Unit
            }

            6 -> {
                val paramsProvider = manager as AliceRequestParamsProvider
                val languageInfo = behavior as AliceResponseLanguageRadioButtonInfo
                val preferences = name as DefaultAlicePreferences
                val applier = state as IOAliceLanguageApplier
                // The previous language is read before the new code is saved, so the settings
                // event carries both the old and the new value.
                val previousLanguage = paramsProvider.language.value
                val code = languageInfo.code
                val params = hashMapOf(
                    "previous alice language" to previousLanguage,
                    "new alice language" to code,
                )
                ReportManager.getReporter("main").logEvent("alice language settings", params)
                // The chosen code is stored under the "manual_language" key. After that, the
                // applier's use case is invoked with a start block, and the invocation argument is
                // not used.
                preferences.mPreferencesProvider.setValue("manual_language", code)
                applier.ioUseCase.invoke(IOSdkStartBlock(applier, null, 7))
                Unit
            }

            7 -> {
                val sql = manager as String
                val dao = behavior as TabDao_Impl
                val uuid = name as UUID
                val uuids = state as Collection<UUID>
                // The argument is the SQLite connection. The finally block closes the prepared
                // statement even when binding or stepping throws.
                val statement = (it as SQLiteConnection).prepare(sql)
                try {
                    // Parameter 1 takes the single UUID. The collection fills parameters from 2 in
                    // iteration order, so the SQL needs one placeholder plus one for each element.
                    // For example, one UUID plus three in the collection binds parameters 1 to 4.
                    // A UUID whose converted blob is null is bound as SQL NULL.
                    val blob = dao.__tabUuidConverters().uuidToBlob(uuid)
                    if (blob == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindBlob(1, blob)
                    }
                    var index = 2
                    for (item in uuids) {
                        val itemBlob = dao.__tabUuidConverters().uuidToBlob(item)
                        if (itemBlob == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindBlob(index, itemBlob)
                        }
                        index++
                    }
                    // The statement is stepped once and no result rows are read, so the branch
                    // suits a write statement.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            8 -> {
                val hasBook = manager as Function2<Long?, String, Boolean>
                val bookKey = behavior as String
                val handler = name as BooksUriHandler
                val bookSource = state as String
                // The argument is a nullable Long, and it is passed to the lookup together with
                // the book key. When the lookup returns false, the library opens with the message
                // "no book for " followed by the book source.
                if (!hasBook.invoke(it as Long?, bookKey)) {
                    handler.booksOpener.openLibrary("no book for $bookSource")
                }
                Unit
            }

            9 -> {
                val translateSwitch = manager as SwitchCompat
                val fragment = behavior as VideoTranslateConfiguratorFragment
                val binding = name as YpayViewCardInputBinding
                val model = state as VideoTranslateBlockViewModel
                val translateState = it as `VideoTranslateDelegate$State`
                // The switch is disabled while translation is in progress or unavailable, and it
                // is checked only for ENABLED. For example, IN_PROGRESS gives a disabled,
                // unchecked switch, and DISABLED gives an enabled, unchecked one.
                translateSwitch.isEnabled = translateState != `VideoTranslateDelegate$State`.IN_PROGRESS &&
                    translateState != `VideoTranslateDelegate$State`.UNAVAILABLE
                translateSwitch.isChecked = translateState == `VideoTranslateDelegate$State`.ENABLED
                // A new listener is installed each time a state arrives, and it replaces any
                // listener set by an earlier call.
                translateSwitch.setOnCheckedChangeListener(
                    VideoTranslateConfiguratorFragmentLambda(fragment, binding, model),
                )
                Unit
            }

            10 -> {
                val activator = manager as YazekaChatPrerenderActivator
                val uri = behavior as Uri
                val prompt = name as YazekaChatParams.Prompt
                val contents = state as WebContents
                // The argument tells whether the chat change request on the preloaded chat
                // succeeded. On success, the activation is logged with the prompt parameters.
                if (it as Boolean) {
                    activator.logChatActivated(uri, prompt)
                } else {
                    DBUtilApp.assertsAreIgnored()
                    // On failure, a service error is logged and the chat URI is loaded into the
                    // web contents as a fallback, so the user still gets the chat.
                    activator.prerenderReporter.redirLogReporterWrapper.logServiceError(
                        "yazeka_chat",
                        "yazeka_prerender_activate_fail",
                        "Failed to activate preloaded Yazeka chat: changeChatRequest call failed",
                    )
                    YazekaChatPrerenderActivator.loadChatUriAsFallback(contents, uri)
                }
                Unit
            }

            11 -> {
                val activator = manager as YazekaChatPrerenderActivator
                val uri = behavior as Uri
                val history = name as YazekaChatParams.History
                val contents = state as WebContents
                // This works like branch 10, but the parameters logged on success are chat history
                // parameters instead of a prompt.
                if (it as Boolean) {
                    activator.logChatActivated(uri, history)
                } else {
                    DBUtilApp.assertsAreIgnored()
                    activator.prerenderReporter.redirLogReporterWrapper.logServiceError(
                        "yazeka_chat",
                        "yazeka_prerender_activate_fail",
                        "Failed to activate preloaded Yazeka chat: changeChatRequest call failed",
                    )
                    YazekaChatPrerenderActivator.loadChatUriAsFallback(contents, uri)
                }
                Unit
            }

            12 -> {
                val loadedUrl = manager as MutableState<String>
                val savedState = behavior as Bundle
                val startUrl = (name as ChallengeWebViewParams).startUrl
                val webView = state as WebView
                // An empty loaded URL marks the first run. A fresh screen loads the start URL, and
                // a non-empty saved bundle is restored instead. Either way the start URL is then
                // recorded.
                if (loadedUrl.value.isEmpty()) {
                    if (savedState.isEmpty) {
                        // The URL is printed only while KLog's delegate is enabled, so no
                        // CommonUrl is built otherwise.
                        if (KLog.delegate.isEnabled()) {
                            KLog.print(2, null, "Open url: ${CommonUrl(startUrl)}")
                        }
                        webView.loadUrl(startUrl)
                    } else {
                        webView.restoreState(savedState)
                    }
                    loadedUrl.value = startUrl
                }
                // A recorded URL that differs from the current start URL triggers a reload. For
                // example, if "a" was recorded and the start URL is now "b", then b is loaded and
                // recorded. Right after the first-run block the two are equal, so this does
                // nothing in the same call.
                if (loadedUrl.value.isNotEmpty() && loadedUrl.value != startUrl) {
                    webView.loadUrl(startUrl)
                    loadedUrl.value = startUrl
                }
                Unit
            }

            13 -> {
                // The argument is ignored. The settings state always lists exactly the four
                // captured items, in their captured order.
                val items = buildList {
                    add(manager as WizardSettingsItem.Item)
                    add(behavior as WizardSettingsItem.Item)
                    add(name as WizardSettingsItem.Item)
                    add(state as WizardSettingsItem.Item)
                }
                WizardSettingsState(items)
            }

            14 -> {
                val banksByLetter = manager as HashMap<String, List<AvailablePaymentsBank>>
                val query = behavior as String
                val data = name as AvailablePaymentsBanksRepository.State.Data
                val code = state as LanguageCode
                // The argument is a state context, and its current state must be a
                // BankSelectionState.
                val currentState = (it as StateContext<*, *>).state as BankSelectionState
                // Each letter entry becomes one contract item. The order of the items follows the
                // iteration order of the HashMap.
                val banks = banksByLetter.map { (letter, letterBanks) ->
                    BanksByLetterContract.Item(letter, letterBanks)
                }
                // Popular banks are converted with the language code only when the search query is
                // empty. Any non-empty query leaves them null.
                val popularBanks = if (query.isEmpty()) {
                    data.popularBanksSet.map { bank ->
                        BankSelectionViewModel.toContract(bank, code)
                    }
                } else {
                    null
                }
                currentState.copy(1, popularBanks, banks)
            }

            15 -> {
                val paymentMethodsInfo = manager as PaymentMethodsInfo
                val sbpConfig = behavior as SbpConfig?
                val paymentViewModel = name as PaymentViewModel
                val plusCardInfo = state as PlusCardInfo?
                val context = it as StateContext<*, *>

                // The default card and the saved selected method come from the fresh payment
                // methods info, not from the old UI state.
                val defaultPaymentCard = paymentMethodsInfo.defaultCard
                val savedPaymentMethod = paymentMethodsInfo.selectedPaymentMethod

                // Cards are always sorted. SBP tokens are sorted only when an SBP config exists
                // and enables the feature; otherwise the token list is empty.
                val sortedPaymentCards = paymentMethodsInfo.cardSet
                    .sortedWith(PaymentMethodsDescendingComparator(context, 1))
                val sortedPaymentSbpTokens: Collection<UserSbpToken> =
                    if (sbpConfig != null && sbpConfig.isSbpFeatureEnabled) {
                        paymentMethodsInfo.sbpTokensSet
                            .sortedWith(PaymentMethodsDescendingComparator(context, 2))
                    } else {
                        emptySet()
                    }

                val oldPaymentUiState = context.state as PaymentUiState
                val contentState = oldPaymentUiState.contentState
                // Stored methods are the cards and SBP tokens already in the old content state.
                // Their presence decides whether the last used method is kept.
                val hasStoredMethods = contentState.cards.isNotEmpty() ||
                    contentState.sbpTokensState.sbpTokens.isNotEmpty()

                // The cases are checked in order. With no stored methods, a plus default card
                // gives null. With stored methods, the previous last used method is kept.
                // Otherwise, no default gives null, an SBP default with SBP off gives null, and a
                // card or token default is converted. For example, with no stored methods, an SBP
                // token default and a null config, the result is null.
                val lastUserPaymentMethod: UserPaymentMethodInfo? = when {
                    !hasStoredMethods && defaultPaymentCard != null && defaultPaymentCard.isPlusCard -> null
                    hasStoredMethods -> contentState.lastUserPaymentMethod
                    defaultPaymentCard == null -> null
                    defaultPaymentCard is UserSbpToken &&
                        (sbpConfig == null || !sbpConfig.isSbpFeatureEnabled) -> null
                    defaultPaymentCard is UserCard ->
                        BasePaymentViewModel.toUserCardInfo(defaultPaymentCard, null)
                    defaultPaymentCard is UserSbpToken ->
                        BasePaymentViewModel.toUserSbpTokenInfo(defaultPaymentCard)
                    else -> throw NoWhenBranchMatchedException()
                }

                // The last used method is removed from both lists by id. When there is no last
                // used method, the compared id is null and every entry is kept.
                val cards = sortedPaymentCards.filter { card ->
                    card.id != lastUserPaymentMethod?.extractId()
                }

                val sbpTokens = sortedPaymentSbpTokens.filter { token ->
                    token.id != lastUserPaymentMethod?.extractId()
                }

                val splitViewState = contentState.splitViewState
                // Reporting receives the filtered cards but the unsorted, unfiltered SBP token
                // set. It also receives the old state view and the old selected method.
                BasePaymentViewModel.reportPaymentMethods(
                    paymentViewModel.metrica,
                    contentState.stateView,
                    contentState.selectedPaymentMethod,
                    savedPaymentMethod,
                    plusCardInfo != null,
                    sbpConfig != null && sbpConfig.isSbpFeatureEnabled,
                    cards,
                    paymentMethodsInfo.sbpTokensSet,
                    lastUserPaymentMethod,
                )

                // Cashback values are cached by card id from the old state, so a refreshed card
                // keeps its known cashback. A card that is new to the list gets null. If two old
                // entries share an id, the later one wins.
                val cashbackInfoCacheMap = contentState.cards
                    .associate { cardInfo -> cardInfo.cardId.value to cardInfo.cashback }

                val updatedCards = cards.map { card ->
                    BasePaymentViewModel.toUserCardInfo(card, cashbackInfoCacheMap[card.id])
                }

                val updatedSbpTokens = contentState.sbpTokensState.copy(
                    sbpTokens = sbpTokens.map { token -> BasePaymentViewModel.toUserSbpTokenInfo(token) },
                )

                val updatedContentState = oldPaymentUiState.contentState
                    .copy(
                        selectedPaymentMethod = savedPaymentMethod,
                        plusCard = plusCardInfo,
                        lastUserPaymentMethod = lastUserPaymentMethod,
                        cards = updatedCards,
                        sbpTokensState = updatedSbpTokens,
                    )
                // The pay button text uses the selected method from the old content state, not the
                // saved method written into the new content above.
                val selectedPaymentMethod = contentState.selectedPaymentMethod
                oldPaymentUiState.copy(
                    bottomBarState = oldPaymentUiState.bottomBarState.copy(
                        buttonClickText = paymentViewModel.getPayButtonText(
                            splitViewState?.isEnabled ?: false,
                            cardInfo = plusCardInfo,
                            plan = splitViewState?.plansState?.selectedPlan,
                            isPlusTrialLive = selectedPaymentMethod is SelectedPaymentMethod.PlusCard,
                            isSplitEnabled = splitViewState?.isUpgraded ?: false,
                            isSplitPreselected = selectedPaymentMethod is SelectedPaymentMethod.Sbp ||
                                selectedPaymentMethod is SelectedPaymentMethod.NewSbpToken,
                            isPlusTrialEnabled = splitViewState?.isPrepayment ?: false,
                        ),
                    ),
                    contentState = updatedContentState,
                )
            }

            16 -> {
                val qrType = manager as String
                val qrPrimaryText = behavior as String
                val qrSecondaryText = name as String
                val qrActions = state as ArrayList<*>
                val builder = it as Analytics.ParamsBuilder
                // The argument is an analytics parameter builder. Each call passes the value first
                // and the key second.
                builder.param(qrType, "qrType")
                builder.param(qrPrimaryText, "qrPrimaryText")
                builder.param(qrSecondaryText, "qrSecondaryText")
                builder.param(qrActions, "qrActions")
                Unit
            }

            17 -> {
                val markerId = manager as String
                val blindType = behavior as String
                val view = name as String
                val data = state as Map<*, *>
                val builder = it as Analytics.ParamsBuilder
                builder.param(markerId, "markerId")
                builder.param(blindType, "blind_type")
                builder.param(view, "view")
                builder.param(data, "data")
                Unit
            }

            18 -> {
                val type = manager as String
                val cbirId = behavior as String
                val markerId = name as String
                val bbox = state as RectF
                val builder = it as Analytics.ParamsBuilder
                builder.param(type, "type")
                builder.param(cbirId, "cbirId")
                builder.param(markerId, "markerId")
                // The bounding box is turned into a string by bboxString and recorded under the
                // "bbox_old" key.
                builder.param(bboxString(bbox), "bbox_old")
                Unit
            }

            19 -> {
                val cbirId = manager as String
                val reqId = behavior as String
                val modeTo = name as String
                val isHomework = state as Boolean?
                val builder = it as Analytics.ParamsBuilder
                builder.param(cbirId, "cbirId")
                builder.param(reqId, "reqId")
                builder.param(modeTo, "modeTo")
                // The homework flag is nullable and is passed on as captured, null included.
                builder.param(isHomework, "isHomework")
                Unit
            }

            20 -> {
                val cbirId = manager as String
                val reqId = behavior as String
                val modeTo = name as String
                val error = state as String
                val builder = it as Analytics.ParamsBuilder
                builder.param(cbirId, "cbirId")
                builder.param(reqId, "reqId")
                builder.param(modeTo, "modeTo")
                // This matches branch 19, except that the fourth parameter is an error string
                // instead of the homework flag.
                builder.param(error, "error")
                Unit
            }

            21 -> {
                val scope = manager as ProducerScope<*>
                val cancellablesStore = behavior as CancellablesStore
                val job = state as JobImpl
                // The argument is ignored. A block launched in the producer scope gets the
                // cancellables store, the raw third captured value and the captured job.
                scope.launch(block = RemoteActionHandlerBlock(cancellablesStore, name, job, null, 2))
                Unit
            }

            22 -> {
                val data = manager as String
                val vertex = behavior as VersionVertex
                val blindType = name as TypesJVMKt
                val formState = state as FormFeature.State?
                val builder = it as Analytics.ParamsBuilder
                builder.param(data, "data")
                // The blind type is derived from the captured value through the vertex, not
                // recorded directly.
                builder.param(vertex.toBlindType(blindType), "blind_type")
                // Reactions are computed only when a form state with categories exists. Otherwise
                // a null reactions parameter is recorded.
                val reactions = formState?.formContent?.categories?.let { categories ->
                    vertex.toAnalyticsData(categories)
                }
                builder.param(reactions, "reactions")
                Unit
            }

            23 -> {
                val themeProvider = manager as ThemeProvider
                val onItemClick = behavior as HistoryFeatureControllerLambda
                val onDeleteClick = name as HistoryFeatureControllerLambda
                val componentProvider = state as com.yandex.yatagan.Lazy<*>
                val holder = it as AdapterDelegateViewHolder
                // The argument is the item's view holder. Its views are looked up once here and
                // given theme colors.
                val itemView = holder.itemView
                val image = itemView.findViewById<ImageView>(R.id.image)
                val title = itemView.findViewById<TextView>(R.id.item_title)
                title.setTextColor(themeProvider.textAndIconsPrimary)
                val description = itemView.findViewById<TextView>(R.id.item_description)
                description.setTextColor(themeProvider.textAndIconsSecondary)
                val searchDate = itemView.findViewById<TextView>(R.id.search_date)
                searchDate.setTextColor(themeProvider.textAndIconsSecondary)
                val deleteButton = itemView.findViewById<ImageButton>(R.id.delete_item)
                // Clipping to the outline lets the image follow the outline shape of its view.
                image.clipToOutline = true
                // The whole item and its delete button get separate click lambdas, and each lambda
                // receives the holder.
                itemView.setOnClickListener(VideoEditorActivityLambda(15, onItemClick, holder))
                deleteButton.setOnClickListener(VideoEditorActivityLambda(16, onDeleteClick, holder))
                // The per-item bind step is stored on the holder. It receives the views looked up
                // above, the component provider and the delete callback, so later binding needs no
                // repeated lookups.
                holder.mBind = PaymentRequestSynchronizerLambda(
                    image,
                    componentProvider,
                    holder,
                    title,
                    description,
                    searchDate,
                    deleteButton,
                    onDeleteClick,
                    3,
                )
                Unit
            }

            24 -> {
                val service = manager as BillingService
                val qrRequestParam = behavior as String
                val dirs = name as QuarkDirsImpl
                val title = state as DivTabsBlock.Item.Title
                val values = it as PaymentValues
                val purchaseToken = values.purchaseToken
                // A PSP service sends the QR supply request to the mobile backend. Any other
                // service sends an SBP supply request with the payer's OAuth token and email to
                // the diehard backend.
                if (service.isPsp) {
                    val request = MobileSupplySbpQrRequest(purchaseToken, qrRequestParam, 1)
                    service.mobileBackendAPI.supply(request)
                        .addFlatteningHandler(BillingServiceNewSbpLambda(service, values, dirs, title, 0))
                } else {
                    val request = SupplySbpPaymentRequest(service.payer.oauthToken, purchaseToken, values.email, 1)
                    val diehardBackendAPI = service.diehardBackendAPI
                    // The diehard call is wrapped in a retry helper that tags it
                    // "supply_new_sbp_pay" for the event reporter. Both paths end in the same
                    // handler class with different variant numbers.
                    CardField.retryDiehardRequestIfNeeded(
                        "supply_new_sbp_pay",
                        diehardBackendAPI.eventReporter,
                        DocumentEngineLambda(15, diehardBackendAPI, request),
                    ).addFlatteningHandler(BillingServiceNewSbpLambda(service, values, dirs, title, 1))
                }
            }

            25 -> {
                val service = manager as BillingService
                val qrRequestParam = behavior as String
                val pool = name as PaymentProcessingSbpCallback
                val title = state as DivTabsBlock.Item.Title
                val values = it as PaymentValues
                val purchaseToken = values.purchaseToken
                // This mirrors branch 24 with a different request flag and a different handler
                // class. It also carries a processing callback instead of directories.
                if (service.isPsp) {
                    val request = MobileSupplySbpQrRequest(purchaseToken, qrRequestParam, 0)
                    service.mobileBackendAPI.supply(request)
                        .addFlatteningHandler(BillingServiceSbpLambda(service, values, pool, title, 0))
                } else {
                    val request = SupplySbpPaymentRequest(service.payer.oauthToken, purchaseToken, values.email, 0)
                    val diehardBackendAPI = service.diehardBackendAPI
                    // The diehard path is tagged "supply_sbp_pay" for the retry helper's
                    // reporting.
                    CardField.retryDiehardRequestIfNeeded(
                        "supply_sbp_pay",
                        diehardBackendAPI.eventReporter,
                        DocumentEngineLambda(12, diehardBackendAPI, request),
                    ).addFlatteningHandler(BillingServiceSbpLambda(service, values, pool, title, 1))
                }
            }

            else -> {
                // The captured values are the network service, the response parser, the retry
                // strategy and the original request. The argument is the raw response to decode.
                val networkService = manager as l
                val serializer = networkService.b as DefaultJSONSerializer
                val errorProcessor = networkService.c as NetworkServiceErrorProcessor
                val parse = behavior as (JSONItem) -> Result<*>
                val retryingStrategy = name as NetworkServiceRetryingStrategy
                val request = state as NetworkRequest
                val response = it as DefaultNetworkResponse
                val body = response.body
                // A non-success status always produces an error. The error text depends on the
                // body. For example, status 500 with no body gives "Bad status code: 500: empty
                // body".
                if (!response.isSuccessful) {
                    val code = response.code
                    val error: NetworkServiceError = if (body == null) {
                        NetworkServiceError(5, 1, 48, code, "Bad status code: $code: empty body", null)
                    } else {
                        // The body bytes are decoded with the body's own charset before JSON
                        // deserialization.
                        val text = String((body.b as Headers).keyValues as ByteArray, body.a as Charset)
                        val result = serializer.deserialize(text)
                        if (result.isError()) {
                            val parseError = result.error
                            Operation.State.nullthrows(parseError)
                            val details = "Failed to parse error body: \"$text\", error: \"${parseError?.message}\""
                            NetworkServiceError(5, 1, 48, code, "Bad status code: $code: $details", null)
                        } else {
                            val json = result.getValue() as JSONItem
                            // A JSON error body goes to the error processor first. If the
                            // processor extracts nothing, a generic error includes the text and a
                            // debug description of the JSON.
                            errorProcessor.extractError(json, code) ?: run {
                                val details = "Failed to extract error body: \"$text\", json: \"" +
                                    JSONItemGetDebugDescription(json) + "\""
                                NetworkServiceError(5, 1, 48, code, "Bad status code: $code: $details", null)
                            }
                        }
                    }
                    // The error processor decides how to retry, and failures of that decision are
                    // recovered by flatCatch. The handler then gets the strategy, service,
                    // request, parser and error, so it can resend the request.
                    val retryPromise = errorProcessor.handleErrorAndDecideRetryingStrategy(error)
                        .flatCatch(NetworkServiceLambda(networkService, 1))
                    retryPromise.addFlatteningHandler(
                        BillingServiceLambda(retryingStrategy, networkService, request, parse, error, 17),
                    )
                } else if (body == null) {
                    reject(
                        errorProcessor.wrapError(
                            NetworkServiceError(5, 1, 48, null, "No payload in network response", null),
                        ),
                    )
                } else {
                    // A successful body passes three stages: deserialization, response validation
                    // and the captured parser. The first stage that fails becomes a wrapped error
                    // result.
                    val result = serializer.deserialize(
                        String((body.b as Headers).keyValues as ByteArray, body.a as Charset),
                    )
                    val parsed = if (result.isError()) {
                        val parseError = result.error
                        Operation.State.nullthrows(parseError)
                        resultError(
                            errorProcessor.wrapError(
                                NetworkServiceError(
                                    5,
                                    1,
                                    48,
                                    null,
                                    "Unable to deserialize JSON object: ${parseError?.message}",
                                    null,
                                ),
                            ),
                        )
                    } else {
                        val json = result.getValue() as JSONItem
                        val validationError = errorProcessor.validateResponse(json)
                        if (validationError != null) {
                            resultError(errorProcessor.wrapError(validationError))
                        } else {
                            // The parser runs only after validation finds no error. Its error
                            // message includes a debug description of the JSON.
                            val parsedValue = parse.invoke(json)
                            if (parsedValue.isError()) {
                                val parseError = parsedValue.error
                                Operation.State.nullthrows(parseError)
                                resultError(
                                    errorProcessor.wrapError(
                                        NetworkServiceError(
                                            5,
                                            1,
                                            48,
                                            null,
                                            "Unable to parse JSON object: " +
                                                JSONItemGetDebugDescription(json) +
                                                ", error: ${parseError?.message}",
                                            null,
                                        ),
                                    ),
                                )
                            } else {
                                resultValue(parsedValue.getValue())
                            }
                        }
                    }
                    // Both success and failure results are turned into a promise here, so callers
                    // see a single asynchronous result.
                    Dimension.toPromise(parsed)
                }
            }
        }
    }
}
