/*
 * Centers a KeyProgressIndicator in a Box padded by the given PaddingValues.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator

@Composable
internal fun BackupPromptPaddingContent(values: PaddingValues) {
    // Unlike the EditRfcAccount content, this Box has no fillMaxSize, so it only wraps the
    // indicator plus padding.
    Box(modifier = Modifier.padding(values), contentAlignment = Alignment.Center) {
        KeyProgressIndicator()
    }
}
