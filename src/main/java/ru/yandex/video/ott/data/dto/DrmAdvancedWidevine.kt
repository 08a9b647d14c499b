/*
 * Nullable provisioning URL nested under DrmAdvanced's Widevine entry, retained for reflection.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

@Keep
data class DrmAdvancedWidevine(
    val provisioningUrl: String?
)
