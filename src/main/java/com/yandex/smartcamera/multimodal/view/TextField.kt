/*
 * Builds the Compose screens for a text input dialog: two full-screen input layouts, an extending
 * input layout, speech placeholders, a cropped preview image, top bars and a microphone button
 * that handles permissions. The screens read InputDialogViewState and send every user action back
 * through lambdas the caller passes in; the V2 layout also shows a snackbar when an image
 * attachment fails. V2 reads the file-level lateinit slots microIconContent and snackbarContent,
 * so both must be assigned before it first composes. The voice path runs from VoiceButton to
 * VoiceButtonWithPermissions, which connects a PermissionState to an activity-result launcher,
 * draws VoiceButtonView and shows VoicePermissionRationale while the state asks for it.
 * @file:JvmMultifileClass merges these top-level functions into one TextFieldKt facade class on
 * the JVM.
 */
@file:JvmName("TextFieldKt")
@file:JvmMultifileClass

package com.yandex.smartcamera.multimodal.view

import android.graphics.Rect
import android.graphics.RectF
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.chatlist.rememberLauncherForActivityResult
import com.yandex.iot.qr.core.AlertDialog
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.compose.permissions.PermissionState
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.yazeka.R
import kotlinx.coroutines.delay

/**
 * Global slot for the microphone icon that the V2 screen draws; because it is lateinit, reading it
 * before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var microIconContent: @Composable (Modifier) -> Unit

/**
 * Global slot that renders each snackbar in the V2 screen; like microIconContent, it must be set
 * before that screen composes.
 */
lateinit var snackbarContent: @Composable (SnackbarData) -> Unit

/**
 * Stacks a top bar, the text input and an optional suggestion list; the back action reaches TopBar
 * as its menu click.
 */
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
    // The background comes before the paddings, so it also fills the area behind the status bar
    // and keyboard; imePadding then lifts the content above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalColors.current.backgroundPrimary)
            .statusBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        TopBar(onBack = onBack)
        // The microphone slot is always shown here, while the send button follows
        // state.submitEnabled.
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
        // With an empty suggestion list, nothing is composed below the input, not even an empty
        // container.
        if (state.searchSuggests.isNotEmpty()) {
            SearchSuggests(
                suggests = state.searchSuggests,
                onClick = onSuggestClick,
            )
        }
    }
}

/**
 * Same input screen with image attachments, a bottom bar in place of the top bar, and a snackbar
 * for attachment errors.
 */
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
    // Remembered so the snackbar queue and the snackbar on screen survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource is composable and can't be called inside
    // the LaunchedEffect coroutine.
    val errorText = stringResource(R.string.smartcamera_multimodal_image_adder_error)
    // Restarts whenever attachmentState changes; showSnackbar suspends until the snackbar goes
    // away, and a new attachmentState cancels it. An equal Failed value arriving again doesn't
    // restart the effect.
    LaunchedEffect(key1 = state.attachmentState) {
        if (state.attachmentState is InputDialogAttachmentFeature.ViewState.Failed) {
            snackbarHostState.showSnackbar(errorText)
        }
    }
    // The outer Box lets the SnackbarHost float over the column; systemBarsPadding keeps both the
    // status and navigation bars clear.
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
            // Takes its microphone icon from the file-level microIconContent slot rather than from
            // a parameter.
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
            // Either the suggestions or the Spacer takes weight(1f) of the free height, so
            // BottomBar always stays at the bottom edge.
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
            // The back action is handed to BottomBar as its only action.
            BottomBar(
                onAction = onBack,
                content = bottomBarContent,
            )
        }
        // Composed after the column, so the snackbar is drawn over it, centred at the bottom and
        // raised 56dp.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 56.dp),
            snackbar = snackbarContent,
        )
    }
}

