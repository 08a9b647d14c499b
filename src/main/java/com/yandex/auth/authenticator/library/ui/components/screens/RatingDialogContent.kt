/*
 * Draws the body of a rating prompt: a centered column with the logo, a title and a full-width
 * rate button, plus a close button overlaid in the top-right corner. Both callbacks are fixed at
 * construction and are only handed on to click handlers. The class holds no mutable state of its
 * own, so one instance can be invoked on every recomposition. Colors and text styles are read from
 * ExtendedTheme on each call.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton

internal class RatingDialogContent(
    private val onDismissRequest: () -> Unit,
    private val onRateClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The Box lets the close button sit over the column, and because the button is declared
        // after the column it is drawn on top of it.
        Box(contentAlignment = Alignment.TopStart) {
            // With a fixed width of 280dp and 20dp of horizontal padding on each side, the content
            // area is 240dp wide, and the rate button fills that width.
            Column(
                modifier = Modifier
                    .width(280.dp)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo sits on a 56dp rounded tile in the sheet color. ContentScale.None draws
                // the drawable at its own size, centered, without scaling it to the box. The null
                // contentDescription marks the image as decorative.
                Image(
                    painter = painterResource(R.drawable.yandex_key_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = ExtendedTheme.colors.sheetBackground,
                            shape = RoundedCornerShape(8.dp),
                        ),
                    contentScale = ContentScale.None
                )
                Spacer(modifier = Modifier.size(12.dp))
                Text(
                    text = stringResource(R.string.yandex_key_rating_dialog_title),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.mediumTitle,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.size(20.dp))
                // onRateClick goes straight to the button. The dialog does not close itself here,
                // so any dismissal after rating is left to that callback.
                ActionButton(
                    text = R.string.yandex_key_rating_dialog_button,
                    backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                    contentColor = ExtendedTheme.colors.primaryText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    onClick = onRateClick
                )
            }
            // Padding comes before size, so the 48dp touch target sits 8dp in from the box's
            // top-right corner. Tapping it calls onDismissRequest.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(48.dp),
                content = { },
            )
        }
    }

}
