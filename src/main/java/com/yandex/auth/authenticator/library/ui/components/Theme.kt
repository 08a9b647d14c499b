/*
 * Defines the theme values and the composable that installs them. Three composition locals carry
 * the extended colours, shapes and text styles. Outside a provider, they fall back to the light
 * palette and the shared shape and text-style sets. AppTheme picks the dark or light palette and
 * may swap its brand colour for the system accent. It derives the material colours from that same
 * palette and provides everything to its content. Code beneath it therefore reads ExtendedTheme
 * values and MaterialTheme colours that agree.
 */
package com.yandex.auth.authenticator.library.ui.components

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static local: a new value recomposes the whole subtree instead of tracking each reader, which
 * suits a palette that changes only with the theme.
 */
internal val LocalExtendedColors = staticCompositionLocalOf { LightExtendedColors }

/**
 * Shapes do not differ between light and dark, so AppTheme provides this one set in both cases.
 */
internal val LocalExtendedShapes = staticCompositionLocalOf { AppShapes }

/**
 * The same holds for text styles: one set, provided unchanged in both themes.
 */
internal val LocalExtendedTextStyles = staticCompositionLocalOf { AppTextStyles }

/**
 * Radii are in dp; sheet rounds only the top corners and upsideDownSheet only the bottom ones.
 */
internal val AppShapes = ExtendedShapes(
    sheet = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    upsideDownSheet = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
    largeRoundRect = RoundedCornerShape(24.dp),
    mediumRoundRect = RoundedCornerShape(16.dp),
    smallRoundRect = RoundedCornerShape(12.dp),
    tinyRoundRect = RoundedCornerShape(8.dp),
    buttonRoundRect = RoundedCornerShape(14.dp),
    summarize = RoundedCornerShape(20.dp),
)

/**
 * Only size, weight, alignment and letter spacing are set here; font family and colour come from
 * what the text inherits or its call site passes.
 */
internal val AppTextStyles = ExtendedFontStyles(
    serviceSymbol = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
    surfaceTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    landingScreenTitle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold),
    buttonLabel = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    standardText = TextStyle(fontSize = 16.sp),
    avatarBrickTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    cellSubtitle = TextStyle(fontSize = 14.sp),
    subtitle = TextStyle(fontSize = 14.sp),
    password = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium, letterSpacing = 2.sp),
    tabBarTitle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    messagePanelTitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    mediumTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    navBarTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    addAccountScreenMainText = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    pinTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
    numpad = TextStyle(fontSize = 28.sp, textAlign = TextAlign.Center),
    loginDetails = TextStyle(fontSize = 14.sp),
    migrationPromptTitle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    landingScreenEmptyTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
    promptTitle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold),
    challengeTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
    challengeCode = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
    // Chosen value: no file gives captionM's; it takes the caption-sized tabBarTitle's size and weight.
    captionM = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
)

/**
 * The application's theme: the material theme and the application's own colours, shapes and text
 * styles, dark or light. With dynamic colour, on Android 12 and later, the brand colour follows the
 * system's accent.
 */
@Composable
fun AppTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    useDynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val palette = if (useDarkTheme) DarkExtendedColors else LightExtendedColors
    // The system_accent1_500 resource exists only from Android 12 (API 31), so the version check
    // guards the lookup. Below that version, or with dynamic colour off, the chosen palette is
    // kept as is.
    val colors = if (useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // copy keeps every other palette entry and replaces only brand.
        palette.copy(brand = Color(LocalContext.current.getColor(android.R.color.system_accent1_500)))
    } else {
        palette
    }
    // Material colours are built from the chosen palette, so material components and
    // extended-colour reads share the brand, backgrounds and error colour; unnamed entries take
    // the darkColors or lightColors defaults.
    val materialColors = if (useDarkTheme) {
        darkColors(primary = colors.brand, background = colors.genericBackground, surface = colors.sheetBackground, error = colors.errorText)
    } else {
        lightColors(primary = colors.brand, background = colors.genericBackground, surface = colors.sheetBackground, error = colors.errorText)
    }
    // The locals wrap MaterialTheme, so the content sees both the extended values and the material
    // colours.
    CompositionLocalProvider(
        LocalExtendedColors provides colors,
        LocalExtendedShapes provides AppShapes,
        LocalExtendedTextStyles provides AppTextStyles,
    ) {
        MaterialTheme(colors = materialColors, content = content)
    }
}
