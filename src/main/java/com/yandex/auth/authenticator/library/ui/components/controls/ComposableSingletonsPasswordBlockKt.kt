/*
 * Renders a one-time password from a pair whose first element is visibility and whose second is
 * the password text. The text is shown in the password style, and screen readers get a formatted
 * description instead.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.sensitive

internal object `ComposableSingletons$PasswordBlockKt` {
    /**
     * The pair's flag is negated before being passed to sensitive, so sensitive receives true
     * exactly when the password is not visible.
     */
    internal val lambda_1: @Composable ((Pair<Boolean, String>) -> Unit) = {
        val isVisible = it.first
        val password = it.second

        val a11yPassword = stringResource(R.string.yandex_key_a11y_otp_value_title, password.splitToSymbols())
        Text(
            text = password,
            modifier = Modifier.sensitive(
                !isVisible
            ).semantics { this.contentDescription = a11yPassword },
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.password
        )
    }
}
