/*
 * Records a detected marker in an Analytics.ParamsBuilder: its identifiers, its detector type and
 * class, its box as text, the marker count and two camera flags.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.multiplatform.analytics.Analytics

class `LogsProviderImpl$$ExternalSyntheticLambda5`(
    private val cbirId: String?,
    private val bbox: Box?,
    impl: LogsProviderImpl?,
    private val markerId: String?,
    private val detectorType: String?,
    private val detectorClass: String?,
    private val markersCount: Int,
    private val isAnchor: Boolean,
    private val isFrontCamera: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val params = p1 as Analytics.ParamsBuilder
        params.param(cbirId, "cbirId")
        val box = bbox
        // A null box is recorded as null without calling bboxString; otherwise
        // LogsProviderImpl.bboxString turns the box into text.
        params.param(if (box != null) LogsProviderImpl.bboxString(box) else null, "bbox")
        params.param(markerId, "markerId")
        params.param(detectorType, "detectorType")
        params.param(detectorClass, "detectorClass")
        params.param(markersCount, "markersCount")
        params.param(isAnchor, "isAnchor")
        params.param(isFrontCamera, "isFrontCamera")
        return Unit
    }
}
