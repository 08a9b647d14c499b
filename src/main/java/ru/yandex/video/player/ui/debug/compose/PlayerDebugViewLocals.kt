package ru.yandex.video.player.ui.debug.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import ru.yandex.video.player.ui.debug.model.PlayerDebugViewFlags

/** The debug view's flags; the default comes from QrCodeFlagsLambda.instance1 (all flags on). */
@Suppress("UNCHECKED_CAST")
val LocalPlayerDebugViewFlags: ProvidableCompositionLocal<PlayerDebugViewFlags> =
    compositionLocalOf(defaultFactory = QrCodeFlagsLambda.instance1 as () -> PlayerDebugViewFlags)

/** True while the screen is in landscape orientation. */
@Composable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
