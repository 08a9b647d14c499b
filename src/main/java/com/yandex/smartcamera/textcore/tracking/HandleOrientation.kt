package com.yandex.smartcamera.textcore.tracking

/**
 * Maps a selection handle's angle in degrees to one of the four handle orientations 1..4, by
 * quadrants centred on 0, 90, 180 and 270 degrees: 100 gives 2 and 350 gives 1. The remainder
 * keeps the sign, so a negative angle such as -90 falls to 1.
 */
fun getOrientationByAngle(angle: Float): Int {
    val normalized = angle % 360f
    return when {
        45f <= normalized && normalized < 135f -> 2
        135f <= normalized && normalized < 225f -> 3
        225f <= normalized && normalized < 315f -> 4
        else -> 1
    }
}

@JvmName("getOrientationByAngleOf")
fun Float.getOrientationByAngle(): Int = getOrientationByAngle(this)
