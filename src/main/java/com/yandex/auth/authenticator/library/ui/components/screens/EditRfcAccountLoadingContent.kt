/*
 * Centers a fixed "Loading..." label in the full available space, inset by the given
 * PaddingValues, with the same layout as EditRfcAccountErrorContent.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun EditRfcAccountLoadingContent(values: PaddingValues) {
    // Sizing before padding keeps the padding inside the filled area rather than around it.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(values), contentAlignment = Alignment.Center) {
        Text("Loading...")
    }
}