/**
 * Loops a voice animation without end by flipping the painter's target state after each full run.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun InfiniteAnimatingIcon(
    contentDescription: String,
    modifier: Modifier,
    tint: Color,
) {
    val imageVector = AnimatedImageVector.animatedVectorResource(R.drawable.smartcamera_multimodal_voice_animation)
    // Remembered flag; each flip makes rememberAnimatedVectorPainter play toward the opposite end
    // of the animation.
    val atEnd = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = imageVector) {
        // Flip the target state after every run so the animation keeps looping
        while (true) {
            atEnd.value = !atEnd.value
            // totalDuration is in milliseconds, so each flip waits one full run. The loop stops
            // only when the effect leaves composition or imageVector changes, which cancels the
            // delay.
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

/**
 * Close button, an extending text area with an overlay slot, optional suggestions and a send
 * button pinned to the top end; every callback defaults to a no-op.
 */
@Composable
internal fun InputDialogContent(
  state: InputDialogViewState,
  onTextChange: (String) -> Unit = {},
  onClearClick: () -> Unit = {},
  onCloseClick: () -> Unit = {},
  onSuggestClick: (String) -> Unit = {},
  onSubmitClick: () -> Unit = {},
  extendedBarSlot: @Composable (Modifier) -> Unit = {}
) {
  val isSuggestsVisible = state.suggestsVisible

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(
        color = LocalColors.current.backgroundPrimary,
        shape = RectangleShape
      )
      .statusBarsPadding()
      .imePadding(),
    verticalArrangement = Arrangement.Top,
  ) {
    // Close button in the top-left corner, with a 24dp gap below it before the input area.
    IconButton(
      onClick = onCloseClick,
      modifier = Modifier.padding(start = 16.dp, top = 16.dp)
    ) {
      Icon(Icons.Filled.Close, contentDescription = null)
    }

    Spacer(modifier = Modifier.height(24.dp))

    // The Box lets the send button overlay the scrolling column instead of scrolling with it.
    Box(
      contentAlignment = Alignment.TopStart,
    ) {
      // The scroll is reversed while suggests are hidden and locked to the bottom padding for the submit button
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState(), reverseScrolling = isSuggestsVisible.not())
          .padding(bottom = 43.dp)
      ) {
        Box(
          modifier = Modifier
            .padding(
              start = 20.dp,
              end = 20.dp
            )
        ) {
          // Takes the state and callbacks in order of position, so changing the parameter order of
          // TextInputAreaExtending would mix up the callbacks passed here.
          TextInputAreaExtending(
            state,
            onTextChange,
            onClearClick,
            onSubmitClick,
          )
          // Composed after the text area in the same Box, so the slot is drawn on top of it,
          // aligned to its bottom-right corner with 12dp and 10dp insets.
          extendedBarSlot(
            Modifier
              .align(Alignment.BottomEnd)
              .padding(
                end = 12.dp,
                bottom = 10.dp
              )
          )
        }

        // Suggestions follow the text area only while visible; navigationBarsPadding keeps the
        // last entries above the navigation bar.
        if (isSuggestsVisible) {
          Spacer(modifier = Modifier.height(12.dp))
          SuggestsView(
            Modifier
              .padding(horizontal = 20.dp)
              .navigationBarsPadding(),
            state.suggests,
            onSuggestClick,
          )
        }
      }

      // Positioned in the outer Box at TopEnd, so it stays fixed while the column beneath it
      // scrolls.
      if (state.submitVisible) {
        IconButton(
          onClick = { onClearClick() },
          modifier = Modifier
            .padding(
              top = 12.dp,
              end = 32.dp
            )
            .align(Alignment.TopEnd)
        ) {
          Icon(Icons.Filled.Send, contentDescription = null)
        }
      }
    }
  }
}

/**
 * Chooses the placeholder by speech state: Initial shows the caller's text, Recording and Error
 * show string resources, and only Error uses the accentRed colour.
 */
@Composable
internal fun InputPlaceholder(
  searchSpeechState: SearchSpeechState,
  text: String
) {
  when (searchSpeechState) {
    SearchSpeechState.Initial -> {
      Placeholder(
        text = text,
        color = LocalColors.current.textAndIconsTertiary
      )
    }
    SearchSpeechState.Recording -> {
      Placeholder(
        text = stringResource(R.string.smartcamera_multimodal_search_wait_speech),
        color = LocalColors.current.textAndIconsTertiary
      )
    }
    SearchSpeechState.Error -> {
      Placeholder(
        text = stringResource(R.string.smartcamera_multimodal_search_speech_network_error),
        color = LocalColors.current.accentRed
      )
    }
  }
}

