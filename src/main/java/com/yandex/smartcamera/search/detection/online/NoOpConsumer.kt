/*
 * Provides a shared Consumer whose accept ignores every value, null included.
 */
package com.yandex.smartcamera.search.detection.online

import androidx.core.util.Consumer

object NoOpConsumer : Consumer<Any?> {
    override fun accept(result: Any?) {}
}
