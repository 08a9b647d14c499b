/*
 * Builds a full-screen error page from an ErrorScreenState. ErrorScreenContent places an
 * ErrorMessage notice in the middle and an ErrorDetails card at the bottom. The details card shows
 * the time, an optional package name, the throwable's message and the device id. Its icon button
 * sends all of these to onDetailsClick as one string. The cancel button and the package-name line
 * each appear only when their state flag is set.
 */
package com.yandex.passport.internal.ui.common.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.passport.R

/**
 * A null packageName hides both its text and the spacer after it. The other three lines always
 * render.
 */
@Composable
fun ErrorDetails(
    packageName: String?,
    deviceId: String,
    time: String,
    throwable: Throwable,
    modifier: Modifier,
    onDetailsClick: (throwable: String) -> Unit
) {
    // Background is applied before padding, so the 16dp insets fall inside the rounded surface.
    // Because widthIn comes after padding, the 360dp cap limits the content, so the card can reach
    // 392dp wide (360 + 16 + 16).
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceContainerLow, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .widthIn(max = 360.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A throwable with no message gives "Error(null)".
        val throwableString = "Error(${throwable.message})"
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.passport_error_slab_hint_text),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodySmall
            )
            // The parts are joined without separators, and a null packageName becomes the literal
            // "null". For example, time "12:00", no package, message "boom" and device "d1" give
            // "12:00nullError(boom)d1".
            IconButton(onClick = { onDetailsClick(time + packageName + throwableString + deviceId) }) {
                SendErrorIcon()
            }
        }
        Text(
            text = time,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Putting the spacer inside this branch keeps the gap between lines at 4dp when the
        // package line is absent.
        if (packageName != null) {
            Text(
                text = packageName,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.size(4.dp))
        }
        // Only the displayed text is cut to three lines; the string sent by the icon button keeps
        // the whole message.
        Text(
            text = throwableString,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 3
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = deviceId,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * When message and buttonText are not supplied, they are read from string resources during
 * composition.
 */
@Composable
fun ErrorMessage(
    showCancelButton: Boolean,
    onCancel: () -> Unit,
    modifier: Modifier,
    message: String = stringResource(R.string.passport_webview_unexpected_error_text),
    buttonText: String = stringResource(R.string.passport_webview_cancel_button_text)
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.padding(bottom = 8.dp),
            painter = painterResource(R.drawable.passport_domik_webam_unexpected_error),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = message,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // When this is false, onCancel cannot be triggered from this composable.
        if (showCancelButton) {
            TextButton(onClick = { onCancel() }) {
                Text(text = buttonText)
            }
        }
    }
}

@Composable
fun ErrorScreenContent(
    state: ErrorScreenState,
    onCancel: () -> Unit,
    onDetailsClick: (throwable: String) -> Unit,
) {
    // Background is drawn before systemBarsPadding, so the colour extends under the system bars
    // while the content stays inset from them.
    Column(
        modifier = Modifier
            .fillMaxSize()
        .background(MaterialTheme.colorScheme.background, RectangleShape)
        .systemBarsPadding()
        .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one after ErrorMessage both have weight 1f, so they split the
        // leftover height equally and centre the message above the details card.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
        ErrorMessage(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            showCancelButton = state.isShowCancelButton,
            onCancel = onCancel
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
        ErrorDetails(
            packageName = state.applicationPackageName.takeIf { state.isShowPackageName },
            deviceId = state.deviceId,
            time = state.time,
            throwable = state.throwable,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onDetailsClick = onDetailsClick
        )
    }
}

/** The send-details icon: the error slab drawable, tinted with the theme's secondary colour. */
@Composable
private fun SendErrorIcon() {
    // With a null contentDescription, the icon gives no accessibility label to the enclosing
    // IconButton.
    Icon(
        painter = painterResource(R.drawable.passport_error_slab_copy),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.secondary,
    )
}
