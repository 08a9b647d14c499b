/*
 * Holds div data with an optional tag that defaults to null, for kotlinx serialization.
 */
package com.yandex.feed

import core.divkit.wrap.model.EquableDivData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * divData needs a contextual serializer registered at runtime.
 */
@Serializable
data class DivSharedDataItem(
    @Contextual
    val divData: EquableDivData,
    val tag: String? = null
)
