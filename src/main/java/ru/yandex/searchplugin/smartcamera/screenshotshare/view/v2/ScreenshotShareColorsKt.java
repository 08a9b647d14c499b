package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import ru.yandex.searchplugin.music.MusicDeviceTracker$$ExternalSyntheticLambda0;

public abstract class ScreenshotShareColorsKt {
    /**
     * Composition local for the current palette, with its default from the lambda given here.
     * Being dynamic, only readers recompose when a provided value changes.
     */
    public static final DynamicProvidableCompositionLocal LocalScreenshotShareColors = new DynamicProvidableCompositionLocal(new MusicDeviceTracker$$ExternalSyntheticLambda0(28));
}
