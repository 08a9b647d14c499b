/*
 * Serializable experiment data: optional test ids, each with a bucket number, and a required set
 * of flags.
 */
package com.yandex.iot.acquisition.div.paywall.js.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentsDto(
    val testIds: Set<TestId>?,
    val flags: Set<String>
) {

    @Serializable
    data class TestId(
        val value: Long,
        val bucketNumber: Long
    )
}
