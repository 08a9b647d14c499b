/*
 * Shows a generated password in a full-width column: a title, a subtitle, the password in a
 * monospace font and two buttons. The caller decides what accept and dismiss do through onApply
 * and onCancel.
 */
package com.yandex.browser.autofill.passwordgenerator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.yandex.yazeka.R

/** The password generator's sheet: the generated password, with accept and dismiss buttons. */
@Composable
fun PasswordGeneratorPopup(password: String, onApply: () -> Unit, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.bro_autofill_password_generator_popup_title))
        Text(stringResource(R.string.bro_autofill_password_generator_popup_subtitle))
        Text(password, Modifier.padding(vertical = 12.dp), fontFamily = FontFamily.Monospace)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Dismiss comes first in the row, as a text button; accept is the filled Button after
            // it, 8 dp apart.
            TextButton(onClick = onCancel) { Text(stringResource(R.string.bro_autofill_password_generator_popup_button_dismiss)) }
            Button(onClick = onApply) { Text(stringResource(R.string.bro_autofill_password_generator_popup_button_accept)) }
        }
    }
}
