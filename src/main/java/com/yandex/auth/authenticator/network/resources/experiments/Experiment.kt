/*
 * Deserializes one experiment entry, mapping its JSON PASSPORT_KEY object onto keyFlags beside the
 * handler.
 */
package com.yandex.auth.authenticator.network.resources.experiments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Experiment(

    val handler: String,

    @SerialName("PASSPORT_KEY")
    val keyFlags: KeyFlags,
)
