package com.yandex.passport.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A colour of [ColorKt], which holds each one as Compose's packed colour long. */
private fun packedColor(packed: Long): Color = Color(packed.toULong())

private val lightScheme = lightColorScheme(
    primary = packedColor(ColorKt.primaryLight),
    onPrimary = packedColor(ColorKt.onPrimaryLight),
    primaryContainer = packedColor(ColorKt.primaryContainerLight),
    onPrimaryContainer = packedColor(ColorKt.onPrimaryContainerLight),
    secondary = packedColor(ColorKt.secondaryLight),
    onSecondary = packedColor(ColorKt.onSecondaryLight),
    secondaryContainer = packedColor(ColorKt.secondaryContainerLight),
    onSecondaryContainer = packedColor(ColorKt.onSecondaryContainerLight),
    tertiary = packedColor(ColorKt.tertiaryLight),
    onTertiary = packedColor(ColorKt.onTertiaryLight),
    tertiaryContainer = packedColor(ColorKt.tertiaryContainerLight),
    onTertiaryContainer = packedColor(ColorKt.onTertiaryContainerLight),
    error = packedColor(ColorKt.errorLight),
    onError = packedColor(ColorKt.onErrorLight),
    errorContainer = packedColor(ColorKt.errorContainerLight),
    onErrorContainer = packedColor(ColorKt.onErrorContainerLight),
    background = packedColor(ColorKt.backgroundLight),
    onBackground = packedColor(ColorKt.onBackgroundLight),
    surface = packedColor(ColorKt.surfaceLight),
    onSurface = packedColor(ColorKt.onSurfaceLight),
    surfaceVariant = packedColor(ColorKt.surfaceVariantLight),
    onSurfaceVariant = packedColor(ColorKt.onSurfaceVariantLight),
    outline = packedColor(ColorKt.outlineLight),
    outlineVariant = packedColor(ColorKt.outlineVariantLight),
    scrim = packedColor(ColorKt.scrimLight),
    inverseSurface = packedColor(ColorKt.inverseSurfaceLight),
    inverseOnSurface = packedColor(ColorKt.inverseOnSurfaceLight),
    inversePrimary = packedColor(ColorKt.inversePrimaryLight),
    surfaceDim = packedColor(ColorKt.surfaceDimLight),
    surfaceBright = packedColor(ColorKt.surfaceBrightLight),
    surfaceContainerLowest = packedColor(ColorKt.surfaceContainerLowestLight),
    surfaceContainerLow = packedColor(ColorKt.surfaceContainerLowLight),
    surfaceContainer = packedColor(ColorKt.surfaceContainerLight),
    surfaceContainerHigh = packedColor(ColorKt.surfaceContainerHighLight),
    surfaceContainerHighest = packedColor(ColorKt.surfaceContainerHighestLight),
)

private val darkScheme = darkColorScheme(
    primary = packedColor(ColorKt.primaryDark),
    onPrimary = packedColor(ColorKt.onPrimaryDark),
    primaryContainer = packedColor(ColorKt.primaryContainerDark),
    onPrimaryContainer = packedColor(ColorKt.onPrimaryContainerDark),
    secondary = packedColor(ColorKt.secondaryDark),
    onSecondary = packedColor(ColorKt.onSecondaryDark),
    secondaryContainer = packedColor(ColorKt.secondaryContainerDark),
    onSecondaryContainer = packedColor(ColorKt.onSecondaryContainerDark),
    tertiary = packedColor(ColorKt.tertiaryDark),
    onTertiary = packedColor(ColorKt.onTertiaryDark),
    tertiaryContainer = packedColor(ColorKt.tertiaryContainerDark),
    onTertiaryContainer = packedColor(ColorKt.onTertiaryContainerDark),
    error = packedColor(ColorKt.errorDark),
    onError = packedColor(ColorKt.onErrorDark),
    errorContainer = packedColor(ColorKt.errorContainerDark),
    onErrorContainer = packedColor(ColorKt.onErrorContainerDark),
    background = packedColor(ColorKt.backgroundDark),
    onBackground = packedColor(ColorKt.onBackgroundDark),
    surface = packedColor(ColorKt.surfaceDark),
    onSurface = packedColor(ColorKt.onSurfaceDark),
    surfaceVariant = packedColor(ColorKt.surfaceVariantDark),
    onSurfaceVariant = packedColor(ColorKt.onSurfaceVariantDark),
    outline = packedColor(ColorKt.outlineDark),
    outlineVariant = packedColor(ColorKt.outlineVariantDark),
    scrim = packedColor(ColorKt.scrimDark),
    inverseSurface = packedColor(ColorKt.inverseSurfaceDark),
    inverseOnSurface = packedColor(ColorKt.inverseOnSurfaceDark),
    inversePrimary = packedColor(ColorKt.inversePrimaryDark),
    surfaceDim = packedColor(ColorKt.surfaceDimDark),
    surfaceBright = packedColor(ColorKt.surfaceBrightDark),
    surfaceContainerLowest = packedColor(ColorKt.surfaceContainerLowestDark),
    surfaceContainerLow = packedColor(ColorKt.surfaceContainerLowDark),
    surfaceContainer = packedColor(ColorKt.surfaceContainerDark),
    surfaceContainerHigh = packedColor(ColorKt.surfaceContainerHighDark),
    surfaceContainerHighest = packedColor(ColorKt.surfaceContainerHighestDark),
)

/**
 * Passport's Material theme: the light or dark colour set of [ColorKt]. Like the Material theme
 * these colour sets come with, it follows the system's dark theme unless told otherwise. No file
 * reads the white-label flag inside the theme; white-label screens read it from their component.
 * The content may return a value because the Java slabs hand in compiled composable lambdas, whose
 * result type is Object.
 */
@Composable
fun PassportTheme(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    isWhiteLabel: Boolean = false,
    content: @Composable () -> Any?,
) {
    MaterialTheme(colorScheme = if (isDarkMode) darkScheme else lightScheme) { content() }
}
