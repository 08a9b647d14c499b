/*
 * Serializable flex content describing a skeleton placeholder: its type tag, the skeleton kind and
 * string parameters. The short constructor fixes the type to "skeleton". Equality, hashing and
 * toString cover all three fields, so two instances with equal values count as the same content.
 */
package com.yandex.browser.flexntp.contenttypes.skeleton

import flex.core.model.Content
import kotlinx.serialization.Serializable

@Serializable
class SkeletonContent(
    val type: String,
    val skeletonType: String,
    val params: Map<String, String>
) : Content() {
    constructor(skeletonType: String, params: Map<String, String>) : this(
        type = "skeleton",
        skeletonType = skeletonType,
        params = params
    )

    /**
     * Params are compared as maps, so entry order does not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkeletonContent) return false

        if (type != other.type) return false
        if (skeletonType != other.skeletonType) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Combines the three field hashes with factor 31, in the same field order that equals uses.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + skeletonType.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkeletonContent(type=$type, skeletonType=$skeletonType, params=$params)"
    }
}
