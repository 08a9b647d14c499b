/*
 * Runs one of 29 unrelated two-argument behaviours, or a fallback, chosen by the integer fixed at
 * construction, and casts the captured object and both arguments to whatever that behaviour
 * expects. The behaviours take a few shapes. Some are composable bodies that receive a Composer
 * and an Int changed mask. Some are UI event handlers that update view models, fragments, views or
 * native bridges. Some are reducers that take a (state, action) pair and return a state paired
 * with zero or more effects. Both fields are fixed at construction, so every call on one instance
 * runs the same branch, and callers must pass exactly the argument types that branch casts to or a
 * ClassCastException is thrown.
 */
package com.yandex.lib.islandbottombar

import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$DismissFail`
import com.yandex.browser.ytp.ui.`YtpPopups$Client`
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$ShowFail`
import com.yandex.browser.videotranslate.`VideoTranslationController$SubtitlesLanguageInfo`
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$DismissSuccess`
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$ShowSuccess`
import J.N
import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.navigation.arguments.toNavArg
import androidx.room.RoomApp
import coil.util._Collections
import coil.util._FileSystems
import com.evraro.cookies.asFlow
import com.yandex.alice.io.`IOSdk$launch$1`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl` as YazekaBetaModeFragmentComponentImpl
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.smartcamera.taptosearch.TapToSearchActivity
import com.yandex.browser.smartcamera.taptosearch.TapToSearchBottomSheet
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.grid.TabGridDropController
import com.yandex.browser.tablist.view.grid.TabsGridAdapter
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.configurator.subtitles.SelectSubtitlesLanguageFragment
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesLanguageData
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeFragment
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistFragment
import com.yandex.browser.ytp.ui.YtpPopups
import com.yandex.chatlist.UtilsKt
import com.yandex.div.data.Variable
import com.yandex.imagesearch.qr.ui.`QrResultViewController$$ExternalSyntheticLambda5`
import com.yandex.io.`JniAliceCapability$$ExternalSyntheticLambda0`
import com.yandex.music.view.ClickHandler
import com.yandex.passport.data.models.PhoneConfirmationResult
import com.yandex.passport.internal.analytics.DomikScreenSuccessMessages
import com.yandex.passport.internal.ui.base.ShowFragmentInfo
import com.yandex.passport.internal.ui.bouncer.RendererComponent
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountContent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsViewModel
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import com.yandex.passport.internal.ui.router.GlobalRouterBackground
import com.yandex.passport.internal.ui.router.GlobalRouterScreen
import com.yandex.passport.sloth.ui.`SlothSlab$performBind$2$4`
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultAddMethodBinding
import com.yandex.pay.base.presentation.features.payment.`BasePaymentFragment$$ExternalSyntheticLambda1`
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.mvi.components.`YPayStore$1$1`
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.widgets.CashbackBadgeView
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessFragment
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.alice.impl.`AliceImpl$1`
import com.yandex.searchapp.authenticator.activity.AuthenticatorActivity
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.controller.tca.Action as TcaAction
import com.yandex.smartcam.screen.controller.tca.DivProFeature
import com.yandex.smartcam.screen.controller.tca.`DivProFeature$reducer$1$1`
import com.yandex.smartcam.screen.controller.tca.TcaScreenController
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import com.yandex.smartcam.screen.gallery.promo.GalleryPromoBottomSheet
import com.yandex.smartcam.screen.gallery.promo.GalleryPromoController
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.camera.tracking.`TrackerFeature$reducer$1$4`
import com.yandex.smartcamera.compose.e2e.dialog.DialogLayout
import com.yandex.smartcamera.homework.`HomeworkModeFacade$15`
import com.yandex.smartcamera.multimodal.arch.`AnalyticsFeature$actionReducer$1$1`
import com.yandex.smartcamera.multimodal.arch.`AnalyticsFeature$actionReducer$1$19`
import com.yandex.smartcamera.multimodal.arch.`AnalyticsFeature$actionReducer$1$3`
import com.yandex.smartcamera.multimodal.arch.`AnalyticsFeature$actionReducer$1$4`
import com.yandex.smartcamera.multimodal.arch.`AnalyticsFeature$actionReducer$1$7`
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.`EffectCancellationKt$cancel$1`
import com.yandex.smartcamera.multiplatform.arch.`SwitchStore$3`
import com.yandex.smartcamera.screen.common.gallery.GalleryImage
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.smartcamera.search2.freeze.text.`TextFeature$reduce$2`
import com.yandex.util.findChildViewById
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import io.ktor.events.Events
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.flow.SafeFlow
import ru.yandex.json.BaseHomeParser
import yads.`MissingValue$$ExternalSyntheticLambda0`
import yads.SuspendEffectLambda
import yads.`WhenMismatch$$ExternalSyntheticLambda0`

/**
 * Shared two-argument callback; `$r8$classId` selects which behaviour runs for the captured object.
 */
class IslandBottomBarLambda : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction: values 0 through 28 each select a named branch in invoke, and every
     * other value, negatives included, falls to the final else branch that reduces
     * attachment-dialog state.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * The single captured object every branch reads. Its required runtime type depends on the id:
     * branch 0 casts it to IslandBottomBarTheme and branch 13 to ClickHandler, so a
     * mismatched id and object fail with ClassCastException on the first invoke, not at
     * construction.
     */
    @JvmField
    val `f$1`: Any?

    constructor(captured: Any?, classId: Int) {
        // Both fields are vals assigned exactly once here, so an instance never changes and can be
        // invoked repeatedly with the same branch each time.
        `$r8$classId` = classId
        `f$1` = captured
    }

    constructor(captured: Any?, unusedId: Int, classId: Int) {
        `$r8$classId` = classId
        `f$1` = captured
    }

    /**
     * Pins the id to 2 and stores only the activity. Branch 2 calls
     * MusicBarSwitchFactoryImpl.openBrowser statically, so the factory argument is not kept.
     */
    constructor(factory: MusicBarSwitchFactoryImpl, activity: BroAliceActivity) {
        `$r8$classId` = 2
        `f$1` = activity
    }

    /**
     * The unchecked casts are the remembered callbacks in branch 1, cast to function types whose
     * parameters are erased at runtime and so cannot be verified there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once into a local so every branch works from the same captured reference.
        val captured = `f$1`
        // The when is the whole body and its value is the return value. Most branches yield Unit,
        // reducers return their state-with-effects result, branch 9 returns what requestFocus
        // returns, branch 12 the new subscription, branch 18 the binding and branch 24 an Int.
        return when (`$r8$classId`) {
            0 -> {
                // Re-enters AnimatedSelectionHighlight with the captured theme. The second
                // argument is never read, and the mask passed on is updateChangedFlags(1) rather
                // than the caller's Int.
                val theme = captured as IslandBottomBarTheme
                val composer = first as Composer
                AnimatedSelectionHighlight(theme, composer, AnchoredGroupPathApp.updateChangedFlags(1))
                Unit
            }
            1 -> {
                val activity = captured as TapToSearchActivity
                val composer = first as Composer
                // Skips the whole group when the low two bits of the changed mask equal 2 and the
                // composer reports it may skip. For example, a mask of 6 gives 6 and 3 = 2, so
                // such a recomposition returns early without building the sheet.
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val controller = activity.controller
                // The close callback lives in a composition slot and is rebuilt only when the
                // controller instance differs from the last one seen or the slot is still
                // Composer.Empty, so the sheet receives the same function reference across
                // recompositions.
                val closeChanged = composer.changedInstance(controller)
                var onCloseClicked: Any? = composer.rememberedValue()
                if (closeChanged || onCloseClicked === Composer.Empty) {
                    onCloseClicked = controller::onBsCloseButtonClicked
                    composer.updateRememberedValue(onCloseClicked)
                }
                // A second slot holds the dismiss callback. Each rememberedValue call consumes the
                // next slot, so the close read and the dismiss read must stay in this order from
                // one composition to the next, or each would receive the other's stored value.
                val dismissController = activity.controller
                val dismissChanged = composer.changedInstance(dismissController)
                var onDismissed: Any? = composer.rememberedValue()
                if (dismissChanged || onDismissed === Composer.Empty) {
                    onDismissed = dismissController::onBsDismissed
                    composer.updateRememberedValue(onDismissed)
                }
                // Gets the two remembered callbacks. The dismiss callback takes a Boolean,
                // matching onBsDismissed's parameter.
                TapToSearchBottomSheet(
                    onCloseClicked as Function0<Unit>,
                    onDismissed as Function1<Boolean, Unit>,
                    null,
                    composer,
                    0
                )
                Unit
            }
            2 -> {
                // Forwards the UUID and Uri arguments, in that order, together with the captured
                // activity to the static opener.
                MusicBarSwitchFactoryImpl.openBrowser(captured as BroAliceActivity, first as UUID, second as Uri)
                Unit
            }
            3 -> {
                val parser = captured as BaseHomeParser
                val fromPosition = first as Int
                val toPosition = second as Int
                // A -1 on either side means no merge happens and the branch just returns Unit. For
                // example, (3, -1) leaves the drop controller and adapter untouched, while (3, 5)
                // clears hover state and calls mergeFolderItems(3, 5).
                if (fromPosition != -1 && toPosition != -1) {
                    // The hover target must get onHoverOut before the references are cleared,
                    // because afterwards there is no holder left to notify. Both target and source
                    // are nulled, so the next drag starts with no stale holders.
                    val controller = (parser.mBlockParser as Optional<*>).get() as TabGridDropController
                    controller.dropTargetHolder?.onHoverOut()
                    controller.dropTargetHolder = null
                    controller.sourceHolder = null
                    (((parser.mMordaBrokenCardsInventory as Optional<*>).get() as Lazy<*>).get() as TabsGridWithFoldersAdapter)
                        .mergeFolderItems(fromPosition, toPosition)
                    // After the merge, the view of the currently selected holder, if there is one,
                    // is removed from the recycler's layout manager. Nothing is removed when no
                    // holder is selected or the recycler has no layout manager.
                    val selectedViewHolder = ((parser.mRequestUri as com.yandex.yatagan.Lazy<*>).get() as TabsGridAdapter).selectedViewHolder
                    if (selectedViewHolder != null) {
                        (parser.mHomeCardFactory as TabListRecyclerView).layoutManager?.removeView(selectedViewHolder.itemView)
                    }
                }
                Unit
            }
            4 -> {
                // Runs the stored callback once with false and then clears the field, so a second
                // invocation finds null and does nothing. Both arguments are ignored.
                val listener = captured as `PipVideoOverlayHolderImpl$1`
                val callback = listener.`this$0` as `QrResultViewController$$ExternalSyntheticLambda5`?
                callback?.run(false)
                listener.`this$0` = null
                Unit
            }
            5 -> {
                // Applies a chosen subtitle language: the first argument is its list position and
                // the second its data.
                val fragment = captured as SelectSubtitlesLanguageFragment
                val position = first as Int
                val data = second as SubtitlesLanguageData
                val viewModel = fragment.viewModel
                val isHighlightAvailable = data.isHighlightAvailable
                viewModel.config
                viewModel.config
                val mutableCurrentLanguage = viewModel.mutableCurrentLanguage
                // The !! throws if no current language has been set yet. When the chosen data
                // equals the current value, no native call is made and the only effect is the pop
                // at the end.
                if (mutableCurrentLanguage.value!! != data) {
                    mutableCurrentLanguage.value = data
                    val delegate = viewModel.delegate
                    val controllerDelegate = delegate.mControllerDelegate
                    val mediaPlayerId = delegate.mMediaPlayerId
                    // The selection and its position are recorded before any native calls, so the
                    // delegate's last-known language already matches what the native side is about
                    // to be sent.
                    delegate.mLastSubtitlesLanguageInfo = `VideoTranslationController$SubtitlesLanguageInfo`(data, position)
                    // Highlight is turned off when it is on but the new language cannot support
                    // it, and the restore flag remembers that it was on. For example, enabled plus
                    // an unsupported language sets enabled=false and restore=true and sends false
                    // to the native side.
                    if (delegate.mIsSubtitlesHighlightEnabled && !isHighlightAvailable) {
                        delegate.mIsSubtitlesHighlightEnabled = false
                        delegate.mShouldRestoreSubtitlesHighlightEnabled = true
                        val bridge = controllerDelegate.mVideoTranslationControllerBridge
                        N.MibgIrRh(
                            bridge.mNativeVideoTranslationController,
                            bridge,
                            mediaPlayerId.renderFrameHost,
                            mediaPlayerId.framePlayerId,
                            false
                        )
                    }
                    // The reverse step: highlight that was switched off only because of an earlier
                    // language is turned back on once a supporting language is picked, and the
                    // flag is cleared. The first step needs !isHighlightAvailable and this one
                    // needs isHighlightAvailable, so the two never both run in one call.
                    if (delegate.mShouldRestoreSubtitlesHighlightEnabled && isHighlightAvailable) {
                        delegate.mIsSubtitlesHighlightEnabled = true
                        delegate.mShouldRestoreSubtitlesHighlightEnabled = false
                        val currentPlayerId = delegate.mMediaPlayerId
                        val bridge = controllerDelegate.mVideoTranslationControllerBridge
                        N.MibgIrRh(
                            bridge.mNativeVideoTranslationController,
                            bridge,
                            currentPlayerId.renderFrameHost,
                            currentPlayerId.framePlayerId,
                            true
                        )
                    }
                    // The language switch is always sent after any highlight change. It passes the
                    // list position, not the language data, and reads the player id from the
                    // delegate again.
                    val currentPlayerId = delegate.mMediaPlayerId
                    val bridge = controllerDelegate.mVideoTranslationControllerBridge
                    N.MLiwnd0m(
                        bridge.mNativeVideoTranslationController,
                        bridge,
                        currentPlayerId.renderFrameHost,
                        currentPlayerId.framePlayerId,
                        position
                    )
                }
                // Popped on both paths, so picking the already-current language still closes the
                // picker.
                fragment.parentFragmentManager.popBackStack()
                Unit
            }
            6 -> {
                val fragment = captured as YazekaBetaModeAccessCodeFragment
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dark-theme flag is collected as state from the dark-theme source and
                    // seeded with its current isEnabled value, so the first composition has a
                    // value before the flow emits.
                    val isDarkTheme = AnchoredGroupPathApp.collectAsState(
                        asFlow(
                            (fragment.component as YazekaBetaModeFragmentComponentImpl)
                                .mYazekaBrowserMainActivityComponent.accessDarkTheme()
                        ),
                        (fragment.component as YazekaBetaModeFragmentComponentImpl)
                            .mYazekaBrowserMainActivityComponent.accessDarkTheme().isEnabled(),
                        null,
                        composer,
                        0,
                        2
                    )
                    // UI state comes from the fragment's view model. It and the fragment are
                    // captured into a remembered composable lambda that the theme wrapper renders
                    // as its content.
                    val uiState = AnchoredGroupPathApp.collectAsState(fragment.viewModel.state, composer, 0)
                    // Branches 6 and 7 differ only in the fragment type, the key given to
                    // rememberComposableLambda and the first argument of the inner lambda. Changes
                    // to the theme or state wiring need to be made in both.
                    RoomApp.YazekaBetaModeTheme(
                        isDarkTheme.value as Boolean,
                        Thread_jvmAppKt.rememberComposableLambda(
                            -1744283167,
                            composer,
                            `ComposerKt$$ExternalSyntheticLambda0`(23, fragment, uiState)
                        ),
                        composer,
                        48
                    )
                }
                Unit
            }
            7 -> {
                // Same pipeline as branch 6 for the waitlist fragment, with the same skip rule on
                // the changed mask.
                val fragment = captured as YazekaBetaModeJoinWaitlistFragment
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isDarkTheme = AnchoredGroupPathApp.collectAsState(
                        asFlow(
                            (fragment.component as YazekaBetaModeFragmentComponentImpl)
                                .mYazekaBrowserMainActivityComponent.accessDarkTheme()
                        ),
                        (fragment.component as YazekaBetaModeFragmentComponentImpl)
                            .mYazekaBrowserMainActivityComponent.accessDarkTheme().isEnabled(),
                        null,
                        composer,
                        0,
                        2
                    )
                    val uiState = AnchoredGroupPathApp.collectAsState(fragment.viewModel.state, composer, 0)
                    RoomApp.YazekaBetaModeTheme(
                        isDarkTheme.value as Boolean,
                        Thread_jvmAppKt.rememberComposableLambda(
                            2072367137,
                            composer,
                            `ComposerKt$$ExternalSyntheticLambda0`(24, fragment, uiState)
                        ),
                        composer,
                        48
                    )
                }
                Unit
            }
            8 -> {
                // Both arguments are ignored. The captured handler's nucErrorHandler, cast to
                // `YtpPopups$Client`, is told to finish.
                val handler = captured as NucErrorHandlerImpl
                (handler.nucErrorHandler as `YtpPopups$Client`).finish()
                Unit
            }
            // Passes the two Floats to requestFocus in argument order and returns its result
            // rather than Unit.
            9 -> (captured as FlagsLogger).requestFocus(first as Float, second as Float)
            // Writes the first Float into the captured float state. The second argument is
            // ignored.
            10 -> {
                (captured as SnapshotMutableFloatStateImpl).floatValue = first as Float
                Unit
            }
            11 -> {
                val variable = captured as Variable
                val count = first as Int
                val limit = second as Int
                // A missing or non-Boolean stored value counts as false. The new value is true
                // only for a positive count that either exceeds the limit or was already true.
                val current = variable.getValue() as? Boolean ?: false
                // Stored in string form. For example, (5, 3) gives "true", (2, 3) keeps the
                // previous value, and (0, anything) gives "false".
                variable.set((count > 0 && (count > limit || current)).toString())
                Unit
            }
            // Kind 12 (the messenger unread-count subscription) cut: no file creates it, and its
            // UnreadCountController is in no file.
            13 -> {
                val handler = captured as ClickHandler
                val key = first as String
                val list = second as List<*>
                when (key) {
                    "*" -> handler.onClick
                    else -> (handler.onPause as HashMap<*, *>)[key] as Int?
                }
                val iterator = list.iterator()
                if (iterator.hasNext()) {
                    throw `TLocalIoTSource$$ExternalSyntheticOutline0`.m(iterator)
                }
                val collected = ArrayList<Any?>()
                val collectedIterator = collected.iterator()
                if (!collectedIterator.hasNext()) {
                    Unit
                } else {
                    if (collectedIterator.next() == null) {
                        throw NullPointerException()
                    }
                    `MissingValue$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
            14 -> {
                // Same shape as branch 0: the content is rendered with the captured component, and
                // the caller's Int is not read.
                val component = captured as RendererComponent
                WrongAccountContent(component, first as Composer, AnchoredGroupPathApp.updateChangedFlags(1))
                Unit
            }
            15 -> {
                val model = captured as BaseSmsViewModel
                // The first argument is ignored, and the confirmation result is posted to the view
                // model's sending-result event.
                model.smsCodeSendingResultEvent.postValue(second as PhoneConfirmationResult)
                Unit
            }
            16 -> {
                val model = captured as ReloginViewModel
                val track = first as AuthTrack
                val result = second as PhoneConfirmationResult
                // Success is reported before the screen change is posted, so the report does not
                // depend on the fragment event being handled.
                model.statefulReporter.reportScreenSuccess(DomikScreenSuccessMessages.Relogin.smsSendingSuccess)
                // The fragment-building lambda captures both the track and the confirmation
                // result, so the next screen is built from them when the event is handled.
                model.authRouter.commonViewModel.showFragmentEvent.postValue(
                    ShowFragmentInfo(
                        `JniAliceCapability$$ExternalSyntheticLambda0`(13, track, result),
                        "com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment",
                        false,
                        2
                    )
                )
                Unit
            }
            17 -> {
                // Same shape as branch 0, rendering the router screen for the captured background.
                val background = captured as GlobalRouterBackground
                GlobalRouterScreen(background, first as Composer, AnchoredGroupPathApp.updateChangedFlags(1))
                Unit
            }
            18 -> {
                val owner = captured as `SlothSlab$performBind$2$4`
                // Inflated with attachToRoot set to false, so the parent supplies only layout
                // parameters and the view is not added to it here.
                val view = (first as LayoutInflater)
                    .inflate(R.layout.ypay_item_payment_default_add_method, second as ViewGroup, false)
                // missingId is advanced before each lookup, so when any lookup returns null it
                // names the first absent child. For example, a layout without the add-card logo
                // reports ypayAddNewCardLogo even though later views were never checked.
                var missingId = R.id.ypayAddNewCardBadgeCashback
                val addCardBadge = findChildViewById(R.id.ypayAddNewCardBadgeCashback, view) as CashbackBadgeView?
                if (addCardBadge != null) {
                    missingId = R.id.ypayAddNewCardLogo
                    if ((findChildViewById(R.id.ypayAddNewCardLogo, view) as ImageView?) != null) {
                        missingId = R.id.ypayAddNewCardRadioState
                        val addCardRadio = findChildViewById(R.id.ypayAddNewCardRadioState, view) as ImageView?
                        if (addCardRadio != null) {
                            missingId = R.id.ypayAddNewCardTitle
                            if ((findChildViewById(R.id.ypayAddNewCardTitle, view) as TextView?) != null) {
                                missingId = R.id.ypayContainerAddCard
                                val addCardContainer = findChildViewById(R.id.ypayContainerAddCard, view) as ConstraintLayout?
                                if (addCardContainer != null) {
                                    missingId = R.id.ypayContainerNewPaymentToken
                                    val newTokenContainer =
                                        findChildViewById(R.id.ypayContainerNewPaymentToken, view) as ConstraintLayout?
                                    if (newTokenContainer != null) {
                                        missingId = R.id.ypayDividerAddPaymentMethod
                                        val divider: View? = findChildViewById(R.id.ypayDividerAddPaymentMethod, view)
                                        if (divider != null) {
                                            missingId = R.id.ypayNewPaymentTokenBadgeCashback
                                            val newTokenBadge =
                                                findChildViewById(R.id.ypayNewPaymentTokenBadgeCashback, view) as CashbackBadgeView?
                                            if (newTokenBadge != null) {
                                                missingId = R.id.ypayNewPaymentTokenLogo
                                                if ((findChildViewById(R.id.ypayNewPaymentTokenLogo, view) as ImageView?) != null) {
                                                    missingId = R.id.ypayNewPaymentTokenRadio
                                                    val newTokenRadio =
                                                        findChildViewById(R.id.ypayNewPaymentTokenRadio, view) as ImageView?
                                                    if (newTokenRadio != null) {
                                                        missingId = R.id.ypayNewPaymentTokenSubtitle
                                                        if ((findChildViewById(R.id.ypayNewPaymentTokenSubtitle, view) as TextView?) != null) {
                                                            missingId = R.id.ypayNewPaymentTokenTitle
                                                            if ((findChildViewById(R.id.ypayNewPaymentTokenTitle, view) as TextView?) != null) {
                                                                // Only the views the binding stores are passed. The
                                                                // logos, titles and subtitle are checked for
                                                                // presence but not kept.
                                                                val binding = YpayItemPaymentDefaultAddMethodBinding(
                                                                    view as LinearLayout,
                                                                    addCardBadge,
                                                                    addCardRadio,
                                                                    addCardContainer,
                                                                    newTokenContainer,
                                                                    divider,
                                                                    newTokenBadge,
                                                                    newTokenRadio
                                                                )
                                                                // Only the add-card container gets a click listener,
                                                                // bound to the captured owner.
                                                                addCardContainer.setOnClickListener(
                                                                    `IslandBottomBarLambda$AddCardClickListener`(owner)
                                                                )
                                                                // Returns the binding straight from invoke, so the
                                                                // error path below is reached only when some lookup
                                                                // failed.
                                                                return binding
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message carries getResourceName of the failing id, which is the full
                // package:type/entry form, not the bare number. If this call returns, invoke
                // yields null.
                `MissingValue$$ExternalSyntheticLambda0`.`m$1`(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
                null
            }
            19 -> {
                val listener = captured as `BasePaymentFragment$$ExternalSyntheticLambda1`
                // The first argument is ignored. The listener runs only when the bundle holds a
                // result under BUNDLE_RESULT_KEY, so an empty or differently keyed bundle is
                // dropped without any call.
                val result = (second as Bundle).getParcelable<BottomSheetResult>("BUNDLE_RESULT_KEY")
                if (result != null) {
                    listener.invoke(result)
                }
                Unit
            }
            20 -> {
                val fragment = captured as PaymentResultSuccessFragment
                val banner = first as PaymentResultItem.Banner
                val context = second as Context
                val ordinal = banner.state.ordinal
                // Banner state ordinals 0, 1 and 2 take the view-model intent path in the else
                // branch. Any other ordinal tries to open an installed app instead.
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    val viewModel = fragment.viewModel
                    val packageManager = context.packageManager
                    // The .dev package is probed first and wins when both are installed. The
                    // release package is probed only when the .dev one is missing.
                    try {
                        // The PackageInfoFlags overload exists from API 33. Older devices use the
                        // int-flags overload with 0.
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.getPackageInfo("com.yandex.bank.dev", PackageManager.PackageInfoFlags.of(0))
                        } else {
                            packageManager.getPackageInfo("com.yandex.bank.dev", 0)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        try {
                            if (Build.VERSION.SDK_INT >= 33) {
                                packageManager.getPackageInfo("com.yandex.bank", PackageManager.PackageInfoFlags.of(0))
                            } else {
                                packageManager.getPackageInfo("com.yandex.bank", 0)
                            }
                        } catch (e1: PackageManager.NameNotFoundException) {
                            // Reached only when neither package is installed: the router opens the
                            // external-link destination with the fixed url argument, and nothing
                            // is launched.
                            val arg = "https://bank.example".toNavArg()
                            Command.`navToFlow$default`(
                                viewModel.router,
                                ExternalLinkDestination::class.java,
                                null,
                                null,
                                mapOf(Pair("url", arg)),
                                6
                            )
                            return Unit
                        }
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity, and in that case nothing starts.
                        val launchIntent = context.packageManager.getLaunchIntentForPackage("com.yandex.bank")
                        if (launchIntent != null) {
                            context.startActivity(launchIntent)
                        }
                        return Unit
                    }
                    val launchIntent = context.packageManager.getLaunchIntentForPackage("com.yandex.bank.dev")
                    if (launchIntent != null) {
                        context.startActivity(launchIntent)
                    }
                } else {
                    // Hands UtilsKt.intent a block that captures both the view model and the
                    // context.
                    val viewModel = fragment.viewModel
                    UtilsKt.intent(viewModel, `YPayStore$1$1`(viewModel, context, null, 18))
                }
                Unit
            }
            21 -> {
                val activity = captured as AuthenticatorActivity
                val composer = first as Composer
                // Same skip rule as branch 1, returning before the entry point is touched.
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Otherwise rendering is delegated to the entry point's composable with a changed
                // mask of 0.
                activity.entryPoint.composable.invoke(composer, 0)
                Unit
            }
            22 -> {
                val feature = captured as DivProFeature
                val state = first as DivProFeature.State
                val action = second as DivProFeature.Action
                // Each action maps to a new state plus at most one effect. Idle is the state
                // OnStart and failed loads reset to.
                val idle = DivProFeature.State.Idle
                // OnStart resets to Idle with an effect, and ReportCustomFullscreenShown keeps the
                // state with another effect. RequestFullscreen moves to Loading for that screen id
                // with a load effect that captures the action.
                if (action == DivProFeature.Action.OnStart) {
                    _FileSystems.withEffect(idle, `DivProFeature$reducer$1$1`(feature, null, 0))
                } else if (action == DivProFeature.Action.ReportCustomFullscreenShown) {
                    _FileSystems.withEffect(state, `DivProFeature$reducer$1$1`(feature, null, 1))
                } else if (action is DivProFeature.Action.RequestFullscreen) {
                    _FileSystems.withEffect(
                        DivProFeature.State.Loading(action.screenId),
                        `AliceImpl$1`(feature, action, null, 20)
                    )
                } else if (action is DivProFeature.Action.FullscreenLoadFinished) {
                    // A successful load keeps the current state and a failed one returns to Idle.
                    // For example, after RequestFullscreen(x) the state is Loading(x): success
                    // leaves it there until a status change arrives, and failure makes it Idle.
                    if (action.result.exceptionOrNull() == null) {
                        _FileSystems.withNoEffect(state)
                    } else {
                        _FileSystems.withNoEffect(idle)
                    }
                } else if (action is DivProFeature.Action.OnFullscreenStatusChanged) {
                    val screenResult = action.screenResult
                    // DismissSuccess returns to Idle and ShowSuccess moves to Showing with the
                    // shown screen's id. The two failure results keep the current state unchanged.
                    if (screenResult is `DivProScreenResult$DismissSuccess`) {
                        _FileSystems.withNoEffect(idle)
                    } else if (screenResult is `DivProScreenResult$ShowSuccess`) {
                        _FileSystems.withNoEffect(DivProFeature.State.Showing(screenResult.info.id))
                    } else if (screenResult !is `DivProScreenResult$DismissFail` && screenResult !is `DivProScreenResult$ShowFail`) {
                        `WhenMismatch$$ExternalSyntheticLambda0`.m()
                        null
                    } else {
                        _FileSystems.withNoEffect(state)
                    }
                } else {
                    `WhenMismatch$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
            23 -> {
                val sheet = captured as GalleryPromoBottomSheet
                val image = first as GalleryImage?
                val position = second as Int
                // A null image does nothing. Otherwise the sheet is dismissed before the click is
                // logged and the image is forwarded.
                if (image != null) {
                    sheet.dismiss()
                    val promoCallback = sheet.bottomSheetPromoCallback
                    if (promoCallback != null) {
                        val promoController = promoCallback.value as GalleryPromoController
                        // The logged label is 1-based: position 0 logs image_1 and position 4 logs
                        // image_5.
                        promoController.promoLogger.logPromoClick("gallery_bottom", "image_" + (position + 1))
                        val galleryImageReceiver = promoController.galleryImageReceiver
                        val uri = image.uri
                        val screenController = galleryImageReceiver.`$screenController`.get() as TcaScreenController
                        // The picked image enters the screen store as a gallery-sourced
                        // SearchImage. The other nullable fields are left null.
                        val searchImage = SearchImage(uri, SearchImageFrom.GALLERY, null, null, null, null, 60)
                        screenController.store.send(TcaAction.ImageReceived(searchImage))
                    }
                }
                Unit
            }
            24 -> {
                val mode = captured as SmartCameraScreenMode
                val left = first as SmartCameraScreenMode
                // Returns 0 when the two modes' ids differ and -1 when they match. Only ids are
                // compared, so two distinct objects with the same id count as matching.
                if (left.id != mode.id) 0 else -1
            }
            25 -> {
                val switcher = captured as SmartCameraModeSwitcherViewControllerV2
                val position = first as Int
                val mode = second as SmartCameraScreenMode
                val listViewModel = switcher.listViewModel
                // Switching is skipped when the tapped position is already the active one, so
                // repeated taps do not call switchToMode again. The true flag is passed on every
                // switch.
                if (position != listViewModel.currentActiveModePosition) {
                    listViewModel.switchToMode(mode.id, true)
                }
                Unit
            }
            26 -> {
                val feature = captured as TrackerFeature
                val state = first as TrackerFeature.State
                val action = second as TrackerFeature.Action
                // The Conversion effect id links the anchor-conversion effect below with the
                // cancellation issued on Reset.
                val conversionId = TrackerFeature.EffectId.Conversion
                if (action is TrackerFeature.Action.OnNewAnchor) {
                    // The timestamp is read before the image is marked used and is handed into the
                    // conversion effect along with the action.
                    val startNanos = SystemClock.elapsedRealtimeNanos()
                    action.image.use()
                    // The conversion effect is registered under the Conversion id and also lists
                    // that same id, which is the id Reset cancels further down.
                    _Collections.withCancellableEffect(
                        TrackerFeature.State.`copy$default`(state, true, null, 5),
                        conversionId,
                        Collections.singletonList(conversionId),
                        `TextFeature$reduce$2`(feature, action, startNanos, null, 6)
                    )
                } else if (action is TrackerFeature.Action.AnchorImageConverted) {
                    // A converted anchor image leaves the state as is and attaches an effect built
                    // from the action.
                    _FileSystems.withEffect(state, `HomeworkModeFacade$15`(action, null, 16))
                } else if (action is TrackerFeature.Action.Reset) {
                    // The reset reason's ordinal decides whether tracking restarts: 0, 2, 3 and 4
                    // restart, and 1 and 5 do not. For example, ordinal 3 builds the cancel effect
                    // and merges the restart effect into it.
                    val restart = when (action.reason.ordinal) {
                        0 -> true
                        1 -> false
                        2, 3, 4 -> true
                        5 -> false
                        else -> {
                            `WhenMismatch$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                    // The Conversion cancel is built on every reset, so each reset cancels
                    // whatever is registered under that id. A restart only adds a second effect
                    // merged into it.
                    val effect = Effect(SafeFlow(`EffectCancellationKt$cancel$1`(arrayOf<Any>(conversionId), null)))
                    if (restart) {
                        effect.merge(Effect(SafeFlow(`IOSdk$launch$1`(2, null, 20))))
                    }
                    // The reset state is a copy of the current one with its Boolean cleared,
                    // carrying whichever effect set was built above.
                    _FileSystems.withEffects(TrackerFeature.State.`copy$default`(state, false, null, 1), effect)
                } else if (action != TrackerFeature.Action.DetectionEmpty && action != TrackerFeature.Action.DetectionFinished) {
                    if (action == TrackerFeature.Action.Start) {
                        // Start is ignored while already running, so a duplicate Start attaches no
                        // second effect.
                        if (!state.running) {
                            _FileSystems.withEffect(state, `TrackerFeature$reducer$1$4`(feature, null, 1))
                        } else {
                            _FileSystems.withNoEffect(state)
                        }
                    } else if (action == TrackerFeature.Action.Stop) {
                        _FileSystems.withEffect(state, `TrackerFeature$reducer$1$4`(feature, null, 2))
                    } else if (action == TrackerFeature.Action.OnSessionFinished) {
                        // Session end builds a fresh state instead of copying the current one, so
                        // fields from the old session do not carry over.
                        _FileSystems.withNoEffect(TrackerFeature.State(6))
                    } else if (action == TrackerFeature.Action.OnSessionStarted) {
                        _FileSystems.withNoEffect(TrackerFeature.State.`copy$default`(state, false, null, 6))
                    } else if (action is TrackerFeature.Action.TransformUpdated) {
                        // Only the transform changes, and it is copied from the action.
                        _FileSystems.withNoEffect(TrackerFeature.State.`copy$default`(state, false, action.transform, 3))
                    } else if (action is TrackerFeature.Action.Delegated) {
                        _FileSystems.withNoEffect(state)
                    } else if (action is TrackerFeature.Action.FocusChanged) {
                        _FileSystems.withEffect(state, `SwitchStore$3`(feature, action, null, 12))
                    } else {
                        `WhenMismatch$$ExternalSyntheticLambda0`.m()
                        null
                    }
                } else {
                    // DetectionEmpty and DetectionFinished both land here: the copied state has
                    // its Boolean cleared and a follow-up effect is attached.
                    _FileSystems.withEffect(
                        TrackerFeature.State.`copy$default`(state, false, null, 5),
                        `TrackerFeature$reducer$1$4`(feature, null, 0)
                    )
                }
            }
            27 -> {
                val layout = captured as DialogLayout
                layout.Content(first as Composer, AnchoredGroupPathApp.updateChangedFlags(1))
                Unit
            }
            28 -> {
                val events = captured as Events
                val state = first as MultimodalFeature.State
                val action = second as MultimodalFeature.Action
                // Every path returns the incoming state unchanged. This reducer only decides which
                // analytics effect, if any, to attach to each nested action.
                if (action is MultimodalFeature.Action.ImageCapture) {
                    val captureAction = action.action
                    // Clear and text clicks on image capture get distinct effects built from the
                    // same events and state. All other capture actions add nothing.
                    if (captureAction == ImageCaptureFeature.Action.ClearClicked) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$1`(events, state, null, 0))
                    } else if (captureAction == ImageCaptureFeature.Action.TextClicked) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$1`(events, state, null, 3))
                    } else {
                        _FileSystems.withNoEffect(state)
                    }
                } else if (action is MultimodalFeature.Action.InputDialog) {
                    val dialogAction = action.action
                    if (dialogAction == InputDialogFeature.Action.BackButtonClicked) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 0))
                    } else if (dialogAction is InputDialogFeature.Action.Delegated) {
                        val delegatedAction = dialogAction.action
                        // Text and voice submissions are told apart by the last constructor
                        // argument. Other delegated dialog actions attach nothing.
                        if (delegatedAction is InputDialogFeature.DelegatedAction.SubmitText) {
                            _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$4`(events, delegatedAction, null, 0))
                        } else if (delegatedAction is InputDialogFeature.DelegatedAction.SubmitVoiceRequest) {
                            _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$4`(events, delegatedAction, null, 1))
                        } else {
                            _FileSystems.withNoEffect(state)
                        }
                    } else if (dialogAction == InputDialogFeature.Action.DialogShown) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$1`(events, state, null, 4))
                    } else if (dialogAction is InputDialogFeature.Action.SuggestClicked) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$7`(events, dialogAction, null))
                    } else if (dialogAction is InputDialogFeature.Action.SuggestsLoadFailed) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$7`(dialogAction, events, null))
                    } else if (dialogAction is InputDialogFeature.Action.VoiceButtonClicked) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 7))
                    } else if (dialogAction is InputDialogFeature.Action.Voice) {
                        val voiceAction = dialogAction.action
                        // Only permission results and rationale actions are reported. Recognizing,
                        // Start, Stop and Delegated voice actions pass through with no effect.
                        if (voiceAction is VoiceFeature.Action.Permission) {
                            val permissionAction = voiceAction.action
                            if (permissionAction is VoiceFeature.PermissionAction.MicPermissionResult) {
                                _FileSystems.withEffect(state, `SwitchStore$3`(events, voiceAction, null, 16))
                            } else if (permissionAction == VoiceFeature.PermissionAction.RationaleCancelClicked) {
                                _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 1))
                            } else if (permissionAction == VoiceFeature.PermissionAction.RationaleDismissed) {
                                _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 2))
                            } else if (permissionAction == VoiceFeature.PermissionAction.RationaleSettingsClicked) {
                                _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 3))
                            } else {
                                `WhenMismatch$$ExternalSyntheticLambda0`.m()
                                null
                            }
                        } else if (voiceAction !is VoiceFeature.Action.Recognizing &&
                            voiceAction != VoiceFeature.Action.Start &&
                            voiceAction != VoiceFeature.Action.Stop &&
                            voiceAction !is VoiceFeature.Action.Delegated
                        ) {
                            `WhenMismatch$$ExternalSyntheticLambda0`.m()
                            null
                        } else {
                            _FileSystems.withNoEffect(state)
                        }
                    } else {
                        _FileSystems.withNoEffect(state)
                    }
                } else if (action is MultimodalFeature.Action.RequestPreview) {
                    val previewAction = action.action
                    // Only delegated preview actions are reported: clear, text and voice clicks
                    // each map to a separate effect.
                    if (previewAction is RequestPreviewFeature.Action.Delegated) {
                        val delegatedAction = previewAction.action
                        if (delegatedAction == RequestPreviewFeature.DelegatedAction.ClearClicked) {
                            _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$1`(events, state, null, 1))
                        } else if (delegatedAction == RequestPreviewFeature.DelegatedAction.TextClicked) {
                            _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$1`(events, state, null, 2))
                        } else if (delegatedAction == RequestPreviewFeature.DelegatedAction.VoiceClicked) {
                            _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 4))
                        } else {
                            `WhenMismatch$$ExternalSyntheticLambda0`.m()
                            null
                        }
                    } else {
                        _FileSystems.withNoEffect(state)
                    }
                } else if (action == MultimodalFeature.Action.MultimodalButtonClicked) {
                    _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 5))
                } else if (action is MultimodalFeature.Action.ShowWebResultsButtonClicked) {
                    _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$3`(events, null, 6))
                } else if (action is MultimodalFeature.Action.TabChanged) {
                    _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$19`(events, action, null, 0))
                } else if (action is MultimodalFeature.Action.EditInstructText) {
                    // Edits whose text is null are not reported, and edits with text attach an
                    // effect that carries the action.
                    if (action.text != null) {
                        _FileSystems.withEffect(state, `AnalyticsFeature$actionReducer$1$19`(events, action, null, 1))
                    } else {
                        _FileSystems.withNoEffect(state)
                    }
                } else {
                    _FileSystems.withNoEffect(state)
                }
            }
            else -> {
                // Attachment reducer, reached for every id outside 0 to 28.
                val manager = captured as MetricsStateManager
                val state = first as InputDialogAttachmentFeature.State
                val action = second as InputDialogAttachmentFeature.Action
                // Both gallery picks and taken pictures move to this shared pending state under
                // the UPLOADING effect id.
                val pendingState = InputDialogAttachmentFeature.State.Empty.`INSTANCE$2`
                val uploadingId = InputDialogAttachmentFeature.EffectId.UPLOADING
                // Cancel returns to Empty and attaches two effects: a launched one and a
                // cancellation of whatever is registered under UPLOADING.
                if (action == InputDialogAttachmentFeature.Action.OnCancelClicked) {
                    _FileSystems.withEffects(
                        InputDialogAttachmentFeature.State.Empty.INSTANCE,
                        Effect(SafeFlow(`IOSdk$launch$1`(2, null, 24))),
                        Effect(SafeFlow(`EffectCancellationKt$cancel$1`(arrayOf<Any>(uploadingId), null)))
                    )
                } else if (action is InputDialogAttachmentFeature.Action.OnGalleryImageSelected) {
                    // Gallery and camera inputs share the pending state, the UPLOADING id and the
                    // true flag. They differ only in the effect block that captures the action and
                    // the manager.
                    _Collections.withCancellableEffect(pendingState, uploadingId, true, `AliceImpl$1`(manager, action, null, 26))
                } else if (action is InputDialogAttachmentFeature.Action.OnPictureTaken) {
                    _Collections.withCancellableEffect(pendingState, uploadingId, true, SuspendEffectLambda(action, manager, null, 4))
                } else if (action is InputDialogAttachmentFeature.Action.UploadFinished) {
                    val result = action.result
                    // A successful upload stores the returned info in Success and attaches a
                    // follow-up effect carrying it. A failure drops the exception and moves to a
                    // bare Error state.
                    if (result.exceptionOrNull() == null) {
                        // getOrThrow cannot throw here, because the exception was checked to be
                        // null just above.
                        val info = result.getOrThrow()
                        _FileSystems.withEffect(
                            InputDialogAttachmentFeature.State.Success(info),
                            `HomeworkModeFacade$15`(info, null, 21)
                        )
                    } else {
                        _FileSystems.withNoEffect(InputDialogAttachmentFeature.State.Error())
                    }
                } else if (action is InputDialogAttachmentFeature.Action.Delegated) {
                    // Delegated actions leave the state untouched and attach no effect.
                    _FileSystems.withNoEffect(state)
                } else {
                    `WhenMismatch$$ExternalSyntheticLambda0`.m()
                    null
                }
            }
        }
    }
}
