/*
 * Holds one button's arguments and, when invoked, draws either a text button or an icon button,
 * chosen by classId. colors and sizeConfig are typed Any so that both kinds fit one class, and
 * they are cast only at draw time.
 */
package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class YandexButtonLambda(
    private val classId: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: Any,
    private val sizeConfig: Any,
    private val shapeConfig: ButtonsShapeConfig,
    private val content: @Composable() (RowScope.() -> Unit),
) {
    @Composable
    operator fun invoke() {
        // classId 0 needs a `ButtonColorsConfig$Ghost` and a ButtonSizeConfig; any other value needs
        // the icon configs. Mismatched types throw ClassCastException.
        if (classId == 0) {
            // Here content goes straight through and keeps its RowScope receiver.
            YandexButton(
                onClick, modifier, enabled, colors as `ButtonColorsConfig$Ghost`,
                sizeConfig as ButtonSizeConfig, shapeConfig, content
            )
        } else {
            // content needs a RowScope receiver, and the wrapping Row provides it.
            YandexIconButton(
                onClick, modifier, enabled, colors as IconButtonColorsConfig,
                sizeConfig as IconButtonSizeConfig, shapeConfig
            ) { Row { content() } }
        }
    }
}
