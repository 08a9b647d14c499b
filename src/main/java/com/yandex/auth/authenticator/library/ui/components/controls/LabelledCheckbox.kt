/*
 * Renders a checkbox and its text label as one tappable row. Tapping anywhere calls
 * onCheckedChanged with the opposite of the current checked value. The caller owns the state and
 * must pass the new value back, or the box will not change. The inner Checkbox only displays the
 * state, while the row itself reports the checkbox role and on/off state to accessibility
 * services.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
fun LabelledCheckbox(
    @StringRes text: Int,
    checked: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = ExtendedTheme.textStyles.standardText,
    color: Color = ExtendedTheme.colors.primaryText,
    textAlign: TextAlign = TextAlign.Start,
    spacer: Dp = 8.dp,
    onCheckedChanged: (Boolean) -> Unit
) {
    // The click handler and semantics sit on the row rather than the box. Because padding comes
    // after clickable, the whole padded row is the touch target.
    Row(
        modifier = modifier
            .clickable { onCheckedChanged(!checked) }
            .semantics(true) {
                // semantics is called with true to merge descendants, so the label and this role
                // are announced together as one checkbox.
                role = Role.Checkbox
                // Only On and Off are reported; the indeterminate state is never used.
                toggleableState = if (checked) {
                    ToggleableState.On
                } else {
                    ToggleableState.Off
                }
            }
            .heightIn(ButtonDefaults.MinHeight)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onCheckedChange set to null, the box takes no clicks of its own, so toggling goes
        // only through the row handler.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(checkedColor = ExtendedTheme.colors.brand)
        )
        // The label is resolved from a string resource id. spacer pads its start, setting the gap
        // after the box (8 dp by default).
        Text(
            text = stringResource(text),
            modifier = Modifier
                .padding(start = spacer),
            color = color,
            textAlign = textAlign,
            style = style
        )
    }
}
