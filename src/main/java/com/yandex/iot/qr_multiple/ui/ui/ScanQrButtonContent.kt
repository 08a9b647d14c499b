/*
 * Row content for the scan screen's two buttons, selected by variant. Both labels come from the
 * ScanQr state. The manual-entry label has its text style built inline, and the submit label
 * appends a styled count of the scanned codes.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState.ScanQr

// variant 0 renders the manual code entry button label, any other the submit button label
class ScanQrButtonContent(private val state: ScanQr, private val variant: Int) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        when (variant) {
            0 -> {
                val enterCodeManuallyButtonTitle = state.enterCodeManuallyButtonTitle

                // The style is built here as 14sp medium text in the shared family with a 20sp
                // line height, rather than coming from a shared preset.
                Text(
                    enterCodeManuallyButtonTitle,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = TextStyles.ysTextFamily,
                        lineHeight = 20.sp,
                    ),
                )
            }
            else -> {
                val submitButton = state.submitButton
                val qrCodes = state.qrCodes

                // One annotated string lets the count take its own colour while the rest of the
                // label stays black.
                Text(
                    buildAnnotatedString {
                        append(submitButton)
                        // The count is added only for two or more codes. For example, three codes
                        // give the label followed by " 3" in the secondary colour, while zero or
                        // one code gives the bare label.
                        if (qrCodes.size > 1) {
                            withStyle(
                                SpanStyle(
                                    color = Color(ColorsKt.TextSecondaryColorLight.toULong()),
                                ),
                            ) { append(" " + qrCodes.size) }
                        }
                    },
                    color = Color.Black,
                    style = TextStyles.text16Medium(),
                )
            }
        }
    }
}
