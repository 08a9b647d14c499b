/*
 * Shows Material alert dialogs that ask the user to confirm an action or to pick one of two
 * actions. Some button taps and every outside dismissal are logged through the reporter taken from
 * LocalMetricaReporter. The resource-id and descriptor overloads resolve or unpack their inputs
 * and pass them to one of two rendering functions. One renders a confirm/dismiss dialog that
 * reports its result through a single Boolean completion. The other renders a two-variant dialog
 * with stacked buttons and a separate callback for each choice, and all buttons are drawn by
 * DialogButton.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents.ButtonTapped
import com.yandex.auth.authenticator.metrics.MetricaEvents.ButtonTapped.ButtonType

/**
 * Resolves only the message resource to a String during composition and passes every other
 * argument unchanged to the String overload. The title and button ids are resolved later, inside
 * that overload's slots.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    @StringRes text: Int,
    @StringRes confirmButtonTitle: Int,
    @StringRes dismissButtonTitle: Int? = null,
    completion: (Boolean) -> Unit,
) {
    ConfirmationDialog(
        modifier,
        title,
        stringResource(text),
        confirmButtonTitle,
        dismissButtonTitle,
        completion
    )
}

@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    text: String,
    @StringRes confirmButtonTitle: Int,
    @StringRes dismissButtonTitle: Int? = null,
    completion: (Boolean) -> Unit,
) {
    // The reporter is read once at composition, and each button and dismiss lambda below logs
    // through this same instance.
    val reporter = LocalMetricaReporter.current
    // With a null dismissButtonTitle this slot is null, so AlertDialog shows only the confirm
    // button. The user can still cancel by tapping outside or pressing back, which goes through
    // onDismissRequest and reports false.
    val dismissActionButton: @Composable (() -> Unit)? = dismissButtonTitle?.let {
        @Composable {
            DialogButton(
                onClick = {
                    reporter.log(ButtonTapped(ButtonType.ALERT_DISCARD))
                    completion(false)
                },
                textRes = dismissButtonTitle
            )
        }
    }

    // completion gets true only from the confirm button. The dismiss button and an outside or back
    // dismissal both log ALERT_DISCARD and pass false, so the caller cannot tell them apart.
    AlertDialog(
        modifier = modifier,
        confirmButton = {
            DialogButton(
                onClick = {
                    reporter.log(ButtonTapped(ButtonType.ALERT_CONFIRM))
                    completion(true)
                },
                textRes = confirmButtonTitle
            )
        },
        dismissButton = dismissActionButton,
        shape = RoundedCornerShape(24.dp),
        onDismissRequest = {
            reporter.log(ButtonTapped(ButtonType.ALERT_DISCARD))
            completion(false)
        },
        text = {
            Text(
                text = text,
                color = ExtendedTheme.colors.subtitleText,
                style = ExtendedTheme.textStyles.cellSubtitle
            )
        },
        title = title?.let {
            // A null title gives a null slot, so AlertDialog reserves no title area at all.
            @Composable {
                Text(
                    text = stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    )
}

/**
 * Maps a VerticalDialogDescriptor's fields onto the two-variant overload. The descriptor's own
 * callbacks are called directly, so this overload takes no completion.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    descriptor: VerticalDialogDescriptor<*>,
) {
    ConfirmationDialog(
        modifier = modifier,
        title = descriptor.title,
        text = descriptor.message,
        firstVariantText = descriptor.firstVariantTitle,
        secondVariantTest = descriptor.secondVariantTitle,
        onDismissRequest = descriptor.onDismissRequest,
        onFirstVariant = descriptor.onFirstVariant,
        onSecondVariant = descriptor.onSecondVariant,
    )
}

/**
 * Maps a DialogDescriptor onto the confirm/dismiss overload, with confirmTitle labelling the
 * confirm button and declineTitle feeding the optional dismiss button.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    descriptor: DialogDescriptor<*>,
    completion: (Boolean) -> Unit
) {
    ConfirmationDialog(
        modifier = modifier,
        title = descriptor.title,
        text = descriptor.message,
        confirmButtonTitle = descriptor.confirmTitle,
        dismissButtonTitle = descriptor.declineTitle,
        completion = completion,
    )
}

/**
 * Two-variant dialog. Neither variant button logs anything before calling its callback, and only
 * the outside or back dismissal logs ALERT_DISCARD before calling onDismissRequest.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    @StringRes text: Int,
    @StringRes firstVariantText: Int,
    @StringRes secondVariantTest: Int,
    onDismissRequest: () -> Unit,
    onFirstVariant: () -> Unit,
    onSecondVariant: () -> Unit,
) {
    val reporter = LocalMetricaReporter.current
    AlertDialog(
        modifier = modifier,
        buttons = {
            /**
             *  Return two buttons in column
             */
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Buttons are stacked in argument order, so the first variant always sits above
                // the second.
                DialogButton(
                    onClick = { onFirstVariant() },
                    textRes = firstVariantText
                )
                DialogButton(
                    onClick = { onSecondVariant() },
                    textRes = secondVariantTest
                )
                // Leaves 22dp of empty height below the second button, between it and the dialog's
                // rounded bottom edge.
                Spacer(modifier = Modifier
                    .height(22.dp)
                    .background(Color.Red, RectangleShape))
            }
        },
        shape = RoundedCornerShape(24.dp),
        onDismissRequest = {
            reporter.log(ButtonTapped(ButtonType.ALERT_DISCARD))
            onDismissRequest()
        },
        text = {
            Text(
                text = stringResource(text),
                color = ExtendedTheme.colors.subtitleText,
                style = ExtendedTheme.textStyles.cellSubtitle,
                textAlign = TextAlign.Center,
            )
        },
        title = {
            title?.let {
                // The title slot lambda is always passed here, even when title is null, in which
                // case the slot emits nothing. This differs from the Boolean overload, which
                // passes a null slot.
                Text(
                    text = stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    )
}

/**
 * Zero elevation in all five elevation states plus a transparent background make the button render
 * as plain label text with no shadow or fill. Its onClick is passed through untouched.
 */
@Composable
fun DialogButton(onClick: () -> Unit, @StringRes textRes: Int) {
    Button(
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        onClick = onClick
    ) {
        Text(
            text = stringResource(textRes),
            style = ExtendedTheme.textStyles.buttonLabel
        )
    }
}
