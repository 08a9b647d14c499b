package com.yandex.browser.profile.login.impl.internal.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A progress indicator over the profile screens while an account operation runs. Back or a tap
 * outside asks the caller to dismiss it through onDismiss.
 */
@Composable
fun ProfileLoginLoadingOverlay(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** The same overlay with a message under the progress indicator. */
@Composable
fun ProfileLoginLoadingOverlay(@StringRes titleResourceId: Int, onDismissRequested: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequested) {
        // The surface keeps the message readable over the dimmed screen.
        Surface {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Text(stringResource(titleResourceId))
            }
        }
    }
}
