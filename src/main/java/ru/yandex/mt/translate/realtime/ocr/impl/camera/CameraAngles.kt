package ru.yandex.mt.translate.realtime.ocr.impl.camera

/** The angle in degrees brought into 0..359; for example -90 gives 270 and 450 gives 90. */
internal fun normalizeAngle(angle: Int): Int = (angle % 360 + 360) % 360

/** Whether a frame turned by this many degrees keeps the camera's landscape width and height. */
internal fun isLandscapeAngle(angleDegrees: Int): Boolean = angleDegrees % 180 == 0
