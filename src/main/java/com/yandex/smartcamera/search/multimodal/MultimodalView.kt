/*
 * Draws the overlays of a multimodal search screen from one Store. It scopes the parent store into
 * sub-stores for request preview, input dialog and voice through Lens/Prism pairs, and collects
 * their state flows in a lifecycle-aware way. The request preview sits at the bottom and moves
 * with the keyboard inset. The input dialog has two implementations, picked by
 * LocalNeuroInWebEnabled. Every UI callback becomes an action dispatched either to a scoped store
 * or to the store it was scoped from.
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multimodal.arch.toViewState
import com.yandex.smartcamera.multimodal.view.FuturisInputDialogFullscreen
import com.yandex.smartcamera.multimodal.view.FuturisInputDialogSmall
import com.yandex.smartcamera.multimodal.view.FuturisRequestPreviewView
import com.yandex.smartcamera.multimodal.view.FuturisSpecifyQuestionView
import com.yandex.smartcamera.multimodal.view.RequestInputDialog
import com.yandex.smartcamera.multimodal.view.VoiceButton
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.map

/**
 * Defaults to false, so without a provider MultimodalView takes the RequestInputDialog path rather
 * than the Futuris dialogs.
 */
val LocalNeuroInWebEnabled = staticCompositionLocalOf { false }

@Composable
fun MultimodalView(
    store: Store<MultimodalFeature.State, MultimodalFeature.Action>,
    imeValue: MutableIntState,
    spliceDialogLauncher: (SpliceDialogArguments) -> Unit,
) {
    // The scoped stores get this composition-bound scope, which Compose cancels when
    // MultimodalView leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // remember has no key, so the scoped store is built once and keeps using the first store
    // passed in, even if a different store arrives on recomposition.
    val requestPreviewStore = remember {
        store.scope(
            Lens(
                getFn = Store.State::requestPreviewUIState,
                setFn = Store.State::copy,
            ),
            Prism(
                getFn = Store.Action::requestPreviewFeatureAction,
                setFn = Store.Action::requestPreviewFeatureAction,
            ),
            coroutineScope,
        )
    }
    // initialValue is read synchronously from mutableState, so the first frame shows the current
    // preview state instead of waiting for the flow to emit.
    RequestPreviewViewWrapper(
        requestPreviewState = requestPreviewStore.states.collectAsStateWithLifecycle(
            initialValue = requestPreviewStore.mutableState.value,
        ),
        store = requestPreviewStore,
        imeValue = imeValue,
        spliceDialogLauncher = spliceDialogLauncher,
    )
    // The same scoping pattern as the preview store, narrowed to the input dialog's state and
    // actions.
    val inputStore = remember {
        store.scope(
            Lens(
                getFn = Store.State::inputUIState,
                setFn = Store.State::copy,
            ),
            Prism(
                getFn = Store.Action::inputDialogFeatureAction,
                setFn = Store.Action::inputDialogFeatureAction,
            ),
            coroutineScope,
        )
    }
    // The feature state is mapped to view state before collecting, and a null feature state stays
    // null, which means no dialog.
    val inputState = inputStore.states
        .map { state -> state?.toViewState() }
        .collectAsStateWithLifecycle(
            initialValue = inputStore.mutableState.value?.toViewState(),
        )
    // derivedStateOf makes MultimodalView recompose only when the dialog flips between shown and
    // hidden, not on every text change. The wrappers read inputState themselves.
    val isDialogShown = remember { derivedStateOf { inputState.value != null } }
    if (isDialogShown.value) {
        // Both wrappers receive the same State object and scoped store and differ only in which
        // dialog they draw.
        if (LocalNeuroInWebEnabled.current) {
            FuturisInputDialogWrapper(inputState, inputStore)
        } else {
            OldRequestInputDialogWrapper(inputState, inputStore)
        }
        // The key is the remembered derived-state object, which never changes. The effect
        // therefore runs each time this branch enters composition, that is, on every
        // hidden-to-shown transition.
        LaunchedEffect(isDialogShown) {
            inputStore.dispatch(InputDialogFeature.Action.Shown)
        }
    }
}

