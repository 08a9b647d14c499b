/*
 * Gives composables read-only access to the current theme values and lets a subtree override the
 * color scheme. Each getter returns the value from the nearest enclosing provider, or the local's
 * default when no provider is above the caller. ForceLight and ForceDark rebind only the color
 * scheme for their content, so fonts, line heights and text styles stay as inherited.
 */
package ru.yandex.mt.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import ru.yandex.mt.compose.components.typography.Fonts
import ru.yandex.mt.compose.components.typography.LineHeightMultipliers
import ru.yandex.mt.compose.components.typography.YandexTextStyles
import ru.yandex.mt.compose.ui.kit.theme.ColorScheme
import ru.yandex.mt.compose.ui.kit.theme.ColorSchemeProvider

object YandexTheme {
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val fonts: Fonts
        @Composable
        @ReadOnlyComposable
        get() = LocalFont.current

    val lineHeightMultipliers: LineHeightMultipliers
        @Composable
        @ReadOnlyComposable
        get() = LocalLineHeight.current

    val textStyles: YandexTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalTextStyle.current

    @Composable
    fun ForceLight(content: @Composable () -> Unit) {
        // When these calls are nested, the innermost one decides the scheme that its content sees,
        // whatever the system dark-mode setting is.
        CompositionLocalProvider(
            LocalColorScheme provides ColorSchemeProvider.lightColorScheme,
            content = content
        )
    }

    @Composable
    fun ForceDark(content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalColorScheme provides ColorSchemeProvider.darkColorScheme,
            content = content
        )
    }
}
