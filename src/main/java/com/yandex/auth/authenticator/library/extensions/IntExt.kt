package com.yandex.auth.authenticator.library.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dp, умноженный на системный коэффициент масштаба шрифта (fontScale),
 * то есть размер, который скейлится вместе с настройками шрифтов, как Sp.
 * */
@Composable
fun Int.scaledDp(): Dp = dp * LocalDensity.current.fontScale
