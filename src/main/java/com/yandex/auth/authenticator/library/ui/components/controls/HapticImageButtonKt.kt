/*
 * Renders a text button showing an icon followed by a label, and performs a haptic pulse before
 * running the caller's click handler when its flag is on. The label style and the content color
 * come from ExtendedTheme.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import androidx.compose.material.TextButton

@Composable
fun HapticImageButton(
    icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    hapticFeedback: Boolean = true,
) {
    // Haptic feedback is only performed when enabled for this button
    val localHapticFeedback = LocalHapticFeedback.current.takeIf { hapticFeedback }
    // Feedback is performed before onClick is called. With the flag off, takeIf yields null, so
    // the ?. call is skipped and only onClick runs.
    TextButton(
        onClick = {
            localHapticFeedback?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onClick()
        },
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = ExtendedTheme.colors.primaryText
        )
    ) {
        // The icon has no content description, so accessibility services read only the label text.
        Icon(
            painter = painterResource(icon),
            contentDescription = null
        )
        // A 6 dp start padding separates the label from the icon in the button's row content.
        Text(
            text = stringResource(text),
            style = ExtendedTheme.textStyles.buttonLabel,
            modifier = Modifier.padding(start = 6.dp)
        )
    }
}
