/*
 * Provides the bottom-sheet colors to composables through a static composition local; its default
 * comes from MusicDeviceTrackerProvider(21).
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;

public abstract class AttachmentOptionsBottomSheetColorsKt {
    public static final StaticProvidableCompositionLocal<AttachmentOptionsBottomSheetColors> LocalAttachmentOptionsBottomSheetColors = new StaticProvidableCompositionLocal<>(new MusicDeviceTrackerProvider(21));
}
