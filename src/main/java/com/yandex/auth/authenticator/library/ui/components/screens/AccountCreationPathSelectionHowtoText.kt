/*
 * Renders the path-selection how-to string as one Text in the theme's button-label style.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The RowScope receiver means callers must place it inside a Row.
 */
@Composable
internal fun RowScope.AccountCreationPathSelectionHowtoText() {
    Text(stringResource(R.string.yandex_key_add_account_path_selection_howto_text), style = ExtendedTheme.textStyles.buttonLabel)
}
