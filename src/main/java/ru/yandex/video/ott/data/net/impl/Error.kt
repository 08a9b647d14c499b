/*
 * Gson-mapped failed tracking response; the error text may be absent.
 */
package ru.yandex.video.ott.data.net.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
internal data class Error(
    @SerializedName("error") val error: String? = null,
) : OttTrackingResponse()
