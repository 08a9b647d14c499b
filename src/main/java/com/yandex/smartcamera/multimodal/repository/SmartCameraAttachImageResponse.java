/*
 * Immutable pair of cbirId and url strings; the constructor takes cbirId first and url second.
 */
package com.yandex.smartcamera.multimodal.repository;

public final class SmartCameraAttachImageResponse {
    public final String cbirId;
    public final String url;

    public SmartCameraAttachImageResponse(String cbirId, String url) {
        this.url = url;
        this.cbirId = cbirId;
    }
}
