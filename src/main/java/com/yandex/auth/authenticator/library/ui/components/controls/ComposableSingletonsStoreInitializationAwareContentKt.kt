/*
 * Shows a loading screen: a KeyScaffold in the generic background color whose content centers a
 * progress indicator. The scaffold is inset by safe drawing padding, then the scaffold's own
 * padding values are applied inside it.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object `ComposableSingletons$StoreInitializationAwareContentKt` {
    /**
     * Applying paddingValues before centering keeps the indicator centered in the area the
     * scaffold leaves free, not in the whole screen.
     */
    internal val lambda_1: @Composable ((PaddingValues) -> Unit) = { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            KeyProgressIndicator(Modifier.Companion.size(44.dp))
        }
    }

    /**
     * lambda_1 is read only when this body runs. Its position in the object therefore does not
     * affect whether the content is ready.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        val backgroundColor = ExtendedTheme.colors.genericBackground

        val modifier = Modifier.fillMaxSize().safeDrawingPadding()
        KeyScaffold(
            modifier,
            backgroundColor = backgroundColor,
            content = lambda_1
        )
    }
}
