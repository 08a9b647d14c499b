/*
 * Renders the pictures tab by passing the view model and modifier unchanged to PicturesSubscreen,
 * adding no layout or state of its own.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel

@Composable
internal fun IdentityConfirmationScreenPicturesTab(
    modifier: Modifier,
    subscreenViewModel: PicturesSubscreenViewModel
) {
    PicturesSubscreen(subscreenViewModel, modifier)
}
