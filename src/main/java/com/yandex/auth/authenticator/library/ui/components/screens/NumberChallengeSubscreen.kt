/*
 * Renders a scrollable, centered subscreen where the user types a number code. It stacks a heading
 * title, a subtitle, a gap and a numeric field. The field is stateless: it shows the caller's
 * `code` and reports each edit through `onCodeChanged`, so the caller must store the new value and
 * pass it back for typing to appear. When the field gains focus, the column is brought into view.
 * Pressing Done clears focus and hides the keyboard.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.controls.NumberTextField
import com.yandex.auth.authenticator.library.ui.utils.scrollOnFocus

@Composable
internal fun NumberChallengeSubscreen(
    modifier: Modifier = Modifier,
    code: String,
    onCodeChanged: (String) -> Unit
) {
    // Read once here so the Done action below can use them. The keyboard controller may be null,
    // hence the safe call on `hide()`.
    val localFocusManager = LocalFocusManager.current
    val localKeyboardManager = LocalSoftwareKeyboardController.current
    // Remembered so the same requester is attached to the Column and handed to `scrollOnFocus` on
    // the field. Both must share it for a focus event to scroll this column.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // A scope tied to this composition, passed to `scrollOnFocus` so it can launch its scrolling
    // work.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // `verticalScroll` lets the content move once the keyboard takes space, together with
    // `imePadding` on the field.
    Column(
        modifier = modifier
            .padding(30.dp)
            .verticalScroll(scrollState)
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.yandex_key_number_challenge_title),
            modifier = Modifier.semantics { heading() },
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.challengeTitle
        )
        Text(
            text = stringResource(R.string.yandex_key_number_challenge_subtitle),
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.standardText
        )

        // Leaves a 24 dp vertical gap between the subtitle and the field. Its width is zero, so it
        // adds no horizontal space.
        Spacer(modifier = modifier.size(0.dp, 24.dp))

        val brandColor = ExtendedTheme.colors.brand
        val grayBorderColor = ExtendedTheme.colors.commonBorder
        // Shows "00" as a hint while `code` is empty. The border uses the brand color when focused
        // and the common border color otherwise.
        NumberTextField(
            value = code,
            hintText = "00",
            modifier = Modifier
                .width(120.dp)
                .height(IntrinsicSize.Min)
                .scrollOnFocus(coroutineScope, bringIntoViewRequester)
                .imePadding(),
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = brandColor,
            unfocusedBorderColor = grayBorderColor,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    localFocusManager.clearFocus()
                    localKeyboardManager?.hide()
                }
            ),
            onValueChange = { onCodeChanged(it) }
        )
    }
}

@Preview
@Composable
fun NumberChallengeSubscreenPreview() {
    AppTheme(false, false) {
        // With an empty code the preview shows the "00" hint. The no-op callback means typed input
        // never replaces the shown value.
        NumberChallengeSubscreen(code = "", onCodeChanged = {})
    }
}
