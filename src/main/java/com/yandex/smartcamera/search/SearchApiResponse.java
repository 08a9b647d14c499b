/*
 * Carries the fields of a search response as public final values: ids, the image URL, object info,
 * the detection result, crop ids, region, multimodal type, view parameters, a homework flag and a
 * promo type. Each is copied straight from its constructor argument.
 */
package com.yandex.smartcamera.search;

import com.yandex.smartcam.detection.DetectionResult;
import com.yandex.smartcamera.search.info.ObjectInfo;

import java.util.Map;

public final class SearchApiResponse {
    public final String cbirId;
    public final String reqId;
    public final String imageUrl;
    public final ObjectInfo balloon;
    public final DetectionResult detectionResult;
    public final Map cropIds;
    public final String region;
    public final MultimodalType multimodalType;
    public final Map viewParameters;
    /**
     * It is a boxed Boolean, so besides true and false it can hold null.
     */
    public final Boolean isHomeworkMode;
    public final int promoType;

    public SearchApiResponse(
            String cbirId,
            String reqId,
            String imageUrl,
            ObjectInfo objectInfo,
            DetectionResult detectionResult,
            Map cropIds,
            String region,
            MultimodalType multimodalType,
            Map viewParameters,
            Boolean isHomeworkMode,
            int promoType) {
        this.cbirId = cbirId;
        this.reqId = reqId;
        this.imageUrl = imageUrl;
        // The objectInfo argument is stored under the name balloon.
        this.balloon = objectInfo;
        this.detectionResult = detectionResult;
        this.cropIds = cropIds;
        this.region = region;
        this.multimodalType = multimodalType;
        this.viewParameters = viewParameters;
        this.isHomeworkMode = isHomeworkMode;
        this.promoType = promoType;
    }
}
