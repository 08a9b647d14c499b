/*
 * Draws the splash preview into a container from the activity, informer and trend settings, a map,
 * a UI holder and the opt-in flag. NewSplashActivity supplies one through getPreviewRenderer.
 */
package ru.yandex.searchlib.splash;

import android.view.ViewGroup;

import java.util.Map;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.YandexInformersConfig;

public interface SplashPreviewRenderer {
    void renderSplashPreview(BaseSplashActivity activity, ViewGroup previewContainer, YandexInformersConfig yandexInformersConfig, TrendSettings trendSettings, Map barConfidential, PushHandler uiConfigHolder, boolean isOptInMode);
}
