/*
 * Gson model that maps the Widevine-keyed JSON object to an optional field.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrmAdvanced(
    @SerializedName("com.widevine.alpha")
    val widevine: DrmAdvancedWidevine?
)
