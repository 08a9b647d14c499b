/*
 * Renders one toggle option as a single-line, ellipsized 12sp label inside a vertically centered
 * Row. The label text comes from btnConfig, while the colors come from buttonConfig. The item
 * counts as selected only when selectedIndex equals its own index, so callers pass the same
 * selectedIndex to every item and a distinct index to each.
 */
package ru.yandex.mt.compose.components.toggle

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ButtonToggleItem(
    btnConfig: ButtonToggleConfig,
    buttonConfig: ButtonToggleConfig,
    selectedIndex: Int,
    index: Int
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = btnConfig.buttonText.value,
            color = Color(if (selectedIndex == index) {
                buttonConfig.selectedTextColor
            } else {
                buttonConfig.textColor
            }.toULong()),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            // центрируем текст по высоте строки без обрезки отступов
            style = LocalTextStyle.current.merge(
                TextStyle(
                    lineHeightStyle = LineHeightStyle(
                        trim = LineHeightStyle.Trim.None,
                        alignment = LineHeightStyle.Alignment.Center
                    )
                )
            )
        )
    }
}
