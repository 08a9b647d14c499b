/*
 * Renders text in one of four layouts chosen by an integer code: a centered bold white title, a
 * full-width body paragraph, button-styled text, or a pair of warning rows. The stored string
 * feeds every branch. In the last branch it reaches only the second row, through
 * SpeechModeScreenLambda3 with code 2.
 */
package com.yandex.smartcamera.compliments.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.yandex.browser.alice.quark.speechmode.SpeechModeScreenLambda3
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningRow
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.alarmWarningContent
import com.yandex.browser.profile.login.impl.internal.utils.getCustomIcons
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.yazeka.R

/**
 * Composable content bound to [text]; [classId] selects which content is drawn.
 */
class ComplimentsResultsViewContentLambda5(private val text: String, private val classId: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any code other than 0, 1 or 2, including negative values, falls through to the warning
        // rows.
        when (classId) {
            0 -> {
                // The size and line height are fixed here rather than taken from the theme, and
                // FontWeight(700) is bold.
                Text(
                    text = text,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 20.nonScaledSp,
                        fontWeight = FontWeight(700),
                        fontFamily = SmartCameraFontFamily.boldFont,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.nonScaledSp
                    )
                )
            }
            1 -> {
                // fillMaxWidth(1.0f) spans the whole parent, and the 16 dp horizontal padding
                // insets the text on both sides. TextAlign.Start follows the layout direction, so
                // it aligns right in right-to-left locales.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Start)
                )
            }
            2 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.button
                )
            }
            else -> {
                // The first row ignores the text and always shows the shared alarmWarningContent.
                WarningRow(
                    painter = painterResource(R.drawable.profile_login_alarm_triangle_fill),
                    content = alarmWarningContent
                )
                // getThemedIcon picks between the light and dark drawable ids. A new
                // SpeechModeScreenLambda3 is built and invoked each time the content lambda runs.
                WarningRow(
                    painter = painterResource(
                        getCustomIcons().getThemedIcon(
                            R.drawable.profile_login_data_sync_switcher_icon_light,
                            R.drawable.profile_login_data_sync_switcher_icon_dark
                        )
                    ),
                    content = { SpeechModeScreenLambda3(text, 2)() }
                )
            }
        }
    }
}