/**
 * Plain body1 text with no line limit, used by InputPlaceholder.
 */
@Composable
fun Placeholder(text: String, color: Color) {
  Text(
    text = text,
    color = color,
    style = LocalTypography.current.body1
  )
}

/**
 * Single-line variant: longer text is cut off with an ellipsis, and the caller controls modifier
 * and alignment.
 */
@Composable
internal fun Placeholder(text: String, modifier: Modifier, textAlign: TextAlign, color: Color) {
  Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = LocalTypography.current.body1
  )
}

/**
 * Draws the whole bitmap when sourceRect is empty, otherwise only the part of the bitmap inside
 * sourceRect; the painter is remembered per image.
 */
@Composable
fun PreviewImage(image: ImageBitmap, sourceRect: RectF, dimension: Dp, modifier: Modifier) {
  val painter = remember(image) {
    // RectF.isEmpty is true when left >= right or top >= bottom, so a zero-size or inverted rect
    // shows the full bitmap.
    if (sourceRect.isEmpty) {
      BitmapPainter(image)
    } else {
      val rect = Rect()
      // roundOut widens the float rect to whole pixels: RectF(10.2, 5.7, 50.5, 40.1) becomes
      // Rect(10, 5, 51, 41), giving offset (10, 5) and size 41x36.
      sourceRect.roundOut(rect)
      BitmapPainter(
        image = image,
        srcOffset = IntOffset(rect.left, rect.top),
        srcSize = IntSize(width = rect.width(), height = rect.height())
      )
    }
  }
  PreviewImageImpl(painter, dimension, modifier)
}

/**
 * Full-width bar holding one accent-tinted icon button in the top-left corner; the 22dp bottom
 * padding separates it from the content below.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 22.dp),
            onClick = onMenuClick
        ) {
            Icon(
                AppIcons.Notion,
                contentDescription = "ะะบ",
                tint = MaterialTheme.colors.accent
            )
        }
    }
}

/**
 * Same layout and padding as TopBar; only the icon differs.
 */
@Composable
fun TopBarVariant(
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 22.dp),
            onClick = onMenuClick
        ) {
            Icon(
                AppIcons.Monconsole,
                contentDescription = "ะะบ",
                tint = MaterialTheme.colors.accent
            )
        }
    }
}

/**
 * Passes every argument unchanged to VoiceButtonWithPermissions.
 */
@Composable
fun VoiceButton(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onRationaleDismiss: () -> Unit,
    onRationaleConfirm: () -> Unit,
    onRationaleDismissRequest: () -> Unit
) {
    VoiceButtonWithPermissions(
        state = state,
        modifier = modifier,
        onClick = onClick,
        onPermissionResult = onPermissionResult,
        onRationaleDismiss = onRationaleDismiss,
        onRationaleConfirm = onRationaleConfirm,
        onRationaleDismissRequest = onRationaleDismissRequest
    )
}

/**
 * Overload with no state and no permission logic: a 40dp microphone button with a caller-chosen
 * tint.
 */
@Composable
fun VoiceButton(
    onClick: () -> Unit,
    tint: Color
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 8.dp, end = 14.dp, bottom = 8.dp).size(40.dp)
    ) {
        Icon(
            imageVector = AppIcons.Microphone,
            contentDescription = null,
            tint = tint
        )
    }
}

