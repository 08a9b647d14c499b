/*
 * Resolves whether composables use the dark or the light palette. It reads the chosen IotTheme
 * from a composition local and, for System, checks the device setting. getTextPrimary builds on
 * isInDarkTheme to pick a color pair from ColorsKt.
 */
package com.yandex.iot.common.ui.compose.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.NoWhenBranchMatchedException;

public abstract class ThemeKt {
    /**
     * Composables read the theme choice from here. The value used when no provider is present
     * comes from the factory passed in. Structural equality means readers recompose only when the
     * provided value changes by equals.
     */
    public static final DynamicProvidableCompositionLocal LocalIotTheme = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), new SerializerFactory(9));

    public static final long getTextPrimary(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Start and end calls must pair within one composition so the Composer's group structure
        // stays balanced; the nested theme lookup runs inside this group.
        composerImpl.startReplaceGroup(973125919);
        long color = isInDarkTheme(composerImpl) ? ColorsKt.TextPrimaryColorDark : ColorsKt.TextPrimaryColorLight;
        composerImpl.endReplaceGroup();
        return color;
    }

    public static final boolean isInDarkTheme(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1276957675);
        // Reads the value from the nearest provider above this call, so each subtree can force its
        // own theme.
        IotTheme iotTheme = (IotTheme) composerImpl.consume(LocalIotTheme);
        boolean isDark = false;
        if (iotTheme == IotTheme.Dark) {
            isDark = true;
        } else if (iotTheme == IotTheme.Light) {
            isDark = false;
        } else if (iotTheme == IotTheme.System) {
            // System defers to the device's dark-mode setting, so the result follows that setting
            // rather than a fixed choice.
            isDark = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
        } else {
            // Reached only for null, since every enum constant has a branch above; it throws
            // before the group is closed.
            throw new NoWhenBranchMatchedException();
        }
        composerImpl.endReplaceGroup();
        return isDark;
    }
}
