/*
 * Shows a fixed 120 dp decorative illustration that accessibility services skip, since it has no
 * content description and its semantics mark it invisible.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R

@Composable
fun Banner(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = R.drawable.yandex_key_main_screen_keys),
        contentDescription = null,
        modifier = modifier
            .size(120.dp)
            .semantics(mergeDescendants = false) {
                // Keeps screen readers from focusing an image that carries no information.
                invisibleToUser()
            },
    )
}
