package com.yandex.smartcamera.search2.analytics

/** The screen and step that a reported RTM error comes from. */
enum class RtmSourceScreen {
    REALTIME_DETECT,
    REALTIME_CAMERA_SEARCH,
    FREEZE_SEARCH_CAMERA_SEARCH,
    FREEZE_SEARCH_WEB_LOAD,
    FREEZE_BARCODE_INFO,
    FREEZE_TEXT_OCR,
    FREEZE_HOMEWORK_OCR,
    FREEZE_HOMEWORK_WEB_LOAD,
    FREEZE_SEARCH_ALICE_UPLOAD,
}
