/*
 * Builds a search text field with a dropdown of suggestions beneath it. Focus on the field drives
 * a shared showList flag, and the list renders only while that flag is set and there are items.
 * Each row goes through the private DropdownItem row, which draws the icon and a gap before the
 * row's own text layout. Choosing a row reports its index and then clears focus, and a back press
 * clears the input and hides the list.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.extensions.scaledDp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.circleOfSize

/**
 * Lays out one full-width clickable row of icon, 16 dp gap and caller-supplied content, so every
 * cell variant shares the same click area and icon column.
 */
@Composable
private fun DropdownItem(
    item: DropdownItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable (DropdownItem) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = CenterVertically
    ) {
        // The icon is drawn inside a 24 dp circle, whichever text variant follows it.
        DropdownItemIcon(item.icon, Modifier.circleOfSize(24.dp))

        Spacer(modifier = Modifier.size(16.dp))

        content(item)
    }
}

/**
 * Passes the item's icon to Icon along with the primary text colour and a fixed drawable resource.
 */
@Composable
private fun DropdownItemIcon(icon: Icon, modifier: Modifier = Modifier) {
    Icon(
        icon,
        modifier,
        ExtendedTheme.colors.primaryText,
        painterResource(com.yandex.auth.authenticator.library.R.drawable.yandex_key_services_icon)
    )
}

/**
 * showList defaults to local remembered state, but a caller can pass its own MutableState to read
 * or toggle the list from outside. onItemSelected receives the position in list, not the item
 * itself.
 */
@Composable
fun DropdownTextField(
    value: String,
    label: Int,
    icon: Icon?,
    modifier: Modifier = Modifier,
    showList: MutableState<Boolean> = remember { mutableStateOf(false) },
    onValueChange: (String) -> Unit,
    onItemSelected: (Int) -> Unit,
    onKeyboardClick: () -> Unit,
    list: List<DropdownItem>
) {

    val focusManager = LocalFocusManager.current

    // Both conditions must hold. For example, a focused field with an empty list shows nothing,
    // and the back handler below stays disabled, so back presses get their normal handling.
    val shouldShowList = showList.value && list.isNotEmpty()

    // Back press while the list is shown clears the input and hides the list
    KeyBackHandler(shouldShowList) {
        onValueChange("")
        focusManager.clearFocus()
        // Hides the list directly instead of waiting for a focus callback.
        showList.value = false
    }

    Column(
        modifier = modifier,
        verticalArrangement = Top,
        horizontalAlignment = CenterHorizontally
    ) {
        // Only a focus change sets showList here, so focusing the field opens the list and losing
        // focus closes it. The IME Search action calls onKeyboardClick without touching focus or
        // the list.
        YandexTextField(
            value = value,
            labelText = label,
            modifier = Modifier
                .fillMaxWidth()
                .height(64.scaledDp()),
            icon = icon,
            singleLine = true,
            maxLines = 1,
            focusedBorderColor = ExtendedTheme.colors.brand,
            unfocusedBorderColor = ExtendedTheme.colors.commonBorder,
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onKeyboardClick() }),
            onValueChange = onValueChange,
            onFocusChange = { showList.value = it }
        )

        if (shouldShowList) {
            // Each row gets the same 48 scaled dp height, whether or not it has a subtitle.
            val cellModifier = Modifier.height(48.scaledDp())

            LazyColumn(
                verticalArrangement = Top,
                horizontalAlignment = CenterHorizontally
            ) {
                // Titles serve as the lazy item keys, so every title in list must be distinct.
                itemsIndexed(
                    items = list,
                    key = { _, item -> item.title },
                ) { index, item ->
                    val onClick = {
                        onItemSelected(index)
                        focusManager.clearFocus()
                    }

                    // A null subtitle and an empty one both pick the single-line cell.
                    if (!item.subtitle.isNullOrEmpty()) {
                        SubtitleDropdownItem(item, cellModifier, onClick)
                    } else {
                        TitleOnlyDropdownItem(item, cellModifier, onClick)
                    }
                }
            }
        }
    }
}

/**
 * Stacks the title over the subtitle with no gap. Each line is cut to one line with an ellipsis.
 */
@Composable
private fun SubtitleDropdownItem(
    item: DropdownItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    DropdownItem(item, modifier, onClick) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                color = ExtendedTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ExtendedTheme.textStyles.standardText
            )

            // orEmpty only satisfies the nullable type, because the caller routes here only when
            // the subtitle is non-empty.
            Text(
                text = item.subtitle.orEmpty(),
                color = ExtendedTheme.colors.subtitleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ExtendedTheme.textStyles.cellSubtitle
            )
        }
    }
}

/**
 * Shows just the title at the standard text style, cut to one line.
 */
@Composable
private fun TitleOnlyDropdownItem(
    item: DropdownItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    DropdownItem(item, modifier, onClick) {
        Text(
            text = item.title,
            color = ExtendedTheme.colors.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedTheme.textStyles.standardText
        )
    }
}
