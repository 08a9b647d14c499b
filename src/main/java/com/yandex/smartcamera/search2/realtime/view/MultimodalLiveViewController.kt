/*
 * Renders the multimodal input dialog from a scoped slice of the root store and sends the user's
 * actions back as InputDialogFeature or VoiceFeature messages. MultimodalLiveView narrows the
 * store to the dialog state. MultimodalInputDialogWithStore turns that state into a view state and
 * shows the dialog only while it is visible. FuturisInputDialogWrapper then picks a layout by
 * dialog style. State flows down into the layouts, and their callbacks flow back up through
 * store.input; VoiceButtonWithStore narrows the store once more to the voice state.
 */
package com.yandex.smartcamera.search2.realtime.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.DialogStyle
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multimodal.arch.inputDialogStateFlow
import com.yandex.smartcamera.multimodal.arch.toViewState
import com.yandex.smartcamera.multimodal.view.FuturisInputDialogFullscreen
import com.yandex.smartcamera.multimodal.view.FuturisInputDialogSmall
import com.yandex.smartcamera.multimodal.view.FuturisUpliftInputDialogFullscreen
import com.yandex.smartcamera.multimodal.view.VoiceButton
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.yazeka.R

@Composable
internal fun MultimodalLiveView(store: Store) {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one scoped store across recompositions. The Lens reaches searchState and the
    // Prism reaches multimodalInputDialog inside it, and each set writes back through copy so
    // updates reach the root state. The scope is tied to rememberCoroutineScope, which is
    // cancelled when this composable leaves composition.
    val multimodalStore = remember {
        store.scope(
            Lens(
                get = { searchStateFlow },
                set = { searchState -> { copy(searchState = searchState) } }
            ),
            Prism(
                get = { multimodalInputDialog },
                set = { multimodalInputDialog -> { copy(multimodalInputDialog = multimodalInputDialog) } }
            ),
            coroutineScope
        )
    }
    MultimodalInputDialogWithStore(multimodalStore)
}

@Composable
fun MultimodalInputDialogWithStore(store: Store) {
    val multimodalInputDialogStateFlow = store.states.inputDialogStateFlow()
    // Read synchronously so the first frame shows the current dialog instead of waiting for the
    // flow; it stays null when there is no dialog state.
    val initialState = store.state<InputDialogFeature.State?>()?.toViewState()
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept.
    val multimodalInputDialogState = multimodalInputDialogStateFlow.collectAsStateWithLifecycle(
        initialValue = initialState
    )
    // derivedStateOf makes readers recompose only when visibility flips, not on every dialog
    // change; a null state counts as hidden.
    val isVisible = remember {
        derivedStateOf {
            multimodalInputDialogState.value?.isVisible ?: false
        }
    }
    if (isVisible.value) {
        FuturisInputDialogWrapper(multimodalInputDialogState, store)
        // The key is the remembered State object, so it never changes; the effect runs each time
        // the dialog enters composition, meaning one OnShown for each hidden-to-visible
        // transition.
        LaunchedEffect(isVisible) {
            if (isVisible.value) {
                store.input(
                    InputDialogFeature.Message.OnShown()
                )
            }
        }
    }
}

