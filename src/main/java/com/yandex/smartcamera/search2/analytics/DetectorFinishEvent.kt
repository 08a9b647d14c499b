package com.yandex.smartcamera.search2.analytics

/** What the online detector's finish event reports for one frame. */
class DetectorFinishEvent(
    val reqId: String?,
    val ocrBlocksCount: Int,
    val durationMs: Long,
    val detections: List<AnalyticsCameraDetection>,
    val cbirId: String?,
)
