/*
 * Declares a closed Request type with exactly two cases: one carries a cbirId string and the other
 * carries a WrappedImage.
 */
package com.yandex.smartcamera.compliments

import com.yandex.smartcam.imageutils.WrappedImage

class ComplimentsRepository {
    sealed interface Request {

        data class CbirId(val cbirId: String) : Request


        data class Image(val image: WrappedImage) : Request
    }
}
