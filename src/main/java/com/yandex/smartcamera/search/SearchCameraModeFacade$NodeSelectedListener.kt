package com.yandex.smartcamera.search

/**
 * The node-selected listener SearchCameraModeFacade hands its tracking results controller: it
 * holds the facade in handler, which the controller reads back when a node is selected. Moved out
 * of com.yandex.smartcam.camera.FpsLogger (kind 27, built through its (handler, classId)
 * constructor).
 */
class `SearchCameraModeFacade$NodeSelectedListener`(handler: SearchCameraModeFacade) {
    @JvmField
    var handler: Any? = handler
}
