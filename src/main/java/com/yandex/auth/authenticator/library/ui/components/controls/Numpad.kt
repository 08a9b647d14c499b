/*
 * Draws a fixed-size PIN keypad in three variants: a plain one, one with a confirm checkmark and
 * one with a biometric button. Each variant stacks four equal-weight rows: digits 1 to 9 in three
 * rows, then erase, 0 and a variant-specific third cell. Every cell goes through the private
 * content-taking NumpadButton, which gives it an equal share of the row and makes the whole cell
 * clickable. Digit cells pass their own label string to onEnterSymbol, and the other cells call
 * no-argument callbacks. The keypad holds no state, so the caller owns the entered text and any
 * length limit.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * Plain variant: the bottom row's third cell is an empty placeholder, which keeps 0 in the middle
 * column.
 */
@Composable
internal fun Numpad(
    onEnterSymbol: (String) -> Unit,
    onDeleteSymbol: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The size is fixed at 280 by 288 dp, and each of the four rows has weight 1, so each row is
    // 72 dp tall; each of the three cells in a row gets about 93 dp of width.
    Column(
        modifier = modifier.size(width = 280.dp, height = 288.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Digits 1-9 in three rows
        repeat(3) { row ->
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is row * 3 + col + 1, so row 0 gives 1 to 3, row 1 gives 4 to 6 and
                // row 2 gives 7 to 9; for example, row 1 and col 2 give 6.
                repeat(3) { col ->
                    val number = row * 3 + col + 1
                    NumpadButton(
                        symbol = number.toString(),
                        onEnterSymbol = onEnterSymbol
                    )
                }
            }
        }
        // The bottom row keeps the same three-cell weighting as the digit rows, so its cells line
        // up under the columns above.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Erase sends no symbol; the caller decides what deleting means, including when the
            // text is already empty.
            NumpadButton(
                icon = R.drawable.yandex_key_backspace_icon,
                description = R.string.yandex_key_a11y_erase_button_title,
                onClick = onDeleteSymbol
            )
            NumpadButton(
                symbol = "0",
                onEnterSymbol = onEnterSymbol
            )
            // The placeholder takes weight 1 like a button but has no click handler, so the slot
            // stays blank and inert.
            NumpadPlaceholder()
        }
    }
}

/**
 * Same layout as Numpad, with a confirm button in the bottom-right cell, which the caller can turn
 * off.
 */
@Composable
internal fun ConfirmationNumpad(
    onEnterSymbol: (String) -> Unit,
    onDeleteSymbol: () -> Unit,
    onConfirmed: () -> Unit,
    confirmationEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.size(width = 280.dp, height = 288.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        repeat(3) { row ->
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(3) { col ->
                    val number = row * 3 + col + 1
                    NumpadButton(
                        symbol = number.toString(),
                        onEnterSymbol = onEnterSymbol
                    )
                }
            }
        }
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            NumpadButton(
                icon = R.drawable.yandex_key_backspace_icon,
                description = R.string.yandex_key_a11y_erase_button_title,
                onClick = onDeleteSymbol
            )
            NumpadButton(
                symbol = "0",
                onEnterSymbol = onEnterSymbol
            )
            // confirmationEnabled only affects this cell: when false, its click is ignored and it
            // uses the disabled colors, while digits and erase stay active.
            CheckmarkNumpadButton(
                enabled = confirmationEnabled,
                onClick = onConfirmed
            )
        }
    }
}

/**
 * Same layout as Numpad, with a fingerprint button in the bottom-right cell that calls onBiometry.
 */
@Composable
internal fun BiometryNumpad(
    onEnterSymbol: (String) -> Unit,
    onDeleteSymbol: () -> Unit,
    onBiometry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.size(width = 280.dp, height = 288.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        repeat(3) { row ->
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(3) { col ->
                    val number = row * 3 + col + 1
                    NumpadButton(
                        symbol = number.toString(),
                        onEnterSymbol = onEnterSymbol
                    )
                }
            }
        }
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            NumpadButton(
                icon = R.drawable.yandex_key_backspace_icon,
                description = R.string.yandex_key_a11y_erase_button_title,
                onClick = onDeleteSymbol
            )
            NumpadButton(
                symbol = "0",
                onEnterSymbol = onEnterSymbol
            )
            BiometryNumpadButton(
                onClick = onBiometry
            )
        }
    }
}

/**
 * Digit button: the click closure captures symbol, so the same string that is shown is the one
 * passed to onEnterSymbol.
 */
@Composable
private fun RowScope.NumpadButton(
    symbol: String,
    modifier: Modifier = Modifier,
    onEnterSymbol: (String) -> Unit
) {
    NumpadButton(modifier = modifier, onClick = { onEnterSymbol(symbol) }) {
        Text(
            text = symbol,
            style = ExtendedTheme.textStyles.numpad,
            color = ExtendedTheme.colors.primaryText
        )
    }
}

/**
 * Icon button: the description resource becomes the icon's content description for accessibility
 * services; the icon is tinted with the primary text color to match the digit labels.
 */
@Composable
private fun RowScope.NumpadButton(
    @DrawableRes icon: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    NumpadButton(modifier = modifier, onClick = onClick) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(description),
            tint = ExtendedTheme.colors.primaryText
        )
    }
}

/**
 * Reuses the icon overload with the fingerprint drawable and biometry description, so it sizes and
 * behaves like the erase button.
 */
@Composable
private fun RowScope.BiometryNumpadButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    NumpadButton(
        icon = R.drawable.yandex_key_fingerprint_icon,
        description = R.string.yandex_key_a11y_biometry_button_title,
        modifier = modifier,
        onClick = onClick
    )
}

/**
 * Confirm button: the checkmark sits on a 48 by 32 dp rounded pill that is centered in the cell.
 * The pill background and the checkmark tint each switch between enabled and disabled colors from
 * the same flag as the click handling.
 */
@Composable
private fun RowScope.CheckmarkNumpadButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    NumpadButton(modifier = modifier, enabled = enabled, onClick = onClick) {
        Box(
            modifier = Modifier
                .width(width = 48.dp)
                .height(height = 32.dp)
                .background(
                    color =
                        if (enabled) {
                            ExtendedTheme.colors.actionButtonFilledBackgroundInverted
                        } else {
                            ExtendedTheme.colors.disabledNumpadConfirmationBackgroundColor
                        },
                    shape = ExtendedTheme.shapes.buttonRoundRect
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.yandex_key_ic_checkmark),
                contentDescription = stringResource(R.string.yandex_key_a11y_confirm_button_title),
                tint =
                    if (enabled) {
                        ExtendedTheme.colors.titleOnColoredBackgroundInverted
                    } else {
                        ExtendedTheme.colors.disabledNumpadConfirmationForegroundColor
                    },
            )
        }
    }
}

/**
 * Base cell shared by all buttons. It is a RowScope extension because weight is only available
 * inside a Row, which is why every button overload has the same receiver.
 */
@Composable
private fun RowScope.NumpadButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // fillMaxHeight and weight(1f) make the click area cover the whole cell, not just the label or
    // icon. The caller's modifier is applied first, so its settings come before these.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .weight(1f)
            .clickable(enabled = enabled, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        // content is drawn centered by the Box's contentAlignment, whatever its own size.
        content()
    }
}

@Composable
private fun RowScope.NumpadPlaceholder(modifier: Modifier = Modifier) {
    // The weight matches NumpadButton's, so the empty slot takes exactly one cell width.
    Spacer(modifier = modifier.weight(1f))
}
