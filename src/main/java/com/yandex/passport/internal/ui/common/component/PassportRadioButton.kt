/*
 * Draws a radio-button indicator as one of two drawable icons centred in a Box, picked by checked.
 * The checked icon is tinted with the theme's primary colour, the unchecked one with its outline
 * colour.
 */
package com.yandex.passport.internal.ui.common.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.yandex.passport.R

@Composable
internal fun PassportRadioButton(
    checked: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Neither icon has a content description, and there is no click handling here, so state
        // and semantics must come from modifier or the parent.
        if (checked) {
            Icon(
                painter = painterResource(R.drawable.passport_logout_radio_checked),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.passport_logout_radio_normal),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}
