/*
 * Decodes the experiments reply: a status string and its experiment entries.
 */
package com.yandex.auth.authenticator.network.resources.experiments

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentsResponse(

    val status: String,

    val experiments: List<Experiment>,
)
