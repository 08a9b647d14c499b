/*
 * Supplies two fixed bodies for status display. One fills the available space with a column
 * holding StatusPictureSubscreen at full width. The other shows the "checking" status text tinted
 * with the icon color.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object `ComposableSingletons$StatusPictureKt` {
    internal val lambda_1: @Composable (() -> Unit) = {
        val modifier = Modifier.fillMaxSize()
        Column(modifier) {
            StatusPictureSubscreen(Modifier.fillMaxWidth())
        }
    }

    /**
     * This lambda runs in AnimatedVisibilityScope, so it is meant as the content of an animated
     * visibility block.
     */
    internal val lambda_2: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        StatusText(R.string.yandex_key_checking, ExtendedTheme.colors.iconTint)
    }
}
