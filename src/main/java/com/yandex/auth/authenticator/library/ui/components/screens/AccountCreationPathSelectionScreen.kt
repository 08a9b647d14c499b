/*
 * A Compose screen that lets the user choose how to add an account: by scanning a QR code or by
 * entering it manually, with a link-styled button for an explanation. It holds no state of its own
 * and passes every user action to the view model: back, how-to, QR and manual entry. An outer
 * column arranged to the bottom keeps the two action buttons at the lower edge. A weighted inner
 * column fills the height left above them and centers the banner, the prompt and the how-to link.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountCreationPathSelectionScreenViewModel

/**
 * The default model comes from keyViewModel, which picks
 * accountCreationPathSelectionScreenViewModel. A caller can pass its own model instead, and every
 * callback below then goes to that instance.
 */
@Composable
internal fun AccountCreationPathSelectionScreen(
    modifier: Modifier = Modifier,
    model: AccountCreationPathSelectionScreenViewModel = keyViewModel {
        accountCreationPathSelectionScreenViewModel
    },
) {
    // Both the system back event and the toolbar's left button call model.onBack, so the two ways
    // of leaving the screen behave the same.
    KeyBackHandler { model.onBack() }
    StatusBar {
        // The caller's modifier is extended with fillMaxSize and safeDrawingPadding, so the
        // scaffold keeps clear of system bars and cutouts. The scaffold's own paddingValues are
        // then applied to the content column, so nothing sits under the top bar.
        KeyScaffold(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_add_account_screen_title,
                    onLeftButtonClick = { model.onBack() },
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this column all vertical space not taken by the two buttons and
                // the 12dp spacer. Arrangement.Center then centers the banner group in that space,
                // while the outer Arrangement.Bottom keeps the buttons at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription marks the banner as decorative for accessibility
                    // services. widthIn(max = 390.dp) caps its width. ContentScale.Inside only
                    // scales the image down to fit, never up, so on a narrow screen it shrinks and
                    // on a wide one it stays at most 390dp.
                    Image(
                        painter = painterResource(
                            id = R.drawable.yandex_key_add_account_banner,
                        ),
                        contentDescription = null,
                        modifier = Modifier.widthIn(max = 390.dp),
                        contentScale = ContentScale.Inside,
                    )

                    Text(
                        modifier = Modifier.padding(top = 32.dp),
                        text = stringResource(
                            id = R.string.yandex_key_add_account_path_selection_prompt,
                        ),
                        color = ExtendedTheme.colors.primaryText,
                        textAlign = TextAlign.Center,
                        style = ExtendedTheme.textStyles.promptTitle,
                    )

                    // Fixed 24dp gap between the prompt and the how-to link.
                    Spacer(modifier = Modifier.size(24.dp))

                    // The whole TextButton is the click target and calls onHowToButtonClick, even
                    // though only part of its text is drawn as a link.
                    TextButton(
                        onClick = model::onHowToButtonClick,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = ExtendedTheme.colors.secondaryText,
                        ),
                    ) {
                        // The text is built from two spans. The first string is appended with no
                        // decoration and followed by a space. The second string is underlined, so
                        // only that phrase looks like a link.
                        Text(
                            text = buildAnnotatedString {
                                val normalStyle = SpanStyle(
                                    textDecoration = TextDecoration.None,
                                )
                                val linkStyle =
                                    SpanStyle(textDecoration = TextDecoration.Underline)

                                withStyle(style = normalStyle) {
                                    append(stringResource(id = R.string.yandex_key_who_and_how_uses_keyboard))
                                    append(" ")
                                }
                                withStyle(style = linkStyle) {
                                    append(stringResource(id = R.string.yandex_key_who_and_how_uses_keyboard_checkbox_name))
                                }
                            },
                            color = ExtendedTheme.colors.secondaryText,
                            style = ExtendedTheme.textStyles.captionM,
                        )
                    }
                }

                // The primary action uses the brand color for both fill and border, with
                // textOnBrand for its content. It starts the QR-scan path through onAddingByQr.
                ActionButton(
                    icon = R.drawable.yandex_key_ic_scan,
                    text = R.string.yandex_key_scan_qr_button_title,
                    backgroundColor = ExtendedTheme.colors.brand,
                    contentColor = ExtendedTheme.colors.textOnBrand,
                    border = ExtendedTheme.colors.brand,
                    onClick = model::onAddingByQr,
                )

                // 12dp separates the two action buttons.
                Spacer(modifier = Modifier.size(12.dp))

                // The secondary action has a transparent fill and only a commonBorder outline, so
                // it reads as less prominent than the QR button. It calls onManualAccountAdding.
                ActionButton(
                    icon = R.drawable.yandex_key_ic_keyboard,
                    text = R.string.yandex_key_add_account_manually_button_title,
                    backgroundColor = Color.Transparent,
                    contentColor = ExtendedTheme.colors.primaryText,
                    border = ExtendedTheme.colors.commonBorder,
                    onClick = model::onManualAccountAdding,
                )
            }
        }
    }
}
