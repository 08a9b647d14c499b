/*
 * Bundles many small two-argument callbacks into one class. The constructor fixes classId plus two
 * captured values, and invoke switches on classId to pick one body, casting first, second and the
 * two call arguments to the types that body expects. Case 0 is a popup comparator that returns an
 * Int. Cases 1 to 24 and 26 render a composable with the Composer passed in. Case 25, case 27,
 * case 28 and the fallback handle analytics, view inflation, card-input listeners and a bank-app
 * launch. No state carries between calls except the three constructor values, so a wrong classId
 * or argument type shows up as a failing cast at the start of the chosen branch.
 */
package com.yandex.onboarding

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.core.os.CollectEffects
import androidx.room.MediaControlContent
import androidx.room.RoomApp
import androidx.room.util.DBUtilApp
import androidx.work.Operation
import coil.decode.DecodeUtils
import com.google.common.math.LongMath
import com.yandex.alice.quark.impl.sdk.`AliceQuarkSdkImpl$$ExternalSyntheticLambda0`
import com.yandex.bricks.Hooks
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModel
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModelProvider
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemPickerScreen
import com.yandex.images.ImagesLogger
import com.yandex.iot.media.control.core.DeviceState.Connected
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrCodeData
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.ui.ScanQrScreen
import com.yandex.lib.islandbottombar.IslandBottomBarView
import com.yandex.lib.islandbottombar.IslandBottomBarViewState
import com.yandex.passport.internal.`ModernAccount$$ExternalSyntheticOutline0`
import com.yandex.passport.internal.analytics.DomikScreenSuccessMessages.CallConfirm
import com.yandex.passport.internal.ui.bouncer.BouncerChallengeWrapper
import com.yandex.passport.internal.ui.bouncer.BouncerMasterChooserWrapper
import com.yandex.passport.internal.ui.bouncer.BouncerRendererContent
import com.yandex.passport.internal.ui.bouncer.BouncerSlothWrapper
import com.yandex.passport.internal.ui.bouncer.PassportErrorScreenWrapper
import com.yandex.passport.internal.ui.bouncer.ProgressScreenWrapper
import com.yandex.passport.internal.ui.bouncer.RendererComponent
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionContent
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutContent
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.AvatarBlock
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.call.CallConfirmViewModel
import com.yandex.passport.internal.ui.sloth.webcard.CardContainer
import com.yandex.passport.internal.ui.sloth.webcard.WebCardDisplayProperties
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultMethodsBinding
import com.yandex.pay.core.widgets.payments.BasePaymentView
import com.yandex.payment.divkit.bind.view.DKCardInputViewImpl
import com.yandex.payment.sdk.core.data.BankAppInfo
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.CardInputMode
import com.yandex.payment.sdk.ui.convertToScenario
import com.yandex.payment.sdk.ui.payment.sbp.SbpViewModel
import com.yandex.util.Icons
import com.yandex.util.findChildViewById
import com.yandex.util.NoCameraPermissionScreen
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import dagger.internal.Providers
import flex.utils.android.QrCodeBadge
import kotlinx.coroutines.flow.Flow
import ru.yandex.searchlib.InstallManager
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * classId is read on every invoke to choose the body; first and second are the values captured for
 * that body, and their expected types differ per case, so they stay Any? and are cast inside each
 * branch.
 */
