/*
 * Fallback handler that accepts every request and then throws IllegalStateException, naming the
 * image, once asked to load it.
 */
package com.yandex.images

import com.yandex.div.`DivContainerBlock$Frame` as Frame

class ErrorNetImageHandler : NetImageHandler() {

    override fun load(attachment: NetImage): Frame {
        throw IllegalStateException("Net image $attachment has no suitable handler!")
    }

    override fun canHandleRequest(attachment: NetImage?) = true

}
