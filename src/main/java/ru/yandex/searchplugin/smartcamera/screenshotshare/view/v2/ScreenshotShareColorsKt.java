/*
 * Declares the composition local named for the screenshot share colors.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;

public abstract class ScreenshotShareColorsKt {
    /**
     * The structural equality policy means that providing an equal value again does not invalidate
     * readers; the default value comes from MusicDeviceTrackerProvider(28).
     */
    public static final DynamicProvidableCompositionLocal LocalScreenshotShareColors = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), new MusicDeviceTrackerProvider(28));
}
