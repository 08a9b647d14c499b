/*
 * Provides the Compose building blocks of the autofill accessory sheet: a header row, a static
 * search bar and an editable search line, an empty-result screen, text and icon buttons, and
 * pill-shaped suggestions. Apart from one remembered flag in the suggestion pill and a remembered
 * interaction source in the copy button, each function draws from its arguments, theme values and
 * resources. Taps go back out through the callbacks it is given, so the caller owns and updates
 * the search query, focus state and focus requester. Secondary text and suggestion backgrounds
 * share one source, getCustomColors(), whose value is turned into a Color through toULong().
 */
package com.yandex.browser.autofill.accessorysheet.content.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import coil.util.getCustomColors
import com.yandex.yazeka.R
import kotlin.text.isBlank

/**
 * Draws a 24dp square surface showing the given text, and the whole square runs onClick when
 * tapped.
 */
@Composable
internal fun AccessorySheetCopyButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The remembered interaction source stays the same across recompositions, and a null
    // indication means a tap shows no ripple. mergeDescendants joins the inner Text into this
    // node, so accessibility services see one clickable element with that text.
    Surface(
        color = Color(getCustomColors().suggestion.toULong()),
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {},
        content = {
            Text(text = text)
        }
    )
}

/**
 * Wraps AccessorySheetCopyContextMenuContent in a theme copy where the small shape becomes
 * CircleShape. userName, leadingView and dropdownContent are passed on unchanged.
 */
@Composable
internal fun AccessorySheetCopyContextMenu(
    userName: Boolean,
    leadingView: (() -> Unit)?, 
    dropdownContent: (() -> Unit), 
    modifier: Modifier = Modifier
) {
    // Only shapes.small is replaced; colors and typography stay those of the surrounding
    // MaterialTheme.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            small = CircleShape
        ),
        content = {
            AccessorySheetCopyContextMenuContent(
                userName = userName,
                leadingView = leadingView,
                dropdownContent = dropdownContent
            )
         })
}

/**
 * Draws a 48dp icon button with the edit icon. Its content description comes from a string
 * resource, so screen readers announce the action.
 */
@Composable
internal fun AccessorySheetEditButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(48.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.bro_autofill_edit_icon),
            contentDescription = stringResource(R.string.bro_general_edit),
            tint = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * Lays out one line as logo, title, then the caller's trailing buttons. The Row's 16dp spacedBy
 * applies only between these three slots.
 */
@Composable
internal fun AccessorySheetHeader(text: String, logo: Painter, modifier: Modifier = Modifier, logoModifier: Modifier = Modifier, trailingButtons: @Composable RowScope.() -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painter = logo,
            contentDescription = null,
            modifier = logoModifier
        )
        // weight(1f) gives the title all width left after the logo and the buttons, so a long
        // title wraps to at most two lines and then ends in an ellipsis instead of pushing the
        // buttons off screen.
        Text(
            text = text,
            style = MaterialTheme.typography.subtitle1,
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.weight(1f)
                .semantics {}
        )
        // trailingButtons runs in this inner RowScope, so the buttons it emits sit next to each
        // other with no spacing and are not separated by the outer 16dp gaps.
        Row {
            trailingButtons()
        }
    }
}

/**
 * Fills the space it is given and centres an icon, a title and a subtitle, with 32dp side padding
 * keeping the text away from the edges.
 */
@Composable
internal fun AccessorySheetNothingFoundScreen(modifier: Modifier) {
    Box(
        modifier.fillMaxSize()
            .padding(horizontal = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // Vertical order and gaps: a 46dp icon, 16dp, the title in h6, 8dp, then the subtitle in
        // body2 using the secondary text colour.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.bro_autofill_nothing_found_icon),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground,
                modifier = Modifier.size(46.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.bro_password_manager_empty_search_result),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onBackground
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.bro_autofill_empty_search_subtitle),
                style = MaterialTheme.typography.body2,
                color = Color(getCustomColors().secondaryText.toULong())
            )
        }
    }
}

/**
 * Shows one line of secondary-coloured body2 text, left-aligned and vertically centred in a
 * full-width 48dp row.
 */
@Composable
internal fun AccessorySheetPlainText(text: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text, 
            style = MaterialTheme.typography.body2,
            color = Color(getCustomColors().secondaryText.toULong()),
        )
    }
}

/**
 * Draws a search bar that cannot be edited: a 44dp pill with the system "search" label and a
 * search icon. It has no click handler of its own, so any tap handling must come from the modifier
 * passed in.
 */
@Composable
internal fun AccessorySheetSearchBar(modifier: Modifier) {
    // The background is onBackground at 6% alpha, so the pill follows light and dark themes
    // without a separate colour.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.06f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Together with the Row's 4dp horizontal padding, this starts the label 24dp from the
            // pill's left edge.
            Spacer(Modifier.width(20.dp))
            Text(
                text = stringResource(android.R.string.search_go),
                style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Start),
                color = Color(getCustomColors().secondaryText.toULong()),
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            Box(Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.bro_autofill_search_icon),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }
    }
}

