/*
 * Renders one of seven pieces of Compose UI from a single Function3 object: classId picks a
 * branch, the four captured values are cast to the types that branch needs, and the invoke
 * arguments supply the scope, the Composer and the changed-flag bits. The branches cover a request
 * preview that reports its size and position, a card row with show/hide and edit buttons, a
 * draggable bottom sheet, a chat list header with filter chips, a list of menu rows, a compliments
 * promo, and a gradient text above two buttons. Each branch drives the Composer directly. It reads
 * remembered slots in a fixed order, wraps conditional content in replace groups with distinct
 * keys, and emits layout nodes by pairing startReusableNode with endNode. If a captured value has
 * the wrong type for the chosen id, the cast throws a ClassCastException.
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.core.os.BundleCompatApp
import androidx.pdf.view.`BitmapFetcher$$ExternalSyntheticLambda1`

import com.galraro.cookies.CommonKt
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.cards.ui.CardAccessoryBlockKt
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.singletab.`UtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.smartcamera.taptosearch.SheetValue
import com.yandex.browser.smartcamera.taptosearch.TapToSearchBottomSheetKt
import com.yandex.chatlist.`UtilsKt$$ExternalSyntheticLambda6`
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel.LoadState
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.models.menu.MenuUiItem
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt
import com.yandex.chatlist.presentation.common.theme.ChatListThemeTypography
import com.yandex.chatlist.presentation.common.theme.ChatListThemeTypographyKt
import com.yandex.images.ImagesLogger
import com.yandex.passport.sloth.ui.`SlothWebScreenKt$$ExternalSyntheticLambda1`
import com.yandex.smartcam.menu.MenuItemMultiBinder
import com.yandex.smartcamera.compliments.ComplimentsPromoKt
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.view.TextFieldKt
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.util.Icons
import com.yandex.xplat.common.`PollingKt$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R

import com.yandex.chatlist.presentation.chatlist.views.ChatListChipsFilterBlock

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * Shared composable content lambda; [classId] selects which content is emitted.
 */