@Composable
fun FuturisInputDialogWrapper(
    inputDialogState: State<InputDialogViewState?>,
    store: Store
) {
    // Safe only because the caller composes this while isVisible is true, which requires a
    // non-null value.
    val inputDialogViewState = inputDialogState.value!!

    // Both Small styles share one layout and differ only in the title; FullscreenUplift is matched
    // by type rather than by equality.
    when (val dialogStyle = inputDialogViewState.dialogStyle) {
        DialogStyle.SmallRefine, DialogStyle.Small -> {
            FuturisInputDialogSmall(
                inputDialogViewState = inputDialogViewState,
                title = stringResource(
                    if (dialogStyle == DialogStyle.SmallRefine) {
                        R.string.smartcamera_multimodal_search_futuris_refine_a_question
                    } else {
                        R.string.smartcamera_multimodal_search_futuris_ask_a_question
                    }
                ),
                voiceButton = { VoiceButtonWithStore(store, Modifier) },
                onInputEntered = { query ->
                    store.input(InputDialogFeature.Message.OnInputEntered(query))
                },
                onCancelled = {
                    store.input(InputDialogFeature.Message.OnHidden)
                },
                onBackClicked = {
                    store.input(InputDialogFeature.Message.OnBackClicked)
                }
            )
        }

        DialogStyle.Fullscreen -> {
            // These callbacks are positional, so their order must match the layout's parameters:
            // entered, hidden, clear, back, text changed, collapse, voice button.
            FuturisInputDialogFullscreen(
                inputDialogViewState,
                { query ->
                    store.input(InputDialogFeature.Message.OnInputEntered(query))
                },
                {
                    store.input(InputDialogFeature.Message.OnHidden)
                },
                {
                    store.input(InputDialogFeature.Message.OnClear)
                },
                {
                    store.input(InputDialogFeature.Message.OnBackClicked)
                },
                { text ->
                    store.input(InputDialogFeature.Message.OnTextChanged(text, inputDialogViewState))
                },
                {
                    store.input(InputDialogFeature.Message.OnCollapse)
                },
                { VoiceButtonWithStore(store, Modifier) }
            )
        }

        is DialogStyle.FullscreenUplift -> {
            // Two separate callbacks both send OnHidden, and this layout adds expand and a
            // narrow-width setter to the fullscreen set.
            FuturisUpliftInputDialogFullscreen(
                inputDialogViewState,
                { query ->
                    store.input(InputDialogFeature.Message.OnInputEntered(query))
                },
                {
                    store.input(InputDialogFeature.Message.OnHidden)
                },
                {
                    store.input(InputDialogFeature.Message.OnHidden)
                },
                {
                    store.input(InputDialogFeature.Message.OnClear)
                },
                {
                    store.input(InputDialogFeature.Message.OnBackClicked)
                },
                { text ->
                    store.input(InputDialogFeature.Message.OnTextChanged(text, inputDialogViewState))
                },
                {
                    store.input(InputDialogFeature.Message.OnExpand)
                },
                {
                    store.input(InputDialogFeature.Message.OnCollapse)
                },
                {
                    // Forwards the value the layout reports, so the store decides how narrow the
                    // dialog is.
                    store.input(InputDialogFeature.Message.SetNarrowInputDialog(it))
                },
                { VoiceButtonWithStore(store, Modifier) }
            )
        }
    }
}

/**
 * Строит UI-компонент для голосового ввода на основе хранилища голосовой подсистемы.
 */
@Composable
@Suppress("FunctionName")
fun VoiceButtonWithStore(store: Store, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    // The lens selects multimodalInputDialog and the prism selects its voice state, so
    // VoiceFeature messages update the voice state inside the dialog.
    val voiceStore = store.scope(
        lens = Lens(get = { multimodalInputDialog }, set = { multimodalInputDialog -> { copy(multimodalInputDialog = multimodalInputDialog) } }),
        prism = Prism(get = { voice }, set = { voice -> { copy(voice = voice) } }),
        scope
    )
    // The initial value is read synchronously, so the button never starts without a state.
    val voiceState = voiceStore.states.collectAsStateWithLifecycle(
        voiceStore.state<VoiceFeature.State>()
    ).value
    VoiceButton(
        voiceState,
        modifier,
        {
            // A click goes to the dialog store rather than the voice store, which lets the dialog
            // feature react to it; the move, stop, cancel and start gestures go to the voice
            // store.
            store.input(InputDialogFeature.Message.OnVoiceClicked)
        },
        { movedPx ->
            voiceStore.input(VoiceFeature.Message.OnMoved(movedPx))
        },
        {
            voiceStore.input(VoiceFeature.Message.StopVoice)
        },
        {
            voiceStore.input(VoiceFeature.Message.CancelVoice)
        },
        {
            voiceStore.input(VoiceFeature.Message.StartVoice)
        }
    )
}
