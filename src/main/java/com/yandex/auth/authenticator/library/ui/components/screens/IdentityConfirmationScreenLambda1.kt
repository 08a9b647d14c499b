/*
 * Supplies a content slot that takes padding values, fills all the space it is given and shows
 * only a centered progress indicator, acting as a loading placeholder.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator

/**
 * The caller's padding is applied before centering, so the 44 dp indicator sits in the middle of
 * the area left free, not the whole screen.
 */
internal val IdentityConfirmationScreenLambda1: @Composable (PaddingValues) -> Unit = { paddingValues ->

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        KeyProgressIndicator(
            modifier = Modifier.size(44.dp)
        )
    }
}
