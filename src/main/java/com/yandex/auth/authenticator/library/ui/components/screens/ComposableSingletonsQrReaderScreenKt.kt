/*
 * Holds fixed composable content for the QR reader screen: two box-scoped variants that take a box
 * scope and modifier, plus a close-button icon with no parameters.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yandex.auth.authenticator.library.R

object ComposableSingletonsQrReaderScreenKt {
  /**
   * Placement comes only from centering in the given box scope, not from the passed modifier;
   * aspectRatio(1F) keeps the image square while ContentScale.Fit scales it inside that square.
   */
  internal val `lambda-1`: @Composable (BoxScope, Modifier) -> Unit =
      { boxScope: BoxScope, modifier: Modifier ->
    Image(
        painter = painterResource(id = R.drawable.yandex_key_cactae),
        contentDescription = stringResource(id = R.string.yandex_key_unknown_error),
        modifier = with(boxScope) { Modifier.align(Alignment.Center) }.aspectRatio(1F),
        contentScale = ContentScale.Fit,
    )
  }

  /**
   * Unlike the image variant, this forwards the caller's modifier to ViewFinder, so the caller
   * sets its size and placement.
   */
  internal val `lambda-2`: @Composable (BoxScope, Modifier) -> Unit =
      { boxScope: BoxScope, modifier: Modifier ->
    ViewFinder(modifier = modifier)
  }

  /**
   * White tint, with the close-button title string as its accessibility description.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.yandex_key_close_icon),
        contentDescription = stringResource(id = R.string.yandex_key_close_button_title),
        tint = Color.White,
    )
  }
}
