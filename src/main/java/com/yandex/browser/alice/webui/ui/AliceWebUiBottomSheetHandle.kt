@file:JvmName("AliceWebUiBottomSheetHandleKt")

package com.yandex.browser.alice.webui.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.yandex.alice.AliceWebChatUiColors
import com.yandex.yazeka.R

// Moved, body unchanged, from com.yandex.pay.base.api.YPay's companion (its only caller is ComposeContentLambda).
@Composable
fun AliceWebUiBottomSheetHandle(modifier: Modifier) {
  val tmp0 = dimensionResource(R.dimen.alice_webui_bottomsheet_handle_width)
  Box(
    modifier = Modifier
      .width(tmp0)
      .height(dimensionResource(R.dimen.alice_webui_bottomsheet_handle_height))
      .offset(y = dimensionResource(R.dimen.alice_webui_bottomsheet_handle_offset))
      .background(
        Color(
          if (MaterialTheme.colors.isLight) {
            // The handle color follows the light or dark theme.
            (AliceWebChatUiColors.`bottomSheetHandleColorLight$delegate` as Lazy<*>).value as Int
          } else {
            (AliceWebChatUiColors.`bottomSheetHandleColorDark$delegate` as Lazy<*>).value as Int
          }
        ),
        RoundedCornerShape(dimensionResource(R.dimen.alice_webui_bottomsheet_handle_corner_radius))
      )
  )
}
