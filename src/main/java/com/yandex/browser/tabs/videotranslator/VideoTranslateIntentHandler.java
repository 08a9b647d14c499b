/*
 * Holds the dependencies for handling a video-translate intent: the active web contents, a lazily
 * resolved tab page facade, a feature configuration and an optional bubble controller. The
 * constructor only stores them and does no work of its own.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

import com.yandex.browser.config.VizorFeature;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.yatagan.Optional;

public final class VideoTranslateIntentHandler {

    @NonNull
    public final ActiveWebContents activeWebContents;

    @NonNull
    public final Lazy tabPageFacade;

    @NonNull
    public final VizorFeature feature;

    /**
     * Wrapped in Optional because the bubble controller may be absent, so code using it has to
     * check that it is present first.
     */
    @NonNull
    public final Optional<VideoTranslateBubbleController> controller;

    public VideoTranslateIntentHandler(
            @NonNull ActiveWebContents activeWebContents,
            @NonNull Lazy tabPageFacade,
            @NonNull VizorFeature feature,
            @NonNull Optional<VideoTranslateBubbleController> controller
    ) {
        this.activeWebContents = activeWebContents;
        this.tabPageFacade = tabPageFacade;
        this.feature = feature;
        this.controller = controller;
    }
}
