package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

/**
 * Request parameters of a DRM proxy; DUMMY stands for none.
 */
@Keep
class DrmRequestParams {
    companion object {
        @JvmField
        val DUMMY = DrmRequestParams()
    }
}
