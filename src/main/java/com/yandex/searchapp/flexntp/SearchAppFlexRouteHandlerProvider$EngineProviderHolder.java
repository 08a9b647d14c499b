package com.yandex.searchapp.flexntp;

/**
 * Holds the document engine provider that FlexNtpRouteHandler hands to the bottom sheets it shows
 * (kind 22 of the merged com.yandex.smartcam.camera.FpsLogger, moved here with its body unchanged).
 */
public final class SearchAppFlexRouteHandlerProvider$EngineProviderHolder {
    public Object handler;

    public SearchAppFlexRouteHandlerProvider$EngineProviderHolder(Object handler) {
        this.handler = handler;
    }
}
