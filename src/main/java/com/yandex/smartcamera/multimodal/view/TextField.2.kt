package com.yandex.smartcamera.multimodal.view

import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.yazeka.R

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

  // imePadding on the outer Column shrinks the whole dialog when the keyboard opens, keeping the
  // input and send button above it.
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
    IconButton(
      onClick = onCloseClick,
      modifier = Modifier.padding(start = 16.dp, top = 16.dp)
    ) {
      Icon(Icons.Filled.Close, contentDescription = null)
    }

    Spacer(modifier = Modifier.height(24.dp))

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
          TextInputAreaExtending(
            state,
            onTextChange,
            onClearClick,
            onSubmitClick,
          )
          // Declared after the text area in the same Box, so the slot draws over its bottom-end
          // corner rather than below it.
          extendedBarSlot(
            Modifier
              .align(Alignment.BottomEnd)
              .padding(
                end = 12.dp,
                bottom = 10.dp
              )
          )
        }

        // Navigation bar padding is applied only with suggests, because they are then the
        // bottom-most content.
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

      // This button sits outside the scrolling Column, so it stays pinned at the top end while the
      // text scrolls; end 32.dp is the 20.dp text inset plus 12.dp.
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

@Composable
internal fun InputPlaceholder(
  searchSpeechState: SearchSpeechState,
  text: String
) {
  // Error is the only state with a red placeholder; Initial shows the caller's text, the others
  // fixed strings.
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

@Composable
fun Placeholder(text: String, color: Color) {
  Text(
    text = text,
    color = color,
    style = LocalTypography.current.body1
  )
}

/**
 * Single-line variant that ellipsizes instead of wrapping.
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

@Composable
fun PreviewImage(image: ImageBitmap, sourceRect: RectF, dimension: Dp, modifier: Modifier) {
  val painter = remember(image) {
    // An empty RectF (zero or negative width or height) draws the whole bitmap, so no cropping is
    // applied.
    if (sourceRect.isEmpty) {
      BitmapPainter(image)
    } else {
      val rect = Rect()
      // roundOut widens to the enclosing integer pixel bounds, e.g. left 10.4 and right 20.6
      // become 10 and 21, so srcSize width is 11 and no partial edge pixel is dropped.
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
