package com.yandex.smartcamera.multimodal.view

import android.net.Uri
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.yazeka.R
import kotlinx.coroutines.delay

/**
 * Read by FuturisUpliftInputDialogFullscreenContentV2, so it must be assigned before that
 * composable first runs, or access throws UninitializedPropertyAccessException.
 */
lateinit var microIconContent: @Composable (Modifier) -> Unit

/**
 * Passed to the snackbar host in FuturisUpliftInputDialogFullscreenContentV2, so it must be
 * assigned before that screen is composed.
 */
lateinit var snackbarContent: @Composable (SnackbarData) -> Unit

@Composable
fun FuturisUpliftInputDialogFullscreenContent(
    state: InputDialogViewState,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSuggestClick: (String) -> Unit,
    microIcon: @Composable (Modifier) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalColors.current.backgroundPrimary)
            .statusBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        TopBar(onBack = onBack)
        FuturisTextInput(
            text = state.text,
            modifier = Modifier,
            isMicroVisible = true,
            isSendEnabled = state.submitEnabled,
            activateInputFocus = state.activateInputFocus,
            microIcon = microIcon,
            placeholder = { InputPlaceholder(state = state) },
            onTextChange = onTextChange,
            onSendClick = onSubmit,
            onClearClick = onClear,
        )
        if (state.searchSuggests.isNotEmpty()) {
            SearchSuggests(
                suggests = state.searchSuggests,
                onClick = onSuggestClick,
            )
        }
    }
}

@Composable
fun FuturisUpliftInputDialogFullscreenContentV2(
    state: InputDialogViewState,
    onTextChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSuggestClick: (String) -> Unit,
    onAttachClick: () -> Unit,
    onAttachRemove: () -> Unit,
    onAttachResult: (Uri) -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource only works during composition, not inside the effect's
    // coroutine.
    val errorText = stringResource(R.string.smartcamera_multimodal_image_adder_error)
    // Restarts whenever the attachment state changes, which cancels any snackbar still waiting
    // from the previous state. A new Failed value shows the error again.
    LaunchedEffect(key1 = state.attachmentState) {
        if (state.attachmentState is InputDialogAttachmentFeature.ViewState.Failed) {
            snackbarHostState.showSnackbar(errorText)
        }
    }
    // System bars padding consumes the navigation bar inset first, so imePadding only adds the
    // part of the keyboard taller than that bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalColors.current.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            FuturisTextInput(
                text = state.text,
                modifier = Modifier,
                attachState = state.attachmentState,
                isMicroVisible = true,
                isSendEnabled = state.submitEnabled,
                activateInputFocus = state.activateInputFocus,
                isFullscreenMode = true,
                microIcon = microIconContent,
                placeholder = { InputPlaceholder(state = state) },
                onTextChange = onTextChange,
                onImageAttachClick = onAttachClick,
                onImageResult = onAttachResult,
                onImageRemoveClick = onAttachRemove,
                onClearClick = onClear,
                onSendClick = onSubmit,
            )
            // The weighted child fills the leftover height, which keeps BottomBar pinned to the
            // bottom edge.
            if (state.searchSuggests.isNotEmpty()) {
                SearchSuggests(
                    modifier = Modifier.weight(1f),
                    suggests = state.searchSuggests,
                    onClick = onSuggestClick,
                )
            } else {
                // To keep space between upper and bottom bars
                Spacer(modifier = Modifier.weight(1f))
            }
            BottomBar(
                onAction = onBack,
                content = bottomBarContent,
            )
        }
        // Drawn over the column as a Box sibling. The 56dp bottom padding lifts the snackbar away
        // from the bottom bar area.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 56.dp),
            snackbar = snackbarContent,
        )
    }
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun InfiniteAnimatingIcon(
    contentDescription: String,
    modifier: Modifier,
    tint: Color,
) {
    val imageVector = AnimatedImageVector.animatedVectorResource(R.drawable.smartcamera_multimodal_voice_animation)
    val atEnd = remember { mutableStateOf(false) }
    // The first pass sets atEnd to true and starts the forward run. Each wait lasts one full run
    // in milliseconds, so the icon alternates forward and reverse playback. The loop stops when
    // the icon leaves composition.
    LaunchedEffect(key1 = imageVector) {
        // Flip the target state after every run so the animation keeps looping
        while (true) {
            atEnd.value = !atEnd.value
            delay(imageVector.totalDuration.toLong())
        }
    }
    Icon(
        painter = rememberAnimatedVectorPainter(animatedImageVector = imageVector, atEnd = atEnd.value),
        contentDescription = contentDescription,
        modifier = Modifier,
        tint = tint,
    )
}
