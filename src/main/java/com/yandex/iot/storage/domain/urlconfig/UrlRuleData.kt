/*
 * Raw serialized URL rule: the target name and pattern text that UrlRule reads.
 */
package com.yandex.iot.storage.domain.urlconfig

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
class UrlRuleData(
    val target: String,
    val test: String,
)
