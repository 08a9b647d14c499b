/*
 * Stores an owner object and a class id; no behavior is declared.
 */
package com.yandex.smartcamera.homework

public class WebviewFeedbackScrollListener(
    val owner: Any?,
    val classId: Int,
) {
}
