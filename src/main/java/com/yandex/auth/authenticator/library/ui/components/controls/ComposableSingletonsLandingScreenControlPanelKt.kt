/*
 * Builds the content of a QR-login button row. It places a QR icon, an 8 dp gap and the localized
 * title, with the title styled as a button label.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object `ComposableSingletons$LandingScreenControlPanelKt` {
    /**
     * The icon has no content description, so the adjacent Text alone supplies the spoken label.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        val iconPainter = painterResource(R.drawable.yandex_key_qr_code_icon)
        Icon(iconPainter, contentDescription = null)

        Spacer(Modifier.size(8.dp))

        val text = stringResource(R.string.yandex_key_login_with_qr_title)
        Text(text, style = ExtendedTheme.textStyles.buttonLabel)
    }
}
