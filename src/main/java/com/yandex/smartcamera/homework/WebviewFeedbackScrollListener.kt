package com.yandex.smartcamera.homework

/**
 * Holds only the owner and the kind that the web view's scroll provider reads (as this$0 and
 * $r8$classId); it declares no behaviour of its own.
 */
public class WebviewFeedbackScrollListener(
    @JvmField val `this$0`: Any?,
    @JvmField val `$r8$classId`: Int,
) {
}
