/*
 * A single Function2 type stands in for four unrelated callbacks, and the constructor used decides
 * which one an instance is: each constructor stores a fixed `$r8$classId` and spreads its
 * arguments over the shared slots `f$0`–`f$6`, and invoke switches on that id to cast the slots
 * back. Ids 0–2 are composable bodies that take a Composer and a changed-flags Int. Id 0 shows
 * ComplimentsContainerViewLambda15 under a fade and starts an effect. Id 1 forwards to
 * CardAccessoryBlock. Id 2 draws a text row with an optional copy menu. Id 3 takes a
 * LayoutInflater and a parent, inflates a payment layout and returns its binding.
 */
package com.yandex.smartcamera.compliments.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.cards.ui.CardAccessoryBlockKt
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.books.data.db.BookDaoImplLambda9
import com.yandex.browser.pdf.ui.compose.PdfViewerContentScreenLambda2
import com.yandex.passport.sloth.ui.SlothSlabPerformBind24
import com.yandex.pay.base.databinding.YpayItemPaymentSplitItemsBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterLambda0
import com.yandex.pay.core.mvi.BaseFragmentOnViewCreated1
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView
import com.yandex.smartcamera.multiplatform.arch.SwitchStore3
import com.yandex.util.Icons
import yads.BindingErrorOutline
import yads.WeightErrorOutline
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
class ComplimentsContainerViewLambda11 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3. Invoke's else branch handles 3, so every slot
     * cast in a branch must match what the matching constructor stored.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * The slots change meaning with `$r8$classId`. For example, `f$0` is the effect callback for
     * id 0, the first plain action for id 1, the nullable copy action for id 2 and
     * onNewCardClickAction for id 3. Read a slot only together with the id.
     */
    @JvmField
    val `f$4`: Any?

    @JvmField
    val `f$5`: Any?

    @JvmField
    val `f$6`: Function<*>?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$0`: Function0<*>?

    @JvmField
    val `f$2`: Function<*>?

    @JvmField
    val `f$3`: Any?

    constructor(
        onNewCardClickAction: SlothSlabPerformBind24,
        onPlusItemClickAction: BaseFragmentOnViewCreated1,
        onCardClickAction: BaseFragmentOnViewCreated1,
        onOpenPlusCardAction: PaymentAdapterLambda0,
        onRetrySyncCard: BaseFragmentOnViewCreated1,
        onSbpTokenClickAction: BaseFragmentOnViewCreated1,
        onNewSbpTokenClickAction: SlothSlabPerformBind24,
    ) {
        // Id 3. The else branch of invoke reads these slots back in this exact mapping. Note that
        // onNewSbpTokenClickAction goes into `f$1`, not into the slot that follows its argument
        // position.
        this.`$r8$classId` = 3
        this.`f$0` = onNewCardClickAction
        this.`f$2` = onPlusItemClickAction
        this.`f$3` = onCardClickAction
        this.`f$4` = onOpenPlusCardAction
        this.`f$5` = onRetrySyncCard
        this.`f$6` = onSbpTokenClickAction
        this.`f$1` = onNewSbpTokenClickAction
    }

    /**
     * Id 0. resultState is later handed unchanged to ComplimentsContainerViewLambda15, which reads
     * its value as a ResultsScreenFeature.State. The five callbacks reach that content in the same
     * order.
     */
    constructor(
        effectCallback: Function0<*>,
        resultState: MutableState<*>,
        firstCallback: Function0<*>,
        secondCallback: Function0<*>,
        thirdCallback: Function0<*>,
        fourthCallback: Function0<*>,
        fifthCallback: Function0<*>,
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = effectCallback
        this.`f$1` = resultState
        this.`f$2` = firstCallback
        this.`f$3` = secondCallback
        this.`f$4` = thirdCallback
        this.`f$5` = fourthCallback
        this.`f$6` = fifthCallback
    }

    /**
     * Id 2. copyAction and trailingContent may be null, and each null picks a different branch in
     * invoke: no copy context menu, and a 4dp spacer in place of the divider plus trailing
     * content. text serves both as the displayed string and as the test tag.
     */
    constructor(
        copyAction: Function0<*>?,
        text: String,
        clickAction: Function0<*>,
        secondaryText: String,
        fontFamily: FontFamily,
        trailingContent: Function2<*, *, *>?,
        copyMenuState: MutableState<*>,
    ) {
        this.`$r8$classId` = 2
        this.`f$0` = copyAction
        this.`f$3` = text
        this.`f$2` = clickAction
        this.`f$4` = secondaryText
        this.`f$5` = fontFamily
        this.`f$6` = trailingContent
        this.`f$1` = copyMenuState
    }

    /**
     * Id 1. The card, the modifier and the five actions are passed on to CardAccessoryBlock in
     * this parameter order. The slot numbers are permuted, so `f$0` holds firstAction.
     */
    constructor(
        card: Card,
        modifier: Modifier,
        firstCardAction: Function1<*, *>,
        secondCardAction: Function1<*, *>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        changed: Int,
    ) {
        this.`$r8$classId` = 1
        this.`f$4` = card
        this.`f$5` = modifier
        this.`f$6` = firstCardAction
        this.`f$1` = secondCardAction
        this.`f$0` = firstAction
        this.`f$2` = secondAction
        this.`f$3` = thirdAction
    }

    /**
     * For ids 0–2, p1 is a Composer and p2 the changed-flags Int, and the result is Unit. For id
     * 3, p1 is a LayoutInflater and p2 a nullable parent ViewGroup, and the result is the binding
     * or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val mutableState = `f$1` as MutableState<*>
                val firstCallback = `f$2` as Function0<Unit>
                val secondCallback = `f$3` as Function0<Unit>
                val thirdCallback = `f$4` as Function0<Unit>
                val fourthCallback = `f$5` as Function0<Unit>
                val fifthCallback = `f$6` as Function0<Unit>
                val composer = p1 as Composer
                // A low-bit value of 2 means the inputs are unchanged and recomposition is not
                // forced. In that case the group is skipped when the composer allows skipping. For
                // example, p2 = 2 gives 2 and 3 = 2, so it may skip, while p2 = 3 gives 3, so the
                // body runs.
                if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // A Compose dialog hosts its content in a view whose parent implements
                    // DialogWindowProvider. Outside a dialog the cast yields null and the window
                    // flags stay untouched.
                    val parent: ViewParent? = (composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView) as View).parent
                    val dialogWindowProvider: DialogWindowProvider? = if (parent is DialogWindowProvider) parent else null
                    if (dialogWindowProvider != null) {
                        val dialogWindow: Window? = dialogWindowProvider.window_2
                        if (dialogWindow != null) {
                            // 2 is FLAG_DIM_BEHIND: the dialog no longer dims what is behind it
                            dialogWindow.clearFlags(2)
                        }
                    }
                    // A rememberedValue equal to Composer.Empty means this slot has never been
                    // filled. The visibility state is created once, starting at false, and
                    // survives recompositions. The only other code given this state object is the
                    // SwitchStore3 effect.
                    var state = composerImpl.rememberedValue()
                    val policy: Any = Composer.Empty
                    if (state === policy) {
                        state = AnchoredGroupPathApp.`mutableStateOf$default`(false)
                        composerImpl.updateRememberedValue(state)
                    }
                    val visibleState: State<*> = state as MutableState<*>
                    // The result state and the five callbacks are passed straight through. The
                    // content is invoked inside AnimatedVisibility, so it is composed only while
                    // it is visible or fading.
                    val content = ComplimentsContainerViewLambda15(mutableState, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback)
                    // Both directions use a 100 ms tween with no delay, EaseIn for appearing and
                    // EaseOut for disappearing.
                    val animated: @Composable () -> Unit = {
                        androidx.compose.animation.AnimatedVisibility(
                            visible = visibleState.value as Boolean,
                            enter = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(100, 0, androidx.compose.animation.core.EaseIn)),
                            exit = androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(100, 0, androidx.compose.animation.core.EaseOut)),
                        ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
                    }
                    (animated as Function2<Composer, Int, Unit>)(composerImpl, 0)
                    // The effect block is rebuilt whenever `f$0` compares as changed, or on first
                    // composition. Otherwise the remembered instance is reused, so a recomposition
                    // with the same callback does not allocate a new block.
                    val effectCallback = `f$0`
                    val changed = composerImpl.changed(effectCallback)
                    var switchStore3 = composerImpl.rememberedValue()
                    if (changed || switchStore3 === policy) {
                        switchStore3 = SwitchStore3(effectCallback, visibleState, null, 13)
                        composerImpl.updateRememberedValue(switchStore3)
                    }
                    // The key passed is the constant Unit, and the block receives the remembered
                    // visibility state together with `f$0`.
                    AnchoredGroupPathApp.LaunchedEffect(composerImpl, Unit, switchStore3 as Function2<*, *, *>)
                }
                return Unit
            }
            // p2 is not read here. The flags handed to CardAccessoryBlock come from
            // updateChangedFlags(1), and the card, modifier and actions are forwarded in
            // constructor order.
            1 -> {
                val card = `f$4` as Card
                val modifier = `f$5` as Modifier
                val firstCardAction = `f$6` as Function1<Any?, Unit>
                val secondCardAction = `f$1` as Function1<Any?, Unit>
                val secondAction = `f$2` as Function0<Unit>
                val thirdAction = `f$3` as Function0<Unit>
                val composer = p1 as Composer
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                CardAccessoryBlockKt.CardAccessoryBlock(
                    card,
                    modifier,
                    firstCardAction,
                    secondCardAction,
                    `f$0` as Function0<Unit>,
                    secondAction,
                    thirdAction,
                    composer,
                    updateChangedFlags,
                )
                return Unit
            }
            2 -> {
                val text = `f$3` as String
                val clickAction = `f$2` as Function0<Unit>
                val secondaryText = `f$4` as String
                val fontFamily = `f$5` as FontFamily
                val trailingContent = `f$6` as Function2<Composer, Int, Unit>?
                val copyMenuState = `f$1` as MutableState<*>
                val composer2 = p1 as Composer
                val intValue = p2 as Int
                // shouldExecute decides between running the body and skipping. For example, p2 = 2
                // gives shouldRun false, so the body may be skipped, while p2 = 0 or 3 gives true.
                val shouldRun = (intValue and 3) != 2
                val flags = intValue and 1
                val composerImpl = composer2 as ComposerImpl
                if (composerImpl.shouldExecute(shouldRun, flags)) {
                    val companion = Modifier.Companion
                    // The row has 16dp of padding at the start and 12dp at the end, and its
                    // children are centered vertically.
                    val paddedModifier = companion.padding(start = Dp(16f), end = Dp(12f))
                    val vertical: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                    val measurePolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
                    val currentCompositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materializeModifier = Modifier_jvmKt.materializeModifier(composerImpl, paddedModifier)
                    // This emits a layout node by hand. It starts a reusable node, creates it when
                    // inserting and otherwise reuses it, then sets the measure policy, composition
                    // locals, key hash and modifier. The composite key hash is written only when
                    // inserting or when the remembered hash differs. Every child emitted before
                    // endNode becomes a child of this row.
                    val constructor = ComposeUiNode.Companion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(composerImpl, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // The displayed text doubles as the test tag. Weight 1 without fill gives the
                    // text the width left over by the trailing divider or spacer, without forcing
                    // it to fill that space.
                    val testTag = TestTagKt.testTag(companion, text)
                    val f = 1.0f
                    if (!(f > 0.0)) {
                        WeightErrorOutline.reportError("invalid weight 1.0; must be greater than zero")
                        return null
                    }
                    val weightedModifier = testTag.then(LayoutWeightElement(f, false))
                    // Composer.Empty again marks a first composition. In that case the interaction
                    // source comes from the helper call, and afterwards the remembered one is
                    // used.
                    val interactionValue = composerImpl.rememberedValue()
                    val policy: Any = Composer.Empty
                    val interactionSource = (
                        if (interactionValue === policy) `Key$$ExternalSyntheticOutline0`.m(composerImpl) else interactionValue
                    ) as MutableInteractionSource
                    // Created once from copyMenuState and passed to combinedClickable together
                    // with clickAction, so the row answers two kinds of click. The 188 mask lets
                    // the remaining combinedClickable parameters take their default values.
                    var menuOpener = composerImpl.rememberedValue()
                    if (menuOpener === policy) {
                        menuOpener = PdfViewerContentScreenLambda2(copyMenuState, 1)
                        composerImpl.updateRememberedValue(menuOpener)
                    }
                    val clickableModifier = ImageKt.`combinedClickable_XVZzFYc$default`(
                        weightedModifier,
                        interactionSource,
                        null,
                        menuOpener as Function0<Unit>,
                        clickAction,
                        188,
                    )
                    // The semantics block is rebuilt when either string changes.
                    // clearAndSetSemantics drops the semantics of the child Text, so accessibility
                    // sees only what the block built from secondaryText and text sets.
                    val z = composerImpl.changed(secondaryText) or composerImpl.changed(text)
                    var rememberedValue = composerImpl.rememberedValue()
                    if (z || rememberedValue === policy) {
                        rememberedValue = BookDaoImplLambda9(secondaryText, text, 2)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val semanticsModifier = SemanticsModifierKt.clearAndSetSemantics(clickableModifier, rememberedValue as Function1<Any?, Unit>)
                    val body2: TextStyle = (composerImpl.consume(TypographyKt.LocalTypography) as Typography).body2
                    // The text color is the theme's onBackground from LocalColors, and the style
                    // is body2 from LocalTypography. fontFamily is passed in addition to that
                    // style.
                    TextKt.Text__4IGK_g(
                        text,
                        semanticsModifier,
                        (composerImpl.consume(ColorsKt.LocalColors) as Colors).getOnBackground_0d7_KjU(),
                        0L,
                        null,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        body2,
                        composerImpl,
                        0,
                        3120,
                        55224,
                    )
                    // The two branches use different replace-group keys, so switching between
                    // trailing content and spacer replaces the group instead of reusing mismatched
                    // slots. With trailing content, a 17×28dp divider with 8dp horizontal padding
                    // comes before it.
                    if (trailingContent != null) {
                        composerImpl.startReplaceGroup(-1710329761)
                        HtmlUtilsApp.Divider_oMI9zvI(
                            companion.width(Dp(17f)).height(Dp(28f)).padding(horizontal = Dp(8f)),
                            0L,
                            0.0f,
                            0.0f,
                            composerImpl,
                            6,
                            14,
                        )
                        `Key$$ExternalSyntheticOutline0`.m(0, trailingContent, composerImpl, false)
                    } else {
                        composerImpl.startReplaceGroup(-1710069826)
                        val spacer: @Composable () -> Unit = { Spacer(companion.width(Dp(4f))) }
                        (spacer as Function2<Composer, Int, Unit>)(composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endNode()
                    // This runs after endNode, so the copy menu is a sibling of the row, not a
                    // child. Its expanded flag is the current copyMenuState value, and its dismiss
                    // lambda is remembered once. The empty replace group in the else branch keeps
                    // the group structure the same shape in both cases.
                    val copyAction = `f$0`
                    if (copyAction != null) {
                        composerImpl.startReplaceGroup(201636907)
                        val booleanValue = copyMenuState.value as Boolean
                        var rememberedValue2 = composerImpl.rememberedValue()
                        if (rememberedValue2 === policy) {
                            rememberedValue2 = PdfViewerContentScreenLambda2(copyMenuState, 2)
                            composerImpl.updateRememberedValue(rememberedValue2)
                        }
                        AccessorySheetHeaderKt.AccessorySheetCopyContextMenu(
                            booleanValue,
                            copyAction as Function0<Unit>,
                            rememberedValue2 as Function0<Unit>,
                            null,
                            composerImpl,
                            384,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(201850249)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // Reached when shouldExecute returns false. The previous output of the whole
                    // row stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The layout is inflated with attachToRoot false, so the caller must attach the
                // returned root. The root is cast to ConstraintLayout, so the layout's root must
                // be that type. If the carousel child is missing, the error is reported with the
                // resource name and null is returned instead of a binding. Otherwise all seven
                // handlers are set on the carousel before the binding is returned.
                val onNewCardClickAction = `f$0` as SlothSlabPerformBind24
                val onPlusItemClickAction = `f$2` as BaseFragmentOnViewCreated1
                val onCardClickAction = `f$3` as BaseFragmentOnViewCreated1
                val onOpenPlusCardAction = `f$4` as PaymentAdapterLambda0
                val onRetrySyncCard = `f$5` as BaseFragmentOnViewCreated1
                val onSbpTokenClickAction = `f$6` as BaseFragmentOnViewCreated1
                val onNewSbpTokenClickAction = `f$1` as SlothSlabPerformBind24
                val inflate: View = (p1 as LayoutInflater).inflate(
                    com.yandex.yazeka.R.layout.ypay_item_payment_split_items,
                    p2 as ViewGroup?,
                    false,
                )
                val carouselPaymentMethodsView =
                    Icons.findChildViewById(com.yandex.yazeka.R.id.ypay_carousel_items, inflate) as CarouselPaymentMethodsView?
                val ypayItemPaymentSplitItemsBinding: YpayItemPaymentSplitItemsBinding?
                if (carouselPaymentMethodsView != null) {
                    ypayItemPaymentSplitItemsBinding = YpayItemPaymentSplitItemsBinding(inflate as ConstraintLayout, carouselPaymentMethodsView)
                    carouselPaymentMethodsView.onNewCardClickAction = onNewCardClickAction
                    carouselPaymentMethodsView.onPlusItemClickAction = onPlusItemClickAction
                    carouselPaymentMethodsView.onCardClickAction = onCardClickAction
                    carouselPaymentMethodsView.onOpenPlusCardAction = onOpenPlusCardAction
                    carouselPaymentMethodsView.onRetrySyncCard = onRetrySyncCard
                    carouselPaymentMethodsView.onSbpTokenClickAction = onSbpTokenClickAction
                    carouselPaymentMethodsView.onNewSbpTokenClickAction = onNewSbpTokenClickAction
                } else {
                    BindingErrorOutline.reportError(
                        "Missing required view with ID: " + inflate.resources.getResourceName(com.yandex.yazeka.R.id.ypay_carousel_items),
                    )
                    ypayItemPaymentSplitItemsBinding = null
                }
                return ypayItemPaymentSplitItemsBinding
            }
        }
    }
}
