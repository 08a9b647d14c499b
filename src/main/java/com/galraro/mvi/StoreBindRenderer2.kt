/*
 * Routes each value collected from a coroutine Flow to one receiver, chosen by the integer classId
 * fixed at construction. emit casts target and value to the types that classId expects. It then
 * either forwards the value to a single method on the target or runs the handling inline:
 * rendering QR screen state, mapping a profile login state to account info, updating a fold state,
 * or building and launching a card-binding payment intent. getFunctionDelegate builds a function
 * reference to the target and method for each classId, and equals and hashCode both compare
 * through it. A target or value of the wrong type makes the cast throw, so each id must be paired
 * with its matching receiver.
 */
package com.galraro.mvi

import android.content.Context
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import com.galraro.logging.KLog
import com.facebook.internal.Utility
import com.evraro.cookies.adjustedWithShowSbpTokens
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.books.tts.BookVocalizerState
import com.yandex.browser.books.tts.service.BookVocalizerService
import com.yandex.browser.config.Config
import com.yandex.browser.div.profile.ProfileAccountInfoProxy
import com.yandex.browser.div.profile.extension.passport.DivPassportAccountInfo
import com.yandex.browser.foldable.FoldStateController
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn.Expired
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn.FullySignedIn
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn.Offline
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn.SyncDisabled
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedIn.SyncEnabledNoData
import com.yandex.browser.profile.login.api.ProfileLoginState.SignedOut
import com.yandex.browser.profile.login.api.ProfileLoginState.WebSignedIn
import com.yandex.iot.gdpr.domain.GdprService
import com.yandex.iot.payment.domain.js.dto.Theme
import com.yandex.iot.payment.presentation.PaymentDialog
import com.yandex.iot.payment.presentation.PaymentUiState.PaymentError
import com.yandex.iot.payment.presentation.PaymentUiState.PaymentInfo
import com.yandex.iot.payment.presentation.PaymentUiState.PaymentResult
import com.yandex.iot.qr.ui.QrActivityRenderer
import com.yandex.iot.qr.ui.model.QrState
import com.yandex.iot.qr.ui.model.QrUiState
import com.yandex.iot.qr.ui.model.QrUiState.PreviewScreen
import com.yandex.iot.startup.StartupReporterService
import com.yandex.passport.common.mvi.Renderer
import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.CardValidationConfig
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.YBCardType
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.model.data.PersonalInfoConfig
import com.yandex.payment.sdk.model.data.ResultScreenClosing
import com.yandex.payment.sdk.transportcards.ui.value as flexTheme
import com.yandex.payment.sdk.ui.DefaultTheme
import com.yandex.payment.sdk.ui.value as sdkUiTheme
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import com.yandex.smartcam.screen.gallery.promo.GalleryPromoBottomSheet
import com.yandex.smartcamera.compose.imagemanager.ImageManagerPainter
import com.yandex.smartcamera.compose.imagemanager.LoadState
import com.yandex.smartcamera.screen.common.gallery.GalleryImage
import com.yandex.yazeka.R
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.Channel
import ru.rustore.sdk.appupdate.NotificationBarController

/**
 * Flow collector that forwards every emitted value to the target selected by [classId].
 */