@Composable
fun VoiceButtonView(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconButton(
        modifier = modifier,
        onClick = onClick
    ) {
        // Must cover every VoiceFeature.State, because the when is used as an expression; Idle and
        // PermissionRationale share the microphone icon.
        val iconRes = when (state) {
            VoiceFeature.State.Idle -> AppIcons.Microphone
            VoiceFeature.State.PermissionRationale -> AppIcons.Microphone
            VoiceFeature.State.Listening -> AppIcons.VoiceMessage
            VoiceFeature.State.Processing -> AppIcons.VoiceFast
            VoiceFeature.State.Rejected -> AppIcons.VoiceOn
        }
        Icon(
            imageVector = iconRes,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * Voice button with permission handling.
 * Manages the permission state and shows the rationale dialog when needed.
 */
@Composable
fun VoiceButtonWithPermissions(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit = {},
    onPermissionResult: (Boolean) -> Unit = {},
    onRationaleDismiss: () -> Unit = {},
    onRationaleConfirm: () -> Unit = {},
    onRationaleDismissRequest: () -> Unit = {}
) {
    // Rebuilt only when the onPermissionResult instance changes; the same wrapper feeds both the
    // lifecycle checker and the launcher result.
    val currentOnPermissionResult = remember(onPermissionResult) {
        { granted: Boolean -> onPermissionResult(granted) }
    }

    val context = LocalContext.current
    // Remembered without a key, so it keeps the context from first composition across
    // recompositions.
    val permissionState = remember { PermissionState(context) }
    HtmlUtilsApp.PermissionLifecycleCheckerEffect(permissionState, null, currentOnPermissionResult)
    // The launcher's boolean result is forwarded as the granted flag.
    val launcher = rememberLauncherForActivityResult(ScanQrContract(8)) { granted ->
        currentOnPermissionResult(granted)
    }

    // Hands the launcher to the permission state while both are alive
    DisposableEffect(permissionState, launcher) {
        // Gives the launcher to the permission state after composition; if either key changes, the
        // old pair is disposed and the new launcher is assigned.
        permissionState.launcher = launcher
        onDispose {
            // Cleared on dispose so the permission state doesn't keep a launcher that has left
            // composition.
            permissionState.launcher = null
        }
    }

    VoiceButtonView(
        state = state,
        modifier = modifier,
        onClick = onClick
    )

    // The rationale dialog appears next to the button only while the state is PermissionRationale
    // and closes once the caller moves the state on.
    if (state is VoiceFeature.State.PermissionRationale) {
        VoicePermissionRationale(
            onConfirm = onRationaleConfirm,
            onDismiss = onRationaleDismiss,
            onDismissRequest = onRationaleDismissRequest
        )
    }

    // Runs again on each state change and asks for the permission whenever the state is Idle,
    // including first composition; it is declared after the DisposableEffect, which sets the
    // launcher before this request runs.
    LaunchedEffect(state) {
        if (state == VoiceFeature.State.Idle) {
            permissionState.requestIfNeeded()
        }
    }
}

/**
 * Alert dialog explaining the microphone permission; back press and outside taps go to
 * onDismissRequest, separate from the dismiss button's onDismiss, and SecureFlagPolicy.Inherit
 * takes the secure flag from the parent window.
 */
@Composable
fun VoicePermissionRationale(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val surfaceColor = LocalColors.current.backgroundSecondary
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        securePolicy = SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth = true
    )
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(onClick = onConfirm) {
                Text("ะ”ะฐะปะตะต")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("ะะฐะทะฐะด")
            }
        },
        title = {
            Text("ะ”ะพัั‚ัƒะฟ ะบ ะผะธะบั€ะพั„ะพะฝัƒ", style = MaterialTheme.typography.h6)
        },
        text = {
            Text(
                "ะ”ะปั ะณะพะปะพัะพะฒะพะณะพ ะฒะฒะพะดะฐ ะฝะตะพะฑั…ะพะดะธะผ ั€ะฐะทั€ะตัˆะตะฝะธะต ะฝะฐ ะทะฐะฟะธััŒ ะฐัƒะดะธะพ. " +
                    "ะญั‚ะพ ะฟะพะทะฒะพะปะธั‚ ะฐัััะธัั‚ะตะฝั‚ัƒ ัะปัƒัˆะฐั‚ัŒ ะฒะฐัˆะธ ะณะพะปะพัะพะฒั‹ะต ะบะพะผะฐะฝะดั‹ ะธ ะฒะพะฟั€ะพัั‹."
            )
        },
        backgroundColor = surfaceColor,
        properties = dialogProperties
    )
}
