package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable lambdas shared by the number challenge subscreen.
internal object ComposableSingletonsNumberChallengeSubscreenKt {
    /**
     * Column with 24 dp horizontal padding, content aligned to the top-start.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed code "00" and a no-op change handler, so typing has no effect here.
            NumberChallengeSubscreen(
                code = "00",
                onCodeChanged = {},
            )
        }
    }
}
