/*
 * Holds a serializable trigger pairing an action and optional condition with a vertical scroll
 * offset threshold and comparison mode.
 */
package com.yandex.browser.flexntp.triggers

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MordaScrollOffsetTrigger(
        @get:JvmName("id") val id: String,
        @Contextual @get:JvmName("action") val action: Action,
        @get:JvmName("condition") val condition: MordaTriggerCondition? = null,
        val verticalOffsetThreshold: Int,
        val mode: MordaScrollStateTriggerMode
) : MordaTrigger {
    /**
     * These overrides can coexist with the properties because the JvmName annotations rename the
     * properties' own JVM getters.
     */
    override fun getId(): String = id
    override fun getAction(): Action = action
    override fun getCondition(): MordaTriggerCondition? = condition
}
