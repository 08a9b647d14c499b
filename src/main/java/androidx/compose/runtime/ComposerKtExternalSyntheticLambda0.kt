/*
 * Runs one of many bodies from a single two-argument callback, chosen by the integer
 * `$r8$classId`, and casts the two values held in `f$0` and `f$1` to the types that body needs.
 * The constructors fix the id and both values once. invoke then reads them and treats p1 and p2
 * according to the branch: as a composer and changed mask in the composable branches, or as a
 * dialog, a reason code or a button number in the listener branches. Composable branches pass a
 * content lambda to composeWith, while listener branches call controllers and preferences
 * directly. invoke returns Unit whenever it completes, and an id with no branch of its own reaches
 * the toast branch.
 */
package androidx.compose.runtime

import android.content.DialogInterface
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.Colors
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import coil.util.DrawableUtilsApp as DrawableUtils
import com.evraro.cookies.MaterialTheme as AppMaterialTheme
import com.galraro.mvi.`Store$wireWith$3`
import com.yandex.browser.autofill.ui.theme.Typography as AutofillTypography
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.AnimatedMenuVisibility
import com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupParamsFactory
import com.yandex.browser.personalinfo.detail.fields.GenderFieldViewController
import com.yandex.browser.personalinfo.detail.viewholder.SingleClickableViewHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.DeleteProfileSyncTypeDataRow
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningContainer
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileSyncDataTypeState
import com.yandex.browser.summarization.ui.promo.SummarizationPromoPopupController
import com.yandex.browser.summarization.ui.promo.`SummarizationPromoPopupController$ButtonType` as PromoButtonType
import com.yandex.browser.tabs.closeunused.CloseUnusedTabsPromoPopup
import com.yandex.browser.tabs.videotranslator.ClosePromoBubbleState
import com.yandex.browser.tabs.videotranslator.StreamTranslateBubbleController
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeFragment
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeState
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeViewModel
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistFragment
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistState
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistViewModel
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeEvent
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistEvent
import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeAccessCodeScreen
import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeJoinWaitlistScreen
import com.yandex.chatlist.presentation.chatlist.views.tablist.state.LaunchPreviewPrefetch
import com.yandex.chatlist.presentation.common.models.toast.Toast
import kotlinx.collections.immutable.ImmutableList