@Composable
fun RequestPreviewViewWrapper(
    requestPreviewState: State<RequestPreviewFeature.State?>,
    store: Store,
    imeValue: MutableIntState,
    spliceDialogLauncher: (SpliceDialogArguments) -> Unit,
) {
    // A null state removes the whole overlay at once, with no exit animation. A non-null state
    // with isVisible false keeps the overlay and lets AnimatedVisibility slide it out.
    if (requestPreviewState.value != null) {

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The lambda form of offset reads imeValue during placement, so a changing keyboard
            // inset moves the box without recomposition. For example, an intValue of 300 shifts it
            // 300 px down from the bottom-centre anchor.
            Box(
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = 0,
                            y = imeValue.intValue,
                        )
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                val childSize = remember { mutableStateOf(Size.Zero) }
                // Both transitions use the content's own height as the offset, so the preview
                // slides fully in from, and out past, the bottom edge over 100 ms.
                AnimatedVisibility(
                    visible = requestPreviewState.value!!.isVisible,
                    enter = slideInVertically(
                        initialOffsetY = { it },
                        animationSpec = tween(
                            durationMillis = 100,
                            easing = EaseIn,
                        ),
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it },
                        animationSpec = tween(
                            durationMillis = 100,
                            easing = EaseIn,
                        ),
                    ),
                ) {
                    // Cancel goes through the scoped preview store. Continue does not dispatch
                    // anything and instead calls the launcher with the premium label enabled.
                    requestPreviewState.value?.let { state ->
                        FuturisRequestPreviewWrapper(
                            state = state,
                            onCancelClick = {
                                store.dispatch(Store.Action.Cancel())
                            },
                            onContinueClick = {
                                spliceDialogLauncher(SpliceDialogArguments(showPremiumLabel = true))
                            },
                            modifier = Modifier
                                .onGloballyPositioned {
                                    childSize.value = it.size.toSize()
                                },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun FuturisRequestPreviewWrapper(
    state: RequestPreviewFeature.State,
    onCancelClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier,
) {
    // The when covers both preview types, and each receives the same modifier and callbacks.
    when (state.type) {
        RequestPreviewFeature.Type.SpecifyQuestion -> {
            FuturisSpecifyQuestionView(modifier, onCancelClick, onContinueClick)
        }
        RequestPreviewFeature.Type.RequestPreview -> {
            FuturisRequestPreviewView(
                modifier = modifier,
                onCancelClick = onCancelClick,
                onContinueClick = onContinueClick,
            )
        }
    }
}

@Composable
fun VoiceButtonWithStore(
    store: Store,
    modifier: Modifier,
) {
    // Unlike in MultimodalView, the scoped voice store is not remembered, so store.scope is called
    // again on every recomposition of this function.
    val coroutineScope = rememberCoroutineScope()
    val voiceStore = store.scope(
        Lens(
            getFn = Store.State::voiceUIState,
            setFn = Store.State::copy,
        ),
        Prism(
            getFn = Store.Action::voiceFeatureAction,
            setFn = Store.Action::voiceFeatureAction,
        ),
        coroutineScope,
    )
    // As with the other stores, the first value is taken from mutableState so the button does not
    // wait for a flow emission.
    val voiceState = voiceStore.states.collectAsStateWithLifecycle(
        initialValue = voiceStore.mutableState.value,
    )
    // The toolbar toggle goes to the store passed in, here the input-dialog store. The recognition
    // callbacks go to the voice store, and onClick forwards its text argument as UpdateText.
    VoiceButton(
        state = voiceState.value,
        modifier = modifier,
        onToolbarToggleClick = { store.dispatch(Store.Action.ToolbarToggleClick) },
        onClick = { voiceStore.dispatch(VoiceFeature.Player.Action.UpdateText(value = it)) },
        onPartialResult = { voiceStore.dispatch(VoiceFeature.Player.Action.Partial) },
        onFinalResult = { voiceStore.dispatch(VoiceFeature.Player.Action.Final) },
        onEndRecording = { voiceStore.dispatch(VoiceFeature.Player.Action.EndRecording) },
    )
}

@Composable
fun FuturisInputDialogWrapper(inputState: State<InputDialogViewState?>, store: Store) {
    // The value is not null-checked here, so this relies on MultimodalView composing the wrapper
    // only while the view state is non-null. Reading it here also recomposes the wrapper on every
    // view-state change.
    val value = inputState.value!!
    // Compact styles use the small dialog, whose hint depends on the style.
    when (val dialogStyle = value.dialogStyle) {
        // Both compact styles share one dialog and differ only in the placeholder text.
        InputDialogFeature.DialogStyle.SmallRefine,
        InputDialogFeature.DialogStyle.SmallAsk,
        -> {
            FuturisInputDialogSmall(
                state = value,
                placeholder = stringResource(
                    if (dialogStyle == InputDialogFeature.DialogStyle.SmallAsk) {
                        // This is the SmallAsk branch. Every other style reaching this when arm,
                        // which is only SmallRefine, gets the refine hint.
                        R.string.smartcamera_multimodal_search_futuris_ask_a_question
                    } else {
                        R.string.smartcamera_multimodal_search_futuris_refine_a_question
                    },
                ),
                voiceButton = {
                    VoiceButtonWithStore(
                        store = store,
                        modifier = Modifier,
                    )
                },
                onFinishEditingRecogResult = { store.dispatch(InputDialogFeature.Action.SetText(it)) },
                onSendClick = { store.dispatch(Store.Action.SendDialogInput) },
                onDismissed = { store.dispatch(Store.Action.HideInput) },
            )
        }
        // FullscreenUplift is matched with is, so every instance of that type lands here, together
        // with the Fullscreen object.
        InputDialogFeature.DialogStyle.Fullscreen,
        is InputDialogFeature.DialogStyle.FullscreenUplift,
        -> {
            FuturisInputDialogFullscreen(
                state = value,
                onFinishEditingRecogResult = { store.dispatch(InputDialogFeature.Action.SetText(it)) },
                onSendClick = { store.dispatch(Store.Action.SendDialogInput) },
                onCanceled = { store.dispatch(Store.Action.CancelInput) },
                onDismissed = { store.dispatch(Store.Action.HideInput) },
                onAutoChangeMode = { is2x5 ->
                    if (value.isTextFieldExpanded != is2x5) {
                        // The comparison uses the value captured when this composable ran. For
                        // example, with isTextFieldExpanded false, a callback of true dispatches
                        // SetTextFieldExpanded(true), while a callback of false dispatches
                        // nothing.
                        store.dispatch(InputDialogFeature.Action.SetTextFieldExpanded(is2x5))
                    }
                },
                onNeuroButtonClick = { store.dispatch(InputDialogFeature.Action.SetIsWaitingForNeuro(true)) },
                voiceButton = {
                    VoiceButtonWithStore(
                        store = store,
                        modifier = Modifier,
                    )
                },
            )
        }
    }
}

@Composable
fun OldRequestInputDialogWrapper(inputState: State<InputDialogViewState?>, store: Store) {
    // run makes the view state the receiver, so it is passed to RequestInputDialog as this.
    inputState.value!!.run {
        RequestInputDialog(
            state = this,
            onFinishEditingRecogResult = { store.dispatch(InputDialogFeature.Action.SetText(it)) },
            onSendClick = { store.dispatch(Store.Action.SendDialogInput) },
            onCanceled = { store.dispatch(Store.Action.CancelInput) },
            onDismissed = { store.dispatch(Store.Action.HideInput) },
            onAutoChangeMode = { is2x5 ->
                if (inputState.value?.isTextFieldExpanded != is2x5) {
                    // Unlike the Futuris wrapper, this check reads inputState at callback time, so
                    // it compares against the latest expanded flag rather than the one from
                    // composition.
                    store.dispatch(InputDialogFeature.Action.SetTextFieldExpanded(is2x5))
                }
            },
            onNeuroButtonClick = { store.dispatch(InputDialogFeature.Action.SetIsWaitingForNeuro(true)) },
            voiceButton = {
                VoiceButtonWithStore(
                    store = store,
                    modifier = Modifier,
                )
            },
        )
    }
}
