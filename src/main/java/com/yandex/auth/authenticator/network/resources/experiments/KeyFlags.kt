/*
 * Holds the string flags list decoded from an experiment's PASSPORT_KEY object.
 */
package com.yandex.auth.authenticator.network.resources.experiments

import kotlinx.serialization.Serializable

@Serializable
data class KeyFlags(

    val flags: List<String>,
)
