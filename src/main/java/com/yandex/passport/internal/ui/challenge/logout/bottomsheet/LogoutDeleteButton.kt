/*
 * Draws a clickable row of text and a trailing icon with no ripple; instead, both switch from the
 * secondary to the primary colour while pressed. A single interaction source feeds the press state
 * to both colours.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.yandex.passport.R

@Composable
fun LogoutDeleteButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // remember keeps one source across recompositions; a new source on each pass would lose the
    // press state that clickable reports into it.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // With indication set to null, the colour change is the only press feedback. Role.Button tells
    // accessibility services that the row acts as a button.
    val clickableModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        role = Role.Button,
        onClick = onClick,
    )
    // The caller's modifier comes first and the clickable one after it, so the whole row, icon
    // included, is the touch target.
    Row(
        modifier = modifier then clickableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            color = if (pressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
        )
        // The icon has no content description because the text already labels the action. It is
        // centred on its own, although the Row aligns its children to the top.
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.passport_logout_delete_trailing),
            contentDescription = null,
            tint = if (pressed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
        )
    }
}