/** Several lambda bodies merged into one class; `$r8$classId` selects the body that [invoke] runs. */
class `ComposerKt$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Each value that a file builds has its own branch in invoke, and any
     * other value runs the toast branch.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * First held value, whose type depends on the id, such as Colors for id 2 or a controller for
     * the listener branches. The casts are unchecked until invoke, so a value that does not fit
     * its id fails with ClassCastException only when invoke runs, not when the object is built.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }

    /**
     * Stores the same fields as the first constructor, only with a different argument order; the
     * third Int argument is not kept.
     */
    constructor(first: Any?, second: Any?, ignored: Int, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
    }

    /**
     * Always builds the id-7 variant, so the menu items are read through a State each time the
     * body runs instead of being fixed when the object is built.
     */
    constructor(state: MutableTransitionState<*>, items: MutableState<*>) {
        `$r8$classId` = 7
        `f$0` = state
        `f$1` = items
    }

    /**
     * Casts to generic types are not checked at runtime, so a list with the wrong element type
     * fails later, where its elements are used, rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the runtime's marker for a slot where nothing has been remembered yet;
        // branches 23 and 24 compare the remembered value against it.
        val policy = Composer.Empty
        val captured1 = `f$1`
        val captured0 = `f$0`
        when (`$r8$classId`) {
            // Id 0, a copy of the runtime's slot-removal callback (ComposerKt.removeData), is
            // built by no file: dropped. Ids 1, 17, 25 and 27 (the speech-mode screen, the profile
            // login info view, the front-camera check callback and the chat list content) are
            // built by no file either and need members in no file: cut.
            2 -> {
                val colors = captured0 as Colors
                val content = captured1 as ComposableLambdaImpl
                // The composed body skips itself when the caller reports that nothing changed.
                composeWith(p1, p2) {
                    AppMaterialTheme(colors, AutofillTypography, content = content as @Composable () -> Unit)
                }
            }
            // Id 3 (the accessory sheet theme, owner CardsAccessorySheetController) is created by no file and
            // ties this dispatcher to files with own errors: cut.
            6 -> {
                val transitionState = captured0 as MutableTransitionState<Boolean>
                val items = captured1 as ImmutableList<*>
                // The list is the value held since construction, so unlike id 7 this branch never
                // sees later changes to the menu items.
                composeWith(p1, AnchoredGroupPathApp.updateChangedFlags(1)) {
                    AnimatedMenuVisibility(transitionState, items as ImmutableList<@Composable () -> Unit>)
                }
            }
            7 -> {
                val transitionState = captured0 as MutableTransitionState<Boolean>
                val items: State<*> = captured1 as MutableState<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 passes false and 0 (6 and 3 is 2, 6 and 1 is
                // 0), while changed = 1 passes true and 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composeWith(composer, 0) { AnimatedMenuVisibility(transitionState, items.value as ImmutableList<@Composable () -> Unit>) }
                } else {
                    // skipToGroupEnd moves past the group's existing content without running the
                    // body.
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val onDismiss = captured0 as Function0<Unit>
                val setDefaultBrowserPopupParamsFactory = captured1 as SetDefaultBrowserPopupParamsFactory
                val reason = p1 as Int
                // onDismiss runs for every reason, and only the delegate call depends on the
                // reason. With reason 4 only onDismiss runs, while with reason 1 both calls run.
                onDismiss.invoke()
                if (reason != 4) {
                    setDefaultBrowserPopupParamsFactory.availabilityDelegate.onPopupDismissed()
                }
            }
            // Id 9 (the PDF viewer header, PdfViewerMainScreen) is created by no file and ties this
            // dispatcher to files with own errors: cut.
            10 -> {
                val genderFieldViewController = captured0 as GenderFieldViewController
                val singleClickableViewHolder = captured1 as SingleClickableViewHolder
                val dialogInterface = p1 as DialogInterface
                val gender = p2 as Int
                // personInfo belongs to the controller, so setting gender here changes the object
                // the controller keeps.
                val personInfo = genderFieldViewController.personInfo
                personInfo.gender = gender
                // The gender is stored first, then the holder is invalidated with that same
                // personInfo, and the dialog is cancelled last.
                GenderFieldViewController.invalidateClickableHolder(personInfo, singleClickableViewHolder)
                dialogInterface.cancel()
            }
            // Id 11 (the profile login balloon's themed content) moved to
            // DivProfileLoginBalloonContent$ThemedContent, its only creator's class.
            12 -> {
                composeWith(p1, AnchoredGroupPathApp.updateChangedFlags(1)) {
                    DeleteProfileSyncTypeDataRow(captured0 as DeleteProfileSyncDataTypeState, captured1 as Modifier)
                }
            }
            13 -> {
                composeWith(p1, AnchoredGroupPathApp.updateChangedFlags(49)) {
                    WarningContainer(captured0 as Modifier, captured1 as @Composable () -> Unit)
                }
            }
            // Ids 14, 15 and 18 (the search-app migration screen, the login data prompt view and the
            // music bar's browser opening) are created by no file and tie this dispatcher to files with
            // own errors: cut.
            19 -> {
                val promoPopupController = captured0 as SummarizationPromoPopupController
                val onButtonClick = captured1 as Function1<Any?, Unit>
                val button = p1 as Int
                // The shown popup is cleared before the button result is passed on.
                promoPopupController.popup = null
                // Only button 2 maps to ACCEPT; any other number, such as 0 or 1, maps to DECLINE.
                onButtonClick.invoke(if (button == 2) PromoButtonType.ACCEPT
                    else PromoButtonType.DECLINE)
            }
            // Kind 20 (the tab manager popup's dismiss listener) went: no file creates it (TabManagerPopupDialog.show is in no file).
            21 -> {
                val closeUnusedTabsPromoPopup = captured0 as CloseUnusedTabsPromoPopup
                val str = captured1 as String
                val result = p1 as Int
                // Any result other than 2 stores str in closeUnusedTabs, and a result of 2 leaves
                // the preference unchanged.
                if (result != 2) {
                    (closeUnusedTabsPromoPopup.preferencesManager.get() as PreferencesManager).closeUnusedTabs.store(str)
                }
            }
            22 -> {
                val streamTranslateBubbleController = captured0 as StreamTranslateBubbleController
                val onClose = captured1 as (Any?) -> Unit
                // The flag makes this branch send MISSCLICK at most once. If the flag is already
                // true, whether from an earlier invoke or from elsewhere in the controller,
                // onClose is not called.
                if (!streamTranslateBubbleController.callbackInvoked) {
                    onClose.invoke(ClosePromoBubbleState.MISSCLICK)
                }
                // The flag is set whether or not onClose ran, so every later invoke of this branch
                // does nothing.
                streamTranslateBubbleController.callbackInvoked = true
            }
            23 -> {
                val yazekaBetaModeAccessCodeFragment = captured0 as YazekaBetaModeAccessCodeFragment
                val state = captured1 as State<*>
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of the mask equal 2 and the
                // composer reports that it is skipping. Any other mask, such as 0 or 1, always
                // composes.
                if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = yazekaBetaModeAccessCodeFragment.viewModel
                    val composerImpl = composer as ComposerImpl
                    // changedInstance and rememberedValue each read the next slot, so they run in
                    // this order on every pass, even when the result is not needed, to keep the
                    // slot sequence the same across compositions.
                    val changedInstance = composerImpl.changedInstance(viewModel)
                    var onEvent = composerImpl.rememberedValue()
                    if (changedInstance || onEvent === policy) {
                        // A new onEvent reference bound to this viewModel is built only when the
                        // viewModel instance changed or nothing was remembered yet. Otherwise the
                        // remembered object is reused, so the screen receives the same callback on
                        // every recomposition.
                        val reference = `Store$wireWith$3`(1, viewModel,
                            YazekaBetaModeAccessCodeViewModel::class.java, "onEvent",
                            "onEvent(Lcom/yandex/browser/yazeka/beta/mode/presentation/YazekaBetaModeAccessCodeEvent;)V",
                            0, 2)
                        // The reference is stored before use so that the next pass finds it
                        // through rememberedValue rather than Composer.Empty.
                        composerImpl.updateRememberedValue(reference)
                        onEvent = reference
                    }
                    // The cast is unchecked, and the callback only works if the reference accepts
                    // YazekaBetaModeAccessCodeEvent.
                    val onAction = onEvent as (YazekaBetaModeAccessCodeEvent) -> Unit
                    composeWith(composerImpl, 0) {
                        // state.value is read inside the content lambda, so each composition shows
                        // the state current at that time.
                        YazekaBetaModeAccessCodeScreen(onAction, state.value as YazekaBetaModeAccessCodeState)
                    }
                }
            }
            // Works the same way as id 23. It differs only in the view model class, the event
            // type, the screen, and the last argument given to the reference (3 instead of 2).
            24 -> {
                val yazekaBetaModeJoinWaitlistFragment = captured0 as YazekaBetaModeJoinWaitlistFragment
                val state = captured1 as State<*>
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = yazekaBetaModeJoinWaitlistFragment.viewModel
                    val composerImpl = composer as ComposerImpl
                    val changedInstance = composerImpl.changedInstance(viewModel)
                    var onEvent = composerImpl.rememberedValue()
                    // The reference is rebuilt whenever the fragment's viewModel becomes a
                    // different instance, so the screen never keeps a callback bound to an old
                    // view model.
                    if (changedInstance || onEvent === policy) {
                        val reference = `Store$wireWith$3`(1, viewModel,
                            YazekaBetaModeJoinWaitlistViewModel::class.java, "onEvent",
                            "onEvent(Lcom/yandex/browser/yazeka/beta/mode/presentation/YazekaBetaModeJoinWaitlistEvent;)V",
                            0, 3)
                        composerImpl.updateRememberedValue(reference)
                        onEvent = reference
                    }
                    val onAction = onEvent as (YazekaBetaModeJoinWaitlistEvent) -> Unit
                    composeWith(composerImpl, 0) {
                        YazekaBetaModeJoinWaitlistScreen(onAction, state.value as YazekaBetaModeJoinWaitlistState)
                    }
                }
            }
            28 -> {
                composeWith(p1, AnchoredGroupPathApp.updateChangedFlags(1)) {
                    // The sequence and the callback are passed as they were held at construction,
                    // and nothing is remembered in this branch.
                    LaunchPreviewPrefetch(captured0 as Sequence<Result<Any?>?>, captured1 as Function1<Any?, Unit>)
                }
            }
            else -> {
                composeWith(p1, AnchoredGroupPathApp.updateChangedFlags(1)) {
                    DrawableUtils.ToastBlock(captured0 as Toast.UndoDeleteToast, captured1 as Modifier)
                }
            }
        }
        // Every branch ends here, so callers always receive Unit, including the listener branches
        // whose interfaces expect no result.
        return Unit
    }
}
