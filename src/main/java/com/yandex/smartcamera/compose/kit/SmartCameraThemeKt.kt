/*
 * Supplies the SmartCamera colours, typography, dark-theme flag and touch-target setting to
 * Compose content through composition locals. SmartCameraTheme watches the provider's dark-theme
 * flow, builds colours from the provider and passes them to SmartCameraThemeInternal.
 * SmartCameraThemeInternal keeps one remembered colours object for the life of the composition and
 * overwrites its fields on every recomposition, then provides it together with the other values.
 */
package com.yandex.smartcamera.compose.kit

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.darkThemeState

/**
 * Reading this outside SmartCameraTheme or SmartCameraThemeInternal throws, because there is no
 * default value.
 */
val LocalColors: ProvidableCompositionLocal<SmartCameraColors> =
    staticCompositionLocalOf { error("SmartCameraColors are not provided") }

/**
 * This is the same local object as SmartCameraTypographyKt.LocalTypography, so a value provided
 * under either name is read under both.
 */
val LocalTypography: ProvidableCompositionLocal<SmartCameraTypography> = SmartCameraTypographyKt.LocalTypography

/**
 * This lets components get information about dark theme or not
 */
val LocalDarkTheme: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * This is a [MaterialTheme]-analog for SmartCameraComposeUI.
 *
 * It provides colors taken from [ThemeProvider] and the current typography
 * through [LocalColors] and [LocalTypography] composition locals respectively
 */
@Composable
 fun SmartCameraTheme(provider: ThemeProvider, content: @Composable () -> Unit) {
    // The provider's current isDarkTheme() is the value for the first composition. After that the
    // flow is collected only while the lifecycle is at least STARTED. When the lifecycle is below
    // that, the last collected value is kept.
    val isDarkTheme by provider.darkThemeState().collectAsStateWithLifecycle(provider.isDarkTheme())
    // Colours are rebuilt from the provider on every recomposition. The typography passed down is
    // whatever LocalTypography already holds here, so an outer provider of typography is forwarded
    // unchanged.
    SmartCameraThemeInternal(
        if (!isDarkTheme) SmartCameraColors.fromThemeProvider(
            provider
        ) else SmartCameraColors.fromThemeProvider(provider),
        LocalTypography.current,
        isDarkTheme,
        content = content
    )
}

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
 fun SmartCameraThemeInternal(
    colors: SmartCameraColors,
    typography: SmartCameraTypography,
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    // Snapshot of the colors kept across recompositions; its values are refreshed below
    val rememberedColors =
        remember {
            // Arguments are positional packed colour longs, so their order must match the
            // SmartCameraColors constructor's parameter order exactly.
            SmartCameraColors(
                colors.accentBlue.value.toLong(),
                colors.accentGreen.value.toLong(),
                colors.accentOrange.value.toLong(),
                colors.accentPurple.value.toLong(),
                colors.accentRed.value.toLong(),
                colors.accentYellow.value.toLong(),
                colors.accentsBlueViolet.value.toLong(),
                colors.accentsLightGreen.value.toLong(),
                colors.accentsPink.value.toLong(),
                colors.accentsNewRed.value.toLong(),
                colors.appliedHover.value.toLong(),
                colors.appliedImageFill.value.toLong(),
                colors.appliedOverlay.value.toLong(),
                colors.appliedSeparator.value.toLong(),
                colors.appliedStroke.value.toLong(),
                colors.backgroundOverflow.value.toLong(),
                colors.backgroundPrimary.value.toLong(),
                colors.backgroundSecondary.value.toLong(),
                colors.backgroundTetriary.value.toLong(),
                colors.brandAlice.value.toLong(),
                colors.fill12.value.toLong(),
                colors.fill18.value.toLong(),
                colors.fill24.value.toLong(),
                colors.fill30.value.toLong(),
                colors.fill5.value.toLong(),
                colors.fill6.value.toLong(),
                colors.specificBrandAliceGradientEnd.value.toLong(),
                colors.specificBrandAliceGradientStart.value.toLong(),
                colors.specificBrandYandex.value.toLong(),
                colors.specificBrandFuturis.value.toLong(),
                colors.specificShortcutColour.value.toLong(),
                colors.textAndIconsDisabled.value.toLong(),
                colors.textAndIconsPrimary.value.toLong(),
                colors.textAndIconsSecondary.value.toLong(),
                colors.textAndIconsTertiary.value.toLong(),
                colors.textAndIconsQuaternary.value.toLong()
            )
        }
    // The remember above has no keys, so its constructor arguments come only from the first
    // composition. These assignments copy the current colours into that same instance on every
    // recomposition. Any colour added to SmartCameraColors needs both a constructor argument and
    // an assignment here, or it keeps its first value.
    rememberedColors.accentBlue = colors.accentBlue
    rememberedColors.accentGreen = colors.accentGreen
    rememberedColors.accentOrange = colors.accentOrange
    rememberedColors.accentPurple = colors.accentPurple
    rememberedColors.accentRed = colors.accentRed
    rememberedColors.accentYellow = colors.accentYellow
    rememberedColors.accentsBlueViolet = colors.accentsBlueViolet
    rememberedColors.accentsLightGreen = colors.accentsLightGreen
    rememberedColors.accentsPink = colors.accentsPink
    rememberedColors.accentsNewRed = colors.accentsNewRed
    rememberedColors.appliedHover = colors.appliedHover
    rememberedColors.appliedImageFill = colors.appliedImageFill
    rememberedColors.appliedOverlay = colors.appliedOverlay
    rememberedColors.appliedSeparator = colors.appliedSeparator
    rememberedColors.appliedStroke = colors.appliedStroke
    rememberedColors.backgroundOverflow = colors.backgroundOverflow
    rememberedColors.backgroundPrimary = colors.backgroundPrimary
    rememberedColors.backgroundSecondary = colors.backgroundSecondary
    rememberedColors.backgroundTetriary = colors.backgroundTetriary
    rememberedColors.brandAlice = colors.brandAlice
    rememberedColors.fill12 = colors.fill12
    rememberedColors.fill18 = colors.fill18
    rememberedColors.fill24 = colors.fill24
    rememberedColors.fill30 = colors.fill30
    rememberedColors.fill5 = colors.fill5
    rememberedColors.fill6 = colors.fill6
    rememberedColors.specificBrandAliceGradientEnd = colors.specificBrandAliceGradientEnd
    rememberedColors.specificBrandAliceGradientStart = colors.specificBrandAliceGradientStart
    rememberedColors.specificBrandYandex = colors.specificBrandYandex
    rememberedColors.specificBrandFuturis = colors.specificBrandFuturis
    rememberedColors.specificShortcutColour = colors.specificShortcutColour
    rememberedColors.textAndIconsDisabled = colors.textAndIconsDisabled
    rememberedColors.textAndIconsPrimary = colors.textAndIconsPrimary
    rememberedColors.textAndIconsSecondary = colors.textAndIconsSecondary
    rememberedColors.textAndIconsTertiary = colors.textAndIconsTertiary
    rememberedColors.textAndIconsQuaternary = colors.textAndIconsQuaternary
    // The same rememberedColors instance is provided every time, so the static LocalColors sees no
    // new value. Readers get updated colours only through the fields assigned above. Setting
    // minimum interactive component enforcement to false stops Material components in content from
    // growing to the minimum touch-target size.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalTypography provides typography,
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalDarkTheme provides darkTheme,
        content = content
    )
}
