package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One device of the account's smart home. Only speakers carry quasar_info; glagol_info tells how
 * to reach the device on the local network.
 */
@Serializable
data class SmartDevice(
    @SerialName("id") val smartId: String,
    val name: String,
    @SerialName("quasar_info") val quasarInfo: QuasarInfo? = null,
    @SerialName("glagol_info") val glagolInfo: GlagolInfo? = null,
    @SerialName("sharing_info") val sharingInfo: SharingInfo? = null,
    @SerialName("is_introduced") val isIntroduced: Boolean? = null,
    val voiceprint: Voiceprint? = null,
) {
    val isQuasarDevice: Boolean
        get() = quasarInfo != null
}
