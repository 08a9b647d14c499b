/*
 * Renders a single-line, pill-shaped search field for the chat list that owns its typed text and
 * forwards it to the caller. The text lives in remembered state: each edit updates it, an effect
 * keyed on the value reports it, the leading button empties it, and the keyboard's Search action
 * resends it and drops focus. Theme colors and typography come from composition locals.
 */
package com.yandex.chatlist.presentation.allchats.views.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R

/**
 * The caller's modifier is applied before full width and a 56 dp height cap. The interaction
 * source passed in lets the caller observe the field's focus and press state.
 */
@Composable
internal fun AllChatsSearchBar(
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    onSearchTextUpdated: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val colors = LocalChatListThemeColors.current
    // The text starts empty, so the effect below also reports "" once on first composition.
    val text = remember { mutableStateOf("") }
    // Reports every change of the typed text to the caller.
    LaunchedEffect(text.value) {
        // Relaunches only when the value differs. Clearing "abc" reports "" twice: once directly
        // from the button, then here as the key changes. Clearing an already empty field reports
        // "" only once.
        onSearchTextUpdated(text.value)
    }
    // Transparent indicators remove the underline, so only the circular container shows.
    TextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 56.dp),
        textStyle = LocalChatListThemeTypography.current.bodyMRegular,
        label = {},
        placeholder = {},
        leadingIcon = {
            IconButton(
                onClick = {
                    onSearchTextUpdated("")
                    text.value = ""
                },
            ) {
                // Screen readers announce the description "Clear search" for this icon.
                Icon(
                    painter = painterResource(R.drawable.ic_chatlist_back_20_dp),
                    contentDescription = "Clear search",
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearchTextUpdated(text.value)
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        interactionSource = interactionSource,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colors.textAndIconPrimary,
            unfocusedTextColor = colors.textAndIconPrimary,
            disabledTextColor = colors.textAndIconPrimary,
            errorTextColor = colors.textAndIconPrimary,
            focusedContainerColor = colors.backgroundAppliedControlSecondary,
            unfocusedContainerColor = colors.backgroundAppliedControlSecondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = colors.textAndIconPrimary,
        ),
    )
}