class StoreBindRenderer2(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * The when has no guard for unknown ids: every id other than 0 and 2 through 11 reaches the
     * else branch and is treated as the image painter case, and that includes id 1.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val renderer = target as QrActivityRenderer
                val state = value as QrState
                with(renderer) {
                    // The check on the narrowed ui state is done once and then drives the system
                    // bar style below, before any result or slab handling.
                    val isPreviewScreen = state.uiState is PreviewScreen
                    // Building the "render state" string is skipped entirely when the logging
                    // delegate is disabled.
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(2, null, "render state $state")
                    }
                    if (isPreviewScreen) {
                        // Only the preview screen gets a dark status bar style and a light
                        // navigation bar style with fully transparent colors. Every other state
                        // uses the default edge-to-edge styling.
                        activity.enableEdgeToEdge(
                            SystemBarStyle.dark(Color.TRANSPARENT),
                            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                        )
                    } else {
                        activity.enableEdgeToEdge()
                    }
                    val activityResult = state.result
                    // A non-null result takes priority over the ui state: the result code and data
                    // go to setResult, the activity finishes, and no slab is bound or inserted.
                    // The bar style above has still been applied by then.
                    if (activityResult != null) {
                        with(Utility.toActivityResult(activityResult)) {
                            activity.setResult(resultCode, data)
                        }
                        activity.finish()
                    } else {
                        // The when covers all three QrUiState kinds with no else branch. Each slab
                        // is bound with the narrowed state before it is returned, so the slot
                        // always receives a controller that is already bound.
                        val controller = when (val uiState = state.uiState) {
                            is QrUiState.Loading -> loadingSlab.also { it.bind(uiState) }
                            is QrUiState.PermissionsRequired -> noPermissionsSlab.also { it.bind(uiState) }
                            is QrUiState.PreviewScreen -> scannerSlab.also { it.bind(uiState) }
                        }
                        ui.mainSlot.insert(controller)
                    }
                }
            }
            // Kind 1 cut: a copy of the image library's painter state collector; no file creates it.
            2 -> (target as BookVocalizerService).onStateChanged(value as BookVocalizerState)
            3 -> {
                val state = value as ProfileLoginState
                val proxy = target as ProfileAccountInfoProxy
                val resources = proxy.resources
                // Only SignedIn states produce account info. SignedOut and WebSignedIn both give
                // null, which clears the proxy value below.
                val accountInfo = when (state) {
                    SignedOut -> null
                    is SignedIn -> {
                        val isExpired = state is Expired
                        val primaryDisplayName = state.accountInfo.primaryDisplayName
                        // A null or empty primary display name falls back to a string resource, so
                        // displayName is never empty text from the account.
                        val displayName = if (primaryDisplayName.isNullOrEmpty()) {
                            resources.getString(R.string.profile_login_div_menu_signed_out_user)
                        } else {
                            primaryDisplayName
                        }
                        val email = state.accountInfo.nativeDefaultEmail
                        val isNotFullySynced = when (state) {
                            is Expired, is FullySignedIn -> false
                            is SyncDisabled, is SyncEnabledNoData, is Offline -> true
                        }
                        // Expired accounts get a fixed not-synced subtitle. All other signed-in
                        // states show the default email, so FullySignedIn with a null email yields
                        // an empty subtitle.
                        val subtitle = if (isExpired) {
                            resources.getString(R.string.profile_login_div_menu_signed_in_not_synced_subtitle)
                        } else {
                            if (isNotFullySynced) {
                                Config.isBrowser()
                            }
                            email ?: ""
                        }
                        val avatarDrawable = state.avatarDrawable
                        val isChild = PassportAccountUtils.isChild(state.accountInfo)
                        val hasPlus = state.accountInfo.hasPlus
                        // This differs from isNotFullySynced only for Offline, which is not fully
                        // synced but is not counted as sync-inactive. Offline is also passed on as
                        // its own flag in the last constructor argument.
                        val isSyncInactive = when (state) {
                            is Expired, is FullySignedIn, is Offline -> false
                            is SyncDisabled, is SyncEnabledNoData -> true
                        }
                        DivPassportAccountInfo(
                            displayName, subtitle, avatarDrawable, isChild, hasPlus, isSyncInactive,
                            isExpired, state is Offline
                        )
                    }
                    is WebSignedIn -> {
                        Config.isSearchApp()
                        null
                    }
                }
                // The proxy value is written only when it differs by equals, so a repeated equal
                // state leaves proxy.value untouched.
                if (accountInfo != proxy.value) {
                    proxy.value = accountInfo
                }
            }
            4 -> {
                val info = value as WindowLayoutInfo
                val controller = target as FoldStateController
                // The layout info is converted to a fold state at once, and only that result is
                // stored in _foldState.
                controller._foldState.value = FoldStateController.getFoldStateFromLayoutInfo(info)
            }
            // Channel.send suspends while the channel cannot accept the event, and it throws if
            // the channel is closed, so this collector applies backpressure to the flow.
            5 -> (target as Channel<TabGroupEvent?>).send(value as TabGroupEvent)
            // The value is passed through unchanged, including null, since the consumer is typed
            // for Any?.
            6 -> (target as Consumer<Any?>).accept(value)
            7 -> {
                val info = value as PaymentInfo
                val paymentDialogInterface = (target as PaymentDialog).paymentDialogInterface
                // A missing theme is treated like LIGHT, so only an explicit DARK selects the dark
                // payment theme.
                val theme = when (info.theme) {
                    null -> DefaultTheme.LIGHT
                    Theme.LIGHT -> DefaultTheme.LIGHT
                    Theme.DARK -> DefaultTheme.DARK
                }
                val merchant = Merchant("<merchant-service-token>")
                // The payer combines the token, email, uid and names from the payment info, with
                // the last argument left null.
                val payer = Payer(info.oAuthToken, info.email, info.uid, info.firstName, info.lastName, null)
                val filter = PaymentMethodsFilter(
                    false, false, false, true, false, false,
                    setOf(YBCardType.PlusCard, YBCardType.SplitCard, YBCardType.ProCard)
                )
                val personalInfoConfig = PersonalInfoConfig(4, false, false, true)
                PaymentMethodsFilter()
                val resultScreenClosing = ResultScreenClosing(-1L, true, false)
                // A present regionId is converted to Int, and a null regionId yields 225.
                val regionId = info.regionId?.toInt() ?: 225
                // The settings receive the filter after adjustedWithShowSbpTokens has been
                // applied, not the filter built above as it stands.
                val settings = AdditionalSettings(
                    CardValidationConfig.Default, filter.adjustedWithShowSbpTokens(), emptyList(), AppInfo.Default,
                    resultScreenClosing, true, personalInfoConfig, null, null, false, false, false, null, null,
                    null, regionId, false, true, false, GooglePayAllowedCardNetworks.DEFAULT, false, 0, false,
                    true, null, null, null, 1
                )
                val paymentFactory = paymentDialogInterface.paymentFactory
                // paymentFactory.value must be a Context. Only its application context is handed
                // to the payment object.
                val applicationContext = (paymentFactory.value as Context).applicationContext
                val payment = NotificationBarController(
                    applicationContext, payer, merchant, paymentFactory.type as PaymentSdkEnvironment, settings
                )
                // Both theme properties are top-level values assigned before the intent is built
                // and launched. The chosen theme therefore also stays in place for later use of
                // those modules.
                sdkUiTheme = theme
                flexTheme = theme
                val intent = payment.createBindWithVerifyCardIntent(BindCardActivity::class.java)
                // The bind-card screen reports back through the dialog's result launcher callback,
                // not through this collector.
                paymentDialogInterface.resultLauncher.launch(intent)
            }
            // Per its delegate signature, resolvePromiseError is suspending, so the next value
            // waits until it returns.
            8 -> (target as StartupReporterService).resolvePromiseError(value as PaymentError)
            // resolvePromise also takes a Continuation, so the collector suspends until the
            // service has resolved it.
            9 -> (target as GdprService).resolvePromise(value as PaymentResult)
            // The value is handed to the renderer as is, with no cast, since the renderer is typed
            // for Any?.
            10 -> (target as Renderer<Any?>).render(value)
            // addImage is a suspending call, so gallery images are added one at a time in emission
            // order.
            11 -> (target as GalleryPromoBottomSheet).addImage(value as GalleryImage)
            else -> (target as ImageManagerPainter).updateState(value as LoadState)
        }
    }

    /**
     * Equality looks only at the function delegates, so any FlowCollector that is also a
     * FunctionAdapter with an equal delegate counts as equal. Two instances with the same target
     * and classId therefore match.
     */
    override fun equals(other: Any?): Boolean {
        return other is kotlinx.coroutines.flow.FlowCollector<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                getFunctionDelegate() == (other as kotlin.jvm.internal.FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Suspending receivers get a FunctionReferenceImpl whose signature ends in a Continuation
     * parameter, and the others get an AdaptedFunctionReference. The method names here, such as
     * render, updateAccountInfo and openPaymentDialog, define identity even for ids whose emit
     * branch runs its handling inline. A new reference object is built on every call.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return when (classId) {
            0 -> AdaptedFunctionReference(2, target as QrActivityRenderer, QrActivityRenderer::class.java, "render", "render(Ljava/lang/Object;)V", 4)
            2 -> FunctionReferenceImpl(2, target as BookVocalizerService, BookVocalizerService::class.java, "onStateChanged", "onStateChanged(Lcom/yandex/browser/books/tts/BookVocalizerState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            3 -> AdaptedFunctionReference(2, target as ProfileAccountInfoProxy, ProfileAccountInfoProxy::class.java, "updateAccountInfo", "updateAccountInfo(Lcom/yandex/browser/profile/login/api/ProfileLoginState;)V", 4)
            4 -> AdaptedFunctionReference(2, target as FoldStateController, FoldStateController::class.java, "updateFoldableState", "updateFoldableState(Landroidx/window/layout/WindowLayoutInfo;)V", 4)
            5 -> FunctionReferenceImpl(2, target as Channel<*>, Channel::class.java, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            6 -> AdaptedFunctionReference(2, target as Consumer<*>, Consumer::class.java, "accept", "accept(Ljava/lang/Object;)V", 4)
            7 -> AdaptedFunctionReference(2, target as PaymentDialog, PaymentDialog::class.java, "openPaymentDialog", "openPaymentDialog(Lcom/yandex/iot/payment/presentation/PaymentUiState\$PaymentInfo;)V", 4)
            8 -> FunctionReferenceImpl(2, target as StartupReporterService, StartupReporterService::class.java, "resolvePromiseError", "resolvePromiseError(Lcom/yandex/iot/payment/presentation/PaymentUiState\$PaymentError;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            9 -> FunctionReferenceImpl(2, target as GdprService, GdprService::class.java, "resolvePromise", "resolvePromise(Lcom/yandex/iot/payment/presentation/PaymentUiState\$PaymentResult;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            10 -> AdaptedFunctionReference(2, target as Renderer<*>, Renderer::class.java, "render", "render(Ljava/lang/Object;)V", 4)
            11 -> FunctionReferenceImpl(2, target as GalleryPromoBottomSheet, GalleryPromoBottomSheet::class.java, "addImage", "addImage(Lcom/yandex/smartcamera/screen/common/gallery/GalleryImage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            else -> AdaptedFunctionReference(2, target as ImageManagerPainter, ImageManagerPainter::class.java, "updateState", "updateState(Lcom/yandex/smartcamera/compose/imagemanager/LoadState;)V", 4)
        }
    }

    /**
     * The hash comes from the same delegate that equals compares, which keeps the two consistent.
     * A fresh reference is built each time, so hashing a collector allocates.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