class PopupProviderLambda0(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Same as the primary constructor with the arguments reordered; the third Int is accepted and
     * ignored.
     */
    constructor(first: Any?, second: Any?, unused: Int, classId: Int) : this(classId, first, second)

    /**
     * p1 and p2 are the call-time arguments: two Popup values for the comparator, a Composer and a
     * changed-flag Int for the composable cases, and other pairs where noted; the result is an
     * Int, Unit, a binding or null depending on the case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // Orders popups by priority, then by origin, then by their position in the queue.
                val InstallManager_this = first as InstallManager
                val InstallManager_byDisposable = second as LinkedHashMap<*, *>
                val p1 = p1 as Popup
                val p2 = p2 as Popup
                
                // Higher priority sorts first because the compareTo result is negated: with p1 at
                // 5 and p2 at 3 the comparison gives 1, negated to -1, so p1 goes ahead of p2.
                val p1Priority = InstallManager_this.getPopupPriority(p1)
                // Read once here; its iteration order supplies the queue position used for the
                // final tie-break between popups whose origin has ordinal 0.
                val currentlyShownPopups = InstallManager_this.mExecutor as LinkedHashSet<*>
                val p2ServerPriority = InstallManager_this.getPopupPriority(p2)
                val comparePriority = -p1Priority.compareTo(p2ServerPriority)
                if (comparePriority != 0) {
                    return comparePriority
                }
                
                // Only origin ordinals 0 and 1 are ranked; any other ordinal calls m() and makes
                // the whole comparison return null instead of an Int.
                val p1ExternalPriority = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p1.origin)) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                // Same mapping for p2, with the same null result for any other ordinal.
                val p2ExternalPriority = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p2.origin)) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                // Negated like the priority step, so an origin with ordinal 1 sorts before one
                // with ordinal 0 when priorities tie.
                val compareOrigin = -p1ExternalPriority.compareTo(p2ExternalPriority)
                if (compareOrigin != 0) {
                    return compareOrigin
                }
                
                DBUtilApp.assertsAreIgnored()
                // Reached only when both origins share an ordinal, so p1's origin decides which
                // tie-break applies to the pair.
                return when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p1.origin)) {
                    // Position by id in the set: an id absent from it gets index -1 and therefore
                    // sorts before every id that is present.
                    0 -> currentlyShownPopups.indexOf(p1.id).compareTo(currentlyShownPopups.indexOf(p2.id))
                    // Both popups need an entry in the map; a missing entry is null and the cast
                    // to Number fails. A smaller stored number sorts first.
                    1 -> (InstallManager_byDisposable[p1] as Number).toInt().compareTo((InstallManager_byDisposable[p2] as Number).toInt())
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            1 -> {
                val popupViewModel = first as AutofillProblemPickerViewModelProvider
                val closeModal = second as Lazy<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Compose skip check: the low bit of changed is passed as the force flag, and the
                // body may be skipped only when the two lowest bits equal 2, e.g. changed 2 makes
                // the second argument false while 1 or 3 make it true.
                if (composerImpl.shouldExecute(changed and 0b0001, (changed and 0b0011) != 2)) {
                    // The view model is fetched from the provider on every executed pass; it is
                    // not stored in the composition.
                    val viewModel = popupViewModel.get()
                    // The close callback is remembered in the composition and rebuilt only when
                    // closeModal is a different instance or nothing is stored yet, so the screen
                    // receives the same callback object across recompositions.
                    val changedInstance = composerImpl.changedInstance(closeModal)
                    var onClose = composerImpl.rememberedValue()
                    if (changedInstance || onClose == Composer.Empty) {
                        onClose = `AliceQuarkSdkImpl$$ExternalSyntheticLambda0`(closeModal, 2)
                        composerImpl.updateRememberedValue(onClose)
                    }
                    AutofillProblemPickerScreen(viewModel, onClose as Function0<Unit>, composerImpl, 0)
                } else {
                    // Skipping leaves the content this group emitted earlier in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val popupViewModel = first as AutofillProblemPickerViewModel
                val closeModal = second as () -> Unit
                val composer = p1 as Composer
                // The input 0b01 sets the lowest bit, the same bit that case 1 passes to
                // shouldExecute as its force argument; most composable cases below pass this
                // value.
                AutofillProblemPickerScreen(popupViewModel, closeModal, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            3 -> {
                val mediaControl = first as GlagolMediaControlModel
                val closeModal = second as () -> Unit
                val composer = p1 as Composer
                RoomApp.MediaControlBottomSheet(mediaControl, closeModal, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            4 -> {
                val modifier = first as Modifier
                val mediaControl = second as GlagolMediaControlModel
                val composer = p1 as Composer
                // 0b0111 sets the three lowest bits rather than only the lowest one; case 12
                // passes the same value.
                MediaControlContent(modifier, mediaControl, composer, AnchoredGroupPathApp.updateChangedFlags(0b0111))
                return Unit
            }
            5 -> {
                val modifier = first as Modifier
                val s = second as Connected
                val composer = p1 as Composer
                LongMath.ConnectedScreen(modifier, s, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            6 -> {
                val state = first as QrMultipleUiState.Loading
                val onEvent = second as (Any?) -> Unit
                val composer = p1 as Composer
                ImagesLogger.LoadingScreen(state, onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            7 -> {
                val state = first as QrMultipleUiState.PermissionsRequired
                val onEvent = second as (Any?) -> Unit
                val composer = p1 as Composer
                // The screen is wrapped in a composable lambda and invoked through its
                // Function2<Composer, Int, Unit> form, so the composer and flags are passed by
                // hand rather than through a composable call site.
                val body: @Composable () -> Unit = { NoCameraPermissionScreen(state, onEvent) }
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Composer, Int, Unit>)(composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            8 -> {
                val viewModel = first as QrMultipleViewModel
                val state = second as QrMultipleUiState.ScanQr
                val composer = p1 as Composer
                ScanQrScreen(viewModel, state, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            9 -> {
                val modifier = first as Modifier
                val message = second as Flow<String>
                val composer = p1 as Composer
                Hooks.ErrorToast(modifier, message, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            10 -> {
                val state = first as QrMultipleUiState.ScanQr.ManualDialog
                val viewModel = second as QrMultipleViewModel
                val composer = p1 as Composer
                Operation.State.ManualDialog(state, viewModel, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            11 -> {
                val qrCode = first as QrCodeData
                val onEvent = second as (Any?) -> Unit
                val composer = p1 as Composer
                QrCodeBadge(qrCode, onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            12 -> {
                val rect = first as Rect
                val orientationChangedFlow = second as Flow<Unit>
                val composer = p1 as Composer
                DecodeUtils.ViewfinderView(rect, orientationChangedFlow, composer, AnchoredGroupPathApp.updateChangedFlags(0b0111))
                return Unit
            }
            13 -> {
                val state = first as IslandBottomBarViewState
                val modifier = second as Modifier
                val composer = p1 as Composer
                val changed = AnchoredGroupPathApp.updateChangedFlags(0b01)
                IslandBottomBarView(state, modifier, composer, changed)
                return Unit
            }
            14 -> {
                val effectsController = first as Flow<Any?>
                val onEffect = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = AnchoredGroupPathApp.updateChangedFlags(0b01)
                CollectEffects(effectsController, onEffect, composer, changed)
                return Unit
            }
            15 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState
                val composer = p1 as Composer
                // Cases 15 to 23 share one shape: the same RendererComponent paired with one
                // BouncerUiState subtype, routed to the composable for that state, so the second
                // value must be exactly the subtype the case casts to.
                BouncerRendererContent(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            16 -> {
                val component = first as RendererComponent
                val state = second as BouncerUiState.Error
                val composer = p1 as Composer
                PassportErrorScreenWrapper(component, state, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            17 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.Loading
                val composer = p1 as Composer
                ProgressScreenWrapper(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            18 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.ChooseMaster
                val composer = p1 as Composer
                BouncerMasterChooserWrapper(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            19 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.Challenge
                val composer = p1 as Composer
                BouncerChallengeWrapper(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            20 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.Sloth
                val composer = p1 as Composer
                BouncerSlothWrapper(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            21 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.Fallback
                val composer = p1 as Composer
                Providers.FallbackContent(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            22 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.WaitConnection
                val composer = p1 as Composer
                WaitConnectionContent(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            23 -> {
                val component = first as RendererComponent
                val uiState = second as BouncerUiState.Roundabout
                val composer = p1 as Composer
                RoundaboutContent(component, uiState, composer, AnchoredGroupPathApp.updateChangedFlags(0b01))
                return Unit
            }
            24 -> {
                val avatarUrls = first as List<String>
                val modifier = second as Modifier
                val composer = p1 as Composer
                // 49 is 0b110001: the lowest bit as in the other cases plus two higher bits; case
                // 26 passes the same value.
                AvatarBlock(avatarUrls, modifier, composer, AnchoredGroupPathApp.updateChangedFlags(49))
                return Unit
            }
            25 -> {
                val viewModel = first as CallConfirmViewModel
                val router = second as DomikRouter
                val regTrack = p1 as RegTrack
                val result = p2 as DomikResult
                // Here p1 is the registration track and p2 the result. Screen success is reported
                // on the view model's reporter, then the unsubscribe status event on the router's
                // reporter, and the result is posted last, so both reports are issued before
                // resultData changes.
                viewModel.statefulReporter.reportScreenSuccess(CallConfirm.successPhonishAuth)
                val statefulReporter = router.statefulReporter
                val unsubscribeMailing = regTrack.unsubscribeMailing
                // The event is tied to whatever screen the router's reporter holds as current at
                // this moment.
                val currentScreen = statefulReporter.currentScreen
                val analyticStatus = `ModernAccount$$ExternalSyntheticOutline0`.getAnalyticStatus(unsubscribeMailing)
                statefulReporter.reportEvent(mapOf(Pair("unsubscribe_from_maillists", analyticStatus)), currentScreen, 15)
                router.commonViewModel.resultData.postValue(result)
                
                return Unit
            }
            26 -> {
                val properties = first as WebCardDisplayProperties
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                CardContainer(properties, content, composer, AnchoredGroupPathApp.updateChangedFlags(49))
                return Unit
            }
            27 -> {
                val context = first as (Any?) -> Unit
                val sbpTokenClickListener = second as (Any?) -> Unit
                val parent = p1 as LayoutInflater
                // root may be null; it is passed to inflate with attachToRoot false, so it only
                // supplies layout parameters and the inflated view is not added to it.
                val root = p2 as ViewGroup?
                val viewRoot = parent.inflate(R.layout.ypay_item_payment_default_methods, root, false)
                
                // The binding needs this child; it is looked up by id inside the freshly inflated
                // view.
                val ypayBasePaymentMethods = findChildViewById(R.id.ypay_base_payment_methods, viewRoot) as BasePaymentView?
                val binding: YpayItemPaymentDefaultMethodsBinding?
                if (ypayBasePaymentMethods == null) {
                    // When the child is missing, its resource name goes into the message, m$1 is
                    // called with that message and the case returns null instead of a binding.
                    val missingId = viewRoot.resources.getResourceName(R.id.ypay_base_payment_methods)
                    `mx$$ExternalSyntheticLambda0`.`m$1`("Missing required view with ID: " + missingId)
                    binding = null
                } else {
                    // The inflated root is cast to FrameLayout, so the layout's top view must be
                    // one. first becomes the card click action and second the SBP token click
                    // action on the payment view.
                    binding = YpayItemPaymentDefaultMethodsBinding(viewRoot as FrameLayout, ypayBasePaymentMethods)
                    ypayBasePaymentMethods.onCardClickAction = context
                    ypayBasePaymentMethods.onSbpTokenClickAction = sbpTokenClickListener
                }
                return binding
            }
            28 -> {
                val cardInputView = first as DKCardInputViewImpl
                val effectiveState = second as ((CardInput.State) -> Unit)?
                val previousState = p1 as CardInput.State
                val currentUIState = p2 as CardInput.State
                // The CVV-shown event is reported only in PayAndBind mode and only on the step
                // from CARD_NUMBER_VALID to CARD_DETAILS; the same step in another mode, or any
                // other step, reports nothing.
                if (cardInputView.cardInputMode == CardInputMode.PayAndBind && currentUIState != previousState && currentUIState == CardInput.State.CARD_DETAILS && previousState == CardInput.State.CARD_NUMBER_VALID) {
                    (cardInputView.eventReporter as Analytics).reportEvent(CardField.newCardCvvShown(convertToScenario(cardInputView.mode)))
                }
                // Both listeners are optional and are called with the new state on every change,
                // after the analytics check.
                cardInputView.fragmentStateListener?.invoke(currentUIState)
                effectiveState?.invoke(currentUIState)
                return Unit
            }
            else -> {
                // Reached for every classId not matched above, including negative ones. Here uri
                // holds the BankAppInfo and bank holds the Uri.
                val viewModel = first as SbpViewModel
                val uri = second as BankAppInfo
                val bank = p1 as Uri
                val packageName = p2 as String
                val appInfo = uri
                
                // The Uri and package name are stored on the view model before openBankApp is
                // called, so they are already set while it runs.
                viewModel.sbpProcessingInfo = Pair(bank, packageName)
                viewModel.openBankApp(appInfo, bank, packageName)
                return Unit
            }
        }
    }
}
