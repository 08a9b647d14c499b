/*
 * Returns onSheetClose bound to the given subscreen view model, so each call acts on that
 * instance.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel

internal fun identityConfirmationScreenPicturesTabSheetClose(
    subscreenViewModel: PicturesSubscreenViewModel
): () -> Unit = subscreenViewModel::onSheetClose
