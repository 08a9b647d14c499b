/*
 * Pairs an arbitrary value with a private classId, exposing only the value.
 */
package com.yandex.smartcamera.text

public final class TextModeFacadeLambda3(
    val value: Any?,
    private val classId: Int
) {
}
