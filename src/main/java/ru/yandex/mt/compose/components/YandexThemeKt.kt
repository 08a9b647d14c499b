/*
 * Sets up the app-wide theme and declares the composition locals that the YandexTheme object's
 * getters read. The YandexTheme function chooses the dark or light scheme from the system setting
 * and provides it together with the ripple theme. Nothing in this file provides the text style,
 * line height or font locals, so readers get new default instances from their factories.
 */
@file:JvmName("YandexThemeKt")

package ru.yandex.mt.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ru.yandex.mt.compose.components.typography.Fonts
import ru.yandex.mt.compose.components.typography.LineHeightMultipliers
import ru.yandex.mt.compose.components.typography.YandexTextStyles
import ru.yandex.mt.compose.ui.kit.theme.ColorScheme
import ru.yandex.mt.compose.ui.kit.theme.ColorSchemeProvider
import ru.yandex.mt.compose.ui.kit.theme.DefaultTheme

@Suppress("DEPRECATION_ERROR") // the ripple theme local is deprecated in the Compose material library
@Composable
fun YandexTheme(content: @Composable () -> Unit) {
    val lightColorScheme = ColorSchemeProvider.lightColorScheme
    val darkColorScheme = ColorSchemeProvider.darkColorScheme

    // The dark-mode check is read again on recomposition, so a system theme change swaps the
    // scheme. Because the local is static, that change recomposes the whole content.
    CompositionLocalProvider(
        LocalColorScheme provides (if (isSystemInDarkTheme()) darkColorScheme else lightColorScheme),
        LocalRippleTheme provides YandexRippleTheme,
        content = content
    )
}

@JvmField
internal val LocalColorScheme = staticCompositionLocalOf<ColorScheme> { DefaultTheme.INSTANCE }
    as StaticProvidableCompositionLocal<ColorScheme> // the Java readers take this type

internal val LocalTextStyle = staticCompositionLocalOf { YandexTextStyles() }

internal val LocalLineHeight = staticCompositionLocalOf { LineHeightMultipliers() }

internal val LocalFont = staticCompositionLocalOf { Fonts() }
