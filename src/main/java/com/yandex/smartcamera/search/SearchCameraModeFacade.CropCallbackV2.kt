package com.yandex.smartcamera.search

import java.util.UUID

/** Коллбэк обрезки изображения. */
class `SearchCameraModeFacade$CropCallbackV2`(
    private val facade: SearchCameraModeFacade
) {

    /** Текущий ID сессии обрезки. */
    private val cropSessionId by lazy(LazyThreadSafetyMode.NONE) { UUID.randomUUID().toString() }

}
