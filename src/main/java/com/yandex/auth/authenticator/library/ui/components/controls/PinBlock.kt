/*
 * Draws a centred PIN header: a title of up to three lines, a 32 dp gap, then a pin line for the
 * entered characters. Both overloads share this layout and take weight(1f), so they must sit in a
 * Column and fill its remaining height. The first takes a string resource and a fixed maximum
 * length, and passes error and animation state on to PinLine. The second takes a ready title for
 * input of no set length.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The line's size comes from maxPasswordLength, so it stays the same while characters are typed.
 * onAnimationFinish is only handed on to PinLine.
 */
@Composable
internal fun ColumnScope.PinBlock(
	@StringRes title: Int,
	passwordLength: Int,
	maxPasswordLength: Int,
	modifier: Modifier = Modifier,
	isError: Boolean = false,
	animated: Boolean = false,
	onAnimationFinish: (() -> Unit)? = null,
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.weight(1f),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Text(
			text = stringResource(title),
			modifier = Modifier.padding(horizontal = 24.dp),
			color = ExtendedTheme.colors.primaryText,
			textAlign = TextAlign.Center,
			maxLines = 3,
			style = ExtendedTheme.textStyles.pinTitle,
		)

		Spacer(modifier = Modifier.size(32.dp))

		PinLine(
			passwordLength,
			maxPasswordLength,
			Modifier.sizeOfPinLine(maxPasswordLength, 12.dp),
			isError,
			animated,
			onAnimationFinish,
		)
	}
}

@Composable
internal fun ColumnScope.PinBlock(
	title: String,
	passwordLength: Int,
	maxPasswordLength: Int,
	@StringRes placeholderText: Int,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.weight(1f),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Text(
			text = title,
			modifier = Modifier.padding(horizontal = 24.dp),
			color = ExtendedTheme.colors.primaryText,
			textAlign = TextAlign.Center,
			maxLines = 3,
			style = ExtendedTheme.textStyles.pinTitle,
		)

		Spacer(modifier = Modifier.size(32.dp))

		// With zero characters entered, the placeholder text takes the place of the line. From one
		// character on, the line is sized by passwordLength, so four entered characters give a
		// line sized for four.
		if (passwordLength == 0) {
			Text(
				text = stringResource(placeholderText),
				color = ExtendedTheme.colors.subtitleText,
				style = ExtendedTheme.textStyles.messagePanelTitle,
			)
		} else {
			UnspecifiedLengthPinLine(
				passwordLength,
				modifier = Modifier.sizeOfPinLine(passwordLength, 12.dp),
			)
		}
	}
}