class MultimodalViewLambda24(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * obj is the receiver scope: AnimatedVisibilityScope for id 0, BoxWithConstraintsScope for id
     * 2, and unread elsewhere. obj2 is the Composer and obj3 the boxed changed-flag Int, which ids
     * 0 and 5 never read. Remembered slots are consumed in call order, so within a branch the
     * sequence of rememberedValue and changed calls must be the same on every recomposition.
     * Adding, removing or reordering one shifts every later slot onto the wrong value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        // Shared empty Modifier that branches 0 to 4 build on; the last branch reads the same
        // instance again into its own local.
        val companion = Modifier.Companion.`$$INSTANCE`
        // Any id outside 0 to 5, negatives included, falls through to the gradient-text branch at
        // the end.
        when (classId) {
            0 -> {
                // The preview state is read through .value during composition, so a change to it
                // recomposes this lambda.
                val state = capture0 as State<*>
                val store = capture1 as Store
                val onPositioned = capture2 as Function1<Any?, Any?>
                val sizeState = capture3 as MutableState<*>
                val animatedVisibilityScope = obj as AnimatedVisibilityScope
                val composerImpl = obj2 as Composer as ComposerImpl
                // The composition local chooses between two preview layouts. Each path is a
                // replace group with its own key, so after the flag flips, one layout never reads
                // the other layout's remembered slots.
                if (composerImpl.consume(MultimodalViewKt.LocalNeuroInWebEnabled) as Boolean) {
                    composerImpl.startReplaceGroup(1292248429)
                    val previewState = state.value as RequestPreviewFeature.State
                    val storeChangedFirst = composerImpl.changedInstance(store)
                    // The action is rebuilt on first composition, when the slot still holds
                    // Composer.Empty, or when a different store instance arrives; changedInstance
                    // compares by identity.
                    var firstAction = composerImpl.rememberedValue()
                    if (storeChangedFirst || firstAction === Composer.Companion.Empty) {
                        firstAction = `MultimodalViewKt$$ExternalSyntheticLambda7`(store, 25)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    // This check repeats the one above on purpose: each changedInstance call
                    // records its own slot, so the pairing of checks and slots has to stay one to
                    // one.
                    val storeChangedSecond = composerImpl.changedInstance(store)
                    var secondAction = composerImpl.rememberedValue()
                    if (storeChangedSecond || secondAction === Composer.Companion.Empty) {
                        secondAction = `MultimodalViewKt$$ExternalSyntheticLambda7`(store, 26)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    // Remembered with no key, so the listener built on first composition stays
                    // bound to the sizeState it captured then, even if a later call passes another
                    // state.
                    var sizeListener = composerImpl.rememberedValue()
                    if (sizeListener === Composer.Companion.Empty) {
                        sizeListener = `SlothWebScreenKt$$ExternalSyntheticLambda1`(sizeState, 7)
                        composerImpl.updateRememberedValue(sizeListener)
                    }
                    // onSizeChanged fires when the measured size changes, and onGloballyPositioned
                    // fires after placement. The position lambda is not remembered, so a new one
                    // is built on every recomposition.
                    MultimodalViewKt.FuturisRequestPreviewWrapper(
                        previewState, firstAction as Function0<Any?>, secondAction as Function0<Any?>,
                        companion.onSizeChanged(sizeListener as (IntSize) -> Unit).onGloballyPositioned(`PollingKt$$ExternalSyntheticLambda0`(onPositioned, 26) as (LayoutCoordinates) -> Unit), composerImpl, 8
                    )
                    // Every startReplaceGroup must be matched by endReplaceGroup() on the same path, or
                    // the slot table is left unbalanced.
                    composerImpl.endReplaceGroup()
                } else {
                    // This layout adds a 20 dp shadow and takes three store actions instead of
                    // two; its slots live under a different group key than the first layout.
                    composerImpl.startReplaceGroup(1292881108)
                    val previewState = state.value as RequestPreviewFeature.State
                    var sizeListener = composerImpl.rememberedValue()
                    if (sizeListener === Composer.Companion.Empty) {
                        sizeListener = `SlothWebScreenKt$$ExternalSyntheticLambda1`(sizeState, 8)
                        composerImpl.updateRememberedValue(sizeListener)
                    }
                    // The listeners come before shadow in the chain, in the same order as in the
                    // other layout.
                    val shadowModifier = companion.onSizeChanged(sizeListener as (IntSize) -> Unit)
                        .onGloballyPositioned(`PollingKt$$ExternalSyntheticLambda0`(onPositioned, 26) as (LayoutCoordinates) -> Unit)
                        .shadow(Dp(20f))
                    // Ids 27 to 29 are passed here, while the other layout passes 25 and 26, so
                    // the two layouts build distinct actions from the same store.
                    val storeChangedFirst = composerImpl.changedInstance(store)
                    var firstAction = composerImpl.rememberedValue()
                    if (storeChangedFirst || firstAction === Composer.Companion.Empty) {
                        firstAction = `MultimodalViewKt$$ExternalSyntheticLambda7`(store, 27)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    val storeChangedSecond = composerImpl.changedInstance(store)
                    var secondAction = composerImpl.rememberedValue()
                    if (storeChangedSecond || secondAction === Composer.Companion.Empty) {
                        secondAction = `MultimodalViewKt$$ExternalSyntheticLambda7`(store, 28)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    val storeChangedThird = composerImpl.changedInstance(store)
                    var thirdAction = composerImpl.rememberedValue()
                    if (storeChangedThird || thirdAction === Composer.Companion.Empty) {
                        thirdAction = `MultimodalViewKt$$ExternalSyntheticLambda7`(store, 29)
                        composerImpl.updateRememberedValue(thirdAction)
                    }
                    TextFieldKt.RequestPreviewView(
                        previewState, shadowModifier, firstAction as Function0<Any?>,
                        secondAction as Function0<Any?>, thirdAction as Function0<Any?>, composerImpl, 8, 0
                    )
                    composerImpl.endReplaceGroup()
                }
                // Runs after either layout. The effect is keyed on the transition's currentState,
                // so each change of that state disposes the previous effect and runs the
                // remembered callback again.
                val currentState = animatedVisibilityScope.transition.currentState
                // Kotlin's or evaluates both calls, so both the scope check and the onPositioned
                // check record their slots on every pass; onPositioned is compared with equals.
                val scopeChanged = composerImpl.changedInstance(animatedVisibilityScope) or composerImpl.changed(onPositioned)
                var disposableEffect = composerImpl.rememberedValue()
                if (scopeChanged || disposableEffect === Composer.Companion.Empty) {
                    // The effect callback is rebuilt only when the scope instance or onPositioned
                    // changes; sizeState is captured but is not a key.
                    disposableEffect = MenuItemMultiBinder(animatedVisibilityScope, onPositioned, sizeState, 28)
                    composerImpl.updateRememberedValue(disposableEffect)
                }
                AnchoredGroupPathApp.DisposableEffect(currentState, disposableEffect as Function1<Any?, Any?>, composerImpl)
            }
            1 -> {
                // For this id the captures are the card, two click callbacks and the
                // number-visibility state.
                val card = capture0 as Card
                val onShowHideClick = capture1 as Function0<Any?>
                val onEditClick = capture2 as Function0<Any?>
                val numberVisible = capture3 as MutableState<*>
                val composerImpl = obj2 as Composer as ComposerImpl
                val changedFlags = obj3 as Int
                // notSkippable is false only when the bits masked by 0x11 equal 16. For example,
                // flags 16 or 18 give false, while 0 or 17 give true. The low bit is also passed
                // on to shouldExecute on its own.
                val notSkippable = (changedFlags and 0x11) != 16
                if (composerImpl.shouldExecute(notSkippable, changedFlags and 1)) {
                    val numberProvider = card.numberProvider
                    // Reading numberVisible.value here subscribes this composition, so writing
                    // that state recomposes the row with the new value.
                    val booleanValue = numberVisible.value as Boolean
                    var onVisibilityChange = composerImpl.rememberedValue()
                    if (onVisibilityChange === Composer.Companion.Empty) {
                        // Remembered without keys, so the callback stays bound to the
                        // numberVisible instance seen on first composition.
                        onVisibilityChange = `SlothWebScreenKt$$ExternalSyntheticLambda1`(numberVisible, 2)
                        composerImpl.updateRememberedValue(onVisibilityChange)
                    }
                    CardAccessoryBlockKt.CardNumberShowHideButton(
                        numberProvider, booleanValue, onShowHideClick,
                        onVisibilityChange as Function1<Any?, Any?>, null, composerImpl, 3072
                    )
                    // Only local cards get an edit button. The else branch opens and closes an
                    // empty group with a different key, so toggling isLocal swaps one group for
                    // the other instead of reading stale slots.
                    if (card.isLocal) {
                        composerImpl.startReplaceGroup(1961508816)
                        AccessorySheetHeaderKt.AccessorySheetEditButton(null, onEditClick, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1961637590)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // The inputs are unchanged and the composer is skipping, so the previously
                    // emitted content is kept as it is.
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                // For this id the captures are the sheet's drag state, a coroutine scope, the
                // dismiss callback and a mutable state handed on to the first sheet action.
                val sheetState = capture0 as AnchoredDraggableState
                val coroutineScope = capture1 as CoroutineScope
                val onDismiss = capture2 as Function0<Any?>
                val mutableState = capture3 as MutableState<*>
                val boxScope = obj as BoxWithConstraintsScope
                val composer = obj2 as Composer
                val composerImpl = composer as ComposerImpl
                var changedFlags = obj3 as Int
                // If the caller left the scope bits (mask 6) unset, the lambda compares the scope
                // itself: 4 means changed and 2 means unchanged. For example, flags 16 with an
                // unchanged scope become 18, which meets the skip test below. With a changed scope
                // they become 20, and 20 and 0x13 is 16, so the body runs.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.changed(boxScope)) 4 else 2
                }
                if ((changedFlags and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Height limit of the incoming constraints, handed with sheetState to the size
                    // listener at the end of the modifier chain; for an unbounded parent it is
                    // Constraints.Infinity.
                    val maxHeight = Constraints.getMaxHeight_impl((boxScope as BoxWithConstraintsScopeImpl).constraints)
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    val alignment = Alignment.Companion.TopCenter
                    val aligned = BoxScopeInstance.INSTANCE.align(fillWidth, alignment)
                    // Remembered without keys. The lambda form of offset is evaluated during
                    // placement rather than composition, so the offset it returns is read at
                    // layout time.
                    var offsetProvider = composerImpl.rememberedValue()
                    if (offsetProvider === Composer.Companion.Empty) {
                        offsetProvider = `UtilsKt$$ExternalSyntheticLambda1`(sheetState, 13)
                        composerImpl.updateRememberedValue(offsetProvider)
                    }
                    // Dragging is enabled only while the sheet's current value is not Hidden, and
                    // the next argument is true while a drag target is set. Both values are read
                    // straight from the state delegates, so this composition is subscribed to
                    // changes in either.
                    val sheetModifier = ScrollableKt.`anchoredDraggable$default`(
                            aligned.offset(offsetProvider as Density.() -> IntOffset), sheetState,
                            (sheetState.`currentValue$delegate` as SnapshotMutableStateImpl<*>).value != SheetValue.Hidden,
                            (sheetState.`dragTarget$delegate` as SnapshotMutableStateImpl<*>).value != null
                        ).onSizeChanged(`BitmapFetcher$$ExternalSyntheticLambda1`(sheetState, maxHeight, 1) as (IntSize) -> Unit)
                    // Box policy with TopStart alignment and propagateMinConstraints false; the
                    // sheet itself is placed by the TopCenter align above.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    // The key hash, composition locals and materialized modifier are taken before
                    // startReusableNode, while the composer is still at the position that will own
                    // the node.
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = Modifier_jvmKt.materializeModifier(composerImpl, sheetModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the Box layout node inline.
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(composerImpl, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is applied when inserting, or when the value in the slot
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(composerImpl, materialized, ComposeUiNode.Companion.SetModifier)
                    // The first sheet action is rebuilt only for a new coroutine scope;
                    // mutableState and sheetState are captured but are not keys.
                    val scopeChanged = composerImpl.changedInstance(coroutineScope)
                    var firstAction = composerImpl.rememberedValue()
                    if (scopeChanged || firstAction === Composer.Companion.Empty) {
                        firstAction = `MultimodalViewLambda24$SheetAction`(coroutineScope, mutableState, sheetState, 19)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    // The second action is rebuilt when onDismiss changes by equals or the scope
                    // changes by identity; or evaluates both checks so both slots stay recorded.
                    val dismissChanged = composerImpl.changed(onDismiss) or composerImpl.changedInstance(coroutineScope)
                    var secondAction = composerImpl.rememberedValue()
                    if (dismissChanged || secondAction === Composer.Companion.Empty) {
                        secondAction = `MultimodalViewLambda24$SheetAction`(onDismiss, coroutineScope, sheetState, 20)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    // The sheet content is composed while the Box node is open, so it becomes that
                    // node's child.
                    TapToSearchBottomSheetKt.BottomSheetContent(
                        firstAction as Function0<Any?>, secondAction as Function0<Any?>, composerImpl, 0
                    )
                    // endNode() closes the node opened by startReusableNode, after the sheet
                    // content has been emitted into it.
                    composerImpl.endNode()
                }
            }
            3 -> {
                // For this id the captures are the menu state, the title modifier, the action
                // callback and the chat list load state.
                val menuState = capture0 as MenuState
                val modifier = capture1 as Modifier
                val onAction = capture2 as Function1<Any?, Any?>
                val loadState = capture3 as LoadState
                val composerImpl = obj2 as Composer as ComposerImpl
                val changedFlags = obj3 as Int
                // Same skip test as the card row: only masked bits equal to 16 allow skipping.
                val notSkippable = (changedFlags and 0x11) != 16
                if (composerImpl.shouldExecute(notSkippable, changedFlags and 1)) {
                    // Emitted in this order: title, a spacer 6 dp high, the filter chips, and a
                    // spacer 12 dp high.
                    Icons.TabsTitle(menuState, modifier, onAction, composerImpl, 0)
                    // The composable lambda is invoked at once with the current composer and zero
                    // changed flags.
                    val spacer: @Composable () -> Unit = { Spacer(companion.height(Dp(6f))) }
                    (spacer as Function2<Composer, Int, Unit>)(composerImpl, 0)
                    val chipsModifier = companion.fillMaxWidth(1.0f).wrapContentHeight()
                    // The filter callback is rebuilt when onAction changes by equals; it wraps
                    // onAction.
                    val actionChanged = composerImpl.changed(onAction)
                    var onFilterSelected = composerImpl.rememberedValue()
                    if (actionChanged || onFilterSelected === Composer.Companion.Empty) {
                        onFilterSelected = `PollingKt$$ExternalSyntheticLambda0`(onAction, 16)
                        composerImpl.updateRememberedValue(onFilterSelected)
                    }
                    // The chips take the full width and only the height they need.
                    ChatListChipsFilterBlock(loadState, chipsModifier, onFilterSelected as Function1<Any?, Any?>, composerImpl, 48)
                    val spacer2: @Composable () -> Unit = { Spacer(companion.height(Dp(12f))) }
                    (spacer2 as Function2<Composer, Int, Unit>)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                // For this id the captures are the menu state, the item click callback, extra
                // padding and the icon description.
                val menuState = capture0 as MenuState
                val onItemClick = capture1 as Function0<Any?>
                val paddingValues = capture2 as PaddingValues
                val contentDescription = capture3 as String
                val composerImpl = obj2 as Composer as ComposerImpl
                val changedFlags = obj3 as Int
                val notSkippable = (changedFlags and 0x11) != 16
                if (composerImpl.shouldExecute(notSkippable, changedFlags and 1)) {
                    // Each item runs the same sequence of remembered slots and one Row node, so
                    // the slot table holds one block per item in list order. Items carry no key,
                    // so the blocks are matched by position; an empty list emits nothing.
                    val iterator = menuState.data.listIterator(0)
                    while (iterator.hasNext()) {
                        val item = iterator.next() as MenuUiItem
                        val wrapModifier = companion.wrapContentSize()
                        // One interaction source per item, taken from the slot on recomposition
                        // and built by the helper on first composition.
                        var interaction = composerImpl.rememberedValue()
                        if (interaction === Composer.Companion.Empty) {
                            interaction = `Key$$ExternalSyntheticOutline0`.m(composerImpl)
                        }
                        val interactionSource = interaction as MutableInteractionSource
                        // The click handler captures this item and onItemClick, and is rebuilt
                        // when either changes.
                        val itemChanged = composerImpl.changedInstance(item) or composerImpl.changed(onItemClick)
                        var onClick = composerImpl.rememberedValue()
                        if (itemChanged || onClick === Composer.Companion.Empty) {
                            onClick = `UtilsKt$$ExternalSyntheticLambda6`(29, item, onItemClick)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        // The indication is null, so a press draws no ripple or highlight.
                        val clickableModifier = wrapModifier.clickable(
                            interactionSource, null, onClick = onClick as () -> Unit
                        )
                        val verticalPadding = 8f
                        // clickable comes first, so the touch area covers every padding after it.
                        // The row adds 12 dp at the start, 32 dp at the end and 8 dp above and
                        // below, then the caller's paddingValues, and the 16 dp rounded clip
                        // applies inside those paddings.
                        val rowModifier = clickableModifier.padding(start = Dp(12f), top = Dp(verticalPadding), end = Dp(32f), bottom = Dp(verticalPadding)).padding(paddingValues).clip(RoundedCornerShape(Dp(16f)))
                        // Start arrangement with vertical centering keeps the icon, the gap and
                        // the title on one center line.
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.Start, Alignment.Companion.CenterVertically, composerImpl, 54
                        )
                        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = Modifier_jvmKt.materializeModifier(composerImpl, rowModifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // Emits the Row layout node inline.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPathApp.set_impl(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            `PendingValue$$ExternalSyntheticOutline0`.m(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, materialized, ComposeUiNode.Companion.SetModifier)
                        // Every row shows the same delete icon with the same contentDescription.
                        // The icon tint and the title color both come from textAndIconPrimary in
                        // the theme colors.
                        val painter = BundleCompatApp.painterResource(R.drawable.ic_chatlist_delete_16_dp, composerImpl, 0)
                        val localColors = ChatListThemeColorsKt.LocalChatListThemeColors
                        IconKt.Icon_ww6aTOc_3(
                            painter, contentDescription, null,
                            (composerImpl.consume(localColors) as ChatListThemeColors).textAndIconPrimary, composerImpl, 0, 4
                        )
                        val spacer3: @Composable () -> Unit = { Spacer(companion.width(Dp(6f))) }
                        (spacer3 as Function2<Composer, Int, Unit>)(composerImpl, 0)
                        val textModifier = companion.wrapContentSize()
                        // item.title is passed to stringResource and resolved here on each
                        // composition.
                        val title = CommonKt.stringResource(composerImpl, item.title)
                        val bodySRegular = (composerImpl.consume(ChatListThemeTypographyKt.LocalChatListThemeTypography) as ChatListThemeTypography).bodySRegular
                        TextKt.Text__4IGK_g(
                            title, textModifier,
                            (composerImpl.consume(localColors) as ChatListThemeColors).textAndIconPrimary, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, bodySRegular, composerImpl, 48, 0, 65528
                        )
                        // Closes this item's Row before the next item opens its own, so rows are
                        // siblings rather than nested.
                        composerImpl.endNode()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                // This id never reads the flags or checks skipping, so the promo is recomposed
                // whenever this lambda is.
                val onFirstAction = capture0 as Function0<Any?>
                val onSecondAction = capture1 as Function0<Any?>
                val onThirdAction = capture2 as Function0<Any?>
                val visibleState = capture3 as MutableState<*>
                val composer = obj2 as Composer
                // visibleState.value is read during composition, so flipping it recomposes the
                // promo with the new flag.
                ComplimentsPromoKt.ComplimentsPromoView(
                    visibleState.value as Boolean, 800L, onFirstAction, onSecondAction, onThirdAction, composer, 48, 0
                )
            }
            else -> {
                val gradient = capture0 as LinearGradient
                val text = capture1 as String
                val onFirstClick = capture2 as Function0<Any?>
                val onSecondClick = capture3 as Function0<Any?>
                val composer = obj2 as Composer
                // Skips only when the masked bits equal 16 and the composer is skipping; otherwise
                // the text and the whole button row are rebuilt.
                if (((obj3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The shaped text keeps 80 dp of padding below it, and its 18 font size and 26
                    // line height both go through getNonScaledSp.
                    val bottomPadding = 80f
                    val modifierCompanion = Modifier.Companion.`$$INSTANCE`
                    val textModifier = modifierCompanion.padding(bottom = Dp(bottomPadding))
                    val mediumFont = SmartCameraFontFamily.mediumFont
                    val nonScaledSp = ComplimentsBalloonKt.getNonScaledSp(composer, 18)
                    val lineHeight = ComplimentsBalloonKt.getNonScaledSp(composer, 26)
                    val weight = FontWeight(500)
                    ComplimentsBalloonKt.ComplimentsShapedText_pOGyowE(
                        textModifier, 0.0f, 0L, gradient,
                        TextStyle(0L, nonScaledSp, weight, null, mediumFont, 0L, 5, 0, lineHeight, null, null, 16613337),
                        ColorKt.Color(4281282351L), text, composer, 196614, 6
                    )
                    // Unlike the other branches, the key hash here comes from
                    // getCurrentCompositeKeyHash; it is compared and applied in the same way
                    // below.
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0)
                    val keyHash = AnchoredGroupPathApp.getCurrentCompositeKeyHash(composer)
                    val composerImpl = composer as ComposerImpl
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = Modifier_jvmKt.materializeModifier(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the Row layout node holding both buttons.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Both buttons are 64 dp high with weight 1 and fill true. After the 8 dp
                    // spacer they split the rest of the row's width equally, for example 300 dp of
                    // row leaves 146 dp each.
                    val buttonHeight = 64f
                    val heightModifier = modifierCompanion.height(Dp(buttonHeight))
                    val rowScope = RowScopeInstance.INSTANCE
                    val weightedModifier = rowScope.weight(heightModifier, 1.0f, true)
                    val cornerRadius = 24f
                    val shape = RoundedCornerShape(Dp(cornerRadius))
                    val white = Color.White
                    // The first button is outlined, with a 2 dp white border, a transparent
                    // background and white content. The second has no border, a white background
                    // and black content, and both use 24 dp rounded corners.
                    val stroke = BorderStroke(Dp(2f), white)
                    val contentPadding = ButtonDefaults.ContentPadding
                    ImagesLogger.Button(
                        onFirstClick, weightedModifier, false, null, shape, stroke,
                        ButtonDefaults.outlinedButtonColors_RGew2ao(Color.Transparent, white, composer), null,
                        ComplimentsBalloonKt.`_lambda$_276405914`, composer, 806903808, 268
                    )
                    val spacer4: @Composable () -> Unit = { Spacer(modifierCompanion.width(Dp(8f))) }
                    (spacer4 as Function2<Composer, Int, Unit>)(composer, 0)
                    ImagesLogger.Button(
                        onSecondClick,
                        rowScope.weight(modifierCompanion.height(Dp(buttonHeight)), 1.0f, true), false, null,
                        RoundedCornerShape(Dp(cornerRadius)), null,
                        ButtonDefaults.outlinedButtonColors_RGew2ao(white, Color.Black, composer), null,
                        ComplimentsBalloonKt.`lambda$523917135`, composer, 805330944, 332
                    )
                    // Closes the Row node after both buttons and the spacer have been emitted into
                    // it.
                    composerImpl.endNode()
                }
            }
        }
        // All branches end here, since the Function3 contract returns a value even though only
        // composition side effects matter.
        return Unit
    }
}
