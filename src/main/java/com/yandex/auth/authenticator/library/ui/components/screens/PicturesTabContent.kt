/*
 * Composable content for the pictures tab: invoking the holder with a modifier renders
 * PicturesSubscreen, and each call reuses the view model captured at construction.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel

internal class PicturesTabContent(private val subscreenViewModel: PicturesSubscreenViewModel) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        PicturesSubscreen(
            viewModel = subscreenViewModel,
            modifier = modifier
        )
    }

}
