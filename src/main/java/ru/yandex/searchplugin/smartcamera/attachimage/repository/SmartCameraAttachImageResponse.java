/*
 * Immutable pair of a cbirId string and an image url, both set once in the constructor.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.repository;

public final class SmartCameraAttachImageResponse {
    public final String cbirId;
    public final String url;

    public SmartCameraAttachImageResponse(String cbirId, String url) {
        this.cbirId = cbirId;
        this.url = url;
    }
}