/**
 * Draws the editable search row: back button, single-line text field and, while the query is not
 * empty, a clear button, with a thin divider below. The caller supplies the query and handles
 * every change.
 */
@Composable
internal fun AccessorySheetSearchLine(
    modifier: Modifier,
    searchQuery: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearchBackClicked: () -> Unit,
    onSearchClearClicked: () -> Unit,
    enabled: Boolean = true,
    isFocused: Boolean,
    searchBarFocusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
) {
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(56.dp)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            IconButton(
                onClick = onSearchBackClicked,
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.bro_autofill_red_cross_copy_icon),
                    contentDescription = stringResource(R.string.content_description_back),
                    tint = MaterialTheme.colors.onBackground,
                    modifier = Modifier.size(48.dp)
                )
            }
            // The field takes the remaining width through weight(1f). searchBarFocusRequester lets
            // the caller move focus into it, and interactionSource lets the caller watch its focus
            // and press events.
            BasicTextField(
                value = searchQuery,
                onValueChange = onValueChange,
                enabled = enabled,
                singleLine = true,
                textStyle = MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Start
                ),
                cursorBrush = SolidColor(colorResource(R.color.bro_sentry_blue_cursor)),
                interactionSource = interactionSource,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(searchBarFocusRequester)
                    .semantics(mergeDescendants = true) {
                        // The focused semantics flag comes from the caller's isFocused, not from
                        // the field's own focus state, so the two must be kept in step by the
                        // caller.
                        focused = isFocused
                    },
                decorationBox = { innerTextField ->
                    if (searchQuery.text.isEmpty()) {
                        // The placeholder is drawn only while the query text is empty.
                        // innerTextField() below is always called because it holds the editable
                        // text and cursor.
                        Text(
                            text = stringResource(android.R.string.search_go),
                            style = MaterialTheme.typography.body2,
                            color = Color(getCustomColors().secondaryText.toULong())
                        )
                    }
                    innerTextField()
                }
            )
            // The clear button exists only when there is text. For example, after
            // onSearchClearClicked makes the caller set an empty query, the next recomposition
            // removes the button.
            if (!searchQuery.annotatedString.text.isEmpty()) {
                IconButton(
                    onClick = onSearchClearClicked,
                    modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.bro_autofill_clear_field_cross_icon),
                        contentDescription = stringResource(R.string.content_description_clear_search),
                        tint = MaterialTheme.colors.onBackground,
                        modifier = Modifier.size(48.dp)
                    )
                }
            }
        }
        // The divider uses onBackground at 8% alpha, so it follows the theme like the search bar
        // background.
        Divider(
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.08f)
        )
    }
}

/**
 * Draws the eye icon in a 48dp box with no click handler. text is used only as the content
 * description, and a null text leaves the icon unannounced by screen readers.
 */
@Composable
internal fun AccessorySheetShowHideButton(text: String?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
            Icon(
                painter = painterResource(R.drawable.bro_autofill_eye_icon_light),
                contentDescription = text,
                tint = MaterialTheme.colors.onBackground
            )
    }
}

/**
 * Matches AccessorySheetPlainText in size and colour but uses subtitle1 typography and has no
 * horizontal fill on the text itself.
 */
@Composable
internal fun AccessorySheetSubtitle(text: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = Color(getCustomColors().secondaryText.toULong()),
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Draws a 48dp-high text button with a rectangle shape and zero content padding. The label
 * therefore starts at the button's own edge and follows onBackground.
 */
@Composable
internal fun AccessorySheetTextButton(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.colors.onBackground
        ),
        modifier = modifier.height(48.dp),
        shape = RectangleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text,
        )
    }
}

/**
 * Draws a 44dp pill that fits its content width and holds the suggestion content. The click,
 * long-click, label, font and leading view arguments are all passed to
 * AccessorySheetTextSuggestionContent, and monospace is the default font.
 */
@Composable
internal fun AccessorySheetTextSuggestion(suggestion: String, onLongClick: (() -> Unit), modifier: Modifier = Modifier, onLongClickLabel: String? = null, onClick: (() -> Unit)? = null, fontFamily: FontFamily? = FontFamily.Monospace, leadingView: (@Composable () -> Unit)? = null) {
    // A blank suggestion, such as "" or "   ", draws nothing at all, so callers can pass empty
    // values without filtering them first.
    if (suggestion.isBlank()) {
        return
    }
    // The flag is remembered for this call site and is passed to the content as a MutableState, so
    // the content can both read and change it across recompositions.
    val isClick = remember { mutableStateOf(false) }
    Surface(
        color = Color(getCustomColors().suggestion.toULong()),
        shape = CircleShape,
        modifier = modifier
            .height(44.dp)
            .wrapContentWidth()
    ) {
        AccessorySheetTextSuggestionContent(onClick, suggestion, onLongClick, onLongClickLabel, fontFamily, leadingView, isClick)
    }
}
