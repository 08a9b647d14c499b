package com.yandex.browser.flexntp.triggers

import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Decoding requires distanceThreshold and scrollDirection; condition and minimumScrollOffset may
 * be omitted.
 */
@Serializable
data class MordaScrollTrigger(
    override val id: String,
    override val action: Action,
    override val condition: MordaTriggerCondition? = null,
    val distanceThreshold: Int,
    val scrollDirection: ScrollDirection,
    val minimumScrollOffset: Int? = null,
) : MordaTrigger
