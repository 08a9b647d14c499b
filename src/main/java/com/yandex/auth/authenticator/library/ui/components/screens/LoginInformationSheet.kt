/*
 * Renders a bottom-sheet style screen that describes one login: the account avatar, a title built
 * from the login, optional device details, and an optional section for prohibiting the login.
 * Everything is placed inside SheetContainer, which receives onClose. Which optional parts appear
 * depends only on whether item.details and onCancelLogin are null, so callers control the layout
 * through those two values.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.Avatar
import com.yandex.auth.authenticator.library.ui.components.controls.SheetContainer
import com.yandex.auth.authenticator.ui.items.LoginInformationScreenUiItem

/**
 * The default of null for onCancelLogin means callers that only show information get a read-only
 * sheet without any cancel controls.
 */
@Composable
fun LoginInformationScreen(
    item: LoginInformationScreenUiItem,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onCancelLogin: (() -> Unit)? = null
) {
    SheetContainer(
        modifier = modifier,
        onClose = onClose
    ) {
        // The 12dp top padding and 64dp icon size fix the avatar's spacing from the sheet's top
        // edge.
        Avatar(avatar = item.avatar, modifier = Modifier.padding(top = 12.dp), iconSize = 64.dp)
        // The title resource is formatted with item.login, which inserts the login into the
        // displayed text.
        Text(
            text = stringResource(R.string.yandex_key_login_details_title, item.login),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.loginDetails,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp)
        )
        // When details is null, its text and its accessibility description are both skipped, so
        // the next section's 32dp gap is measured from the title.
        if (item.details != null) {
            // This is resolved before the Text and captured by the semantics lambda, so
            // accessibility services get a worded description of the device instead of only the
            // bare details string.
            val contentDescription = stringResource(R.string.yandex_key_pictures_login_details_device, item.details)
            Text(
                text = item.details,
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.subtitle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 24.dp)
                    .semantics { this.contentDescription = contentDescription }
            )
        }
        // A null callback hides both the prompt and the button, so the prohibit action never shows
        // without a handler.
        if (onCancelLogin != null) {
            Text(
                text = stringResource(R.string.yandex_key_prohibit_login_prompt),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.subtitle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 24.dp)
            )
            // Inside this branch onCancelLogin is smart-cast to non-null and passed straight
            // through as the click handler.
            TextButton(
                onClick = onCancelLogin,
                shape = ExtendedTheme.shapes.tinyRoundRect,
                border = BorderStroke(1.dp, ExtendedTheme.colors.commonBorder),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp),
                contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = ExtendedTheme.colors.primaryText)
            ) {
                Text(
                    text = stringResource(R.string.yandex_key_prohibit_login_button),
                    color = ExtendedTheme.colors.debugAny,
                    style = ExtendedTheme.textStyles.buttonLabel
                )
            }
        }
    }
}
