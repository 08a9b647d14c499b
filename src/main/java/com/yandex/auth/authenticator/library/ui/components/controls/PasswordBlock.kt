/*
 * Renders a one-time password with its action controls, for counter-based and time-based items.
 * The public overloads take the password fields from the UI item and forward them to private
 * overloads. Each private overload passes its own middle section into a shared wrapper: a
 * regenerate button for counter-based items, or a time bar for time-based ones. The wrapper shows
 * the password with its characters spaced apart, blurs it while the window lacks focus, and always
 * ends with a copy button.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalWindowFocusChangedEventOwner
import com.yandex.auth.authenticator.ui.items.CounterBasedPasswordUiItem
import com.yandex.auth.authenticator.ui.items.TimeBasedPasswordUiItem

@Composable
fun PasswordBlock(
    item: CounterBasedPasswordUiItem,
    modifier: Modifier = Modifier,
    onGenerateNextPasswordClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    // A counter-based item has no timing, so only its password and the regenerate callback are
    // forwarded.
    PasswordBlock(
        item.password,
        modifier,
        onGenerateNextPasswordClick,
        onCopyClick
    )
}
@Composable
fun PasswordBlock(
    item: TimeBasedPasswordUiItem,
    modifier: Modifier = Modifier,
    onCopyClick: () -> Unit
) {
    // The remaining and maximum time are forwarded so that the private overload can derive the
    // bar's progress fraction.
    PasswordBlock(
        item.password,
        item.timeLeft,
        item.timeMax,
        modifier,
        onCopyClick
    )
}

@Composable
private fun PasswordBlock(
    password: String,
    modifier: Modifier = Modifier,
    onGenerateNextPasswordClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    PasswordBlockWrapping(
        modifier,
        password,
        onCopyClick,
    ) {
        Spacer(Modifier.size(12.dp))
        HapticImageButton(
            icon = R.drawable.yandex_key_refresh_icon,
            text = R.string.yandex_key_generate_new_code_button_title,
            onClick = onGenerateNextPasswordClick
        )
        Spacer(Modifier.size(4.dp))
    }
}

@Composable
private fun PasswordBlock(
    password: String,
    timeLeft: Int,
    timeMax: Int,
    modifier: Modifier = Modifier,
    onCopyClick: () -> Unit,
) {
    PasswordBlockWrapping(
        modifier,
        password,
        onCopyClick
    ) {
        Spacer(Modifier.size(24.dp))
        // The progress is the fraction of time still left, computed with float division: 15 of 30
        // gives 0.5.
        TimeBar(
            progress = timeLeft.toFloat() / timeMax,
            Modifier.size(width = 156.dp, height = 8.dp)
        )
        Spacer(Modifier.size(24.dp))
    }
}

@Composable
private fun PasswordBlockWrapping(
    modifier: Modifier,
    password: String,
    onCopyClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Holds the latest window focus value from the composition local's flow, collected with
    // lifecycle awareness.
    val windowFocusChanged by LocalWindowFocusChangedEventOwner.current.windowFocusChanged.collectAsStateWithLifecycle()

    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Crossfade is keyed on both focus and password, so either change animates. The lambda
        // destructures the target state rather than reading the outer values.
        Crossfade(Pair(windowFocusChanged, password), label = "Password Hiding Crossfade") { (hasFocus, password) ->
            val visibleHasFocusModifier = remember(hasFocus) {
                if (hasFocus) Modifier else Modifier.blur(6.dp)
            }
            Text(
                modifier = visibleHasFocusModifier,
                text = password.splitToSymbols(),
                style = ExtendedTheme.textStyles.password.copy(fontFeatureSettings = "ss08"),
            )
        }
        // The caller's slot sits between the password and the copy button.
        content()
        HapticImageButton(
            icon = R.drawable.yandex_key_copy_icon,
            text = R.string.yandex_key_copy_code_button_title,
            onClick = onCopyClick
        )
    }
}

/**
 * Drops every whitespace character and joins the rest with single spaces: "123 456" becomes "1 2 3
 * 4 5 6", and an empty string stays empty.
 */
internal fun String.splitToSymbols(): String = this.toList().filterNot { it.isWhitespace() }.joinToString(" ")
