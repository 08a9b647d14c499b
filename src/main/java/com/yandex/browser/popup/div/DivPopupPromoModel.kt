/*
 * Holds one div popup promo: its id, the DivData to render, a priority, display options such as ui
 * mode, source, system bar color and animation, plus variables and optional backend identifiers.
 * Equality, hashing and the string form are written by hand over a subset of these fields, not
 * over every property.
 */
package com.yandex.browser.popup.div

import com.yandex.div2.DivData

class DivPopupPromoModel(
    val promoId: String,
    val divData: DivData,
    val targetButton: String? = null,
    val priority: Int,
    val uiMode: String = DEFAULT_UI_MODE,
    val source: String = DEFAULT_SOURCE,
    val systemBarOverrideColor: Int? = null,
    val skipCondition: Boolean? = null,
    val variables: Map<*, *> = emptyMap<String, Any>(),
    val animation: DivPopupAnimation = `DivPopupAnimation$None`.INSTANCE,
    // Set by deeplink opens: the deeplink travels in backendBucketId.
    val backendPromoId: String? = null,
    val backendBucketId: String? = null,
    val backendPromoType: String? = null,
) {
    /**
     * Equality leaves out skipCondition and the three backend fields, so models differing only
     * there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivPopupPromoModel) return false

        if (promoId != other.promoId) return false
        if (divData != other.divData) return false
        if (targetButton != other.targetButton) return false
        if (priority != other.priority) return false
        if (uiMode != other.uiMode) return false
        if (source != other.source) return false
        if (systemBarOverrideColor != other.systemBarOverrideColor) return false
        if (variables != other.variables) return false
        return animation == other.animation
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash in wrapping Int arithmetic; a null
     * optional adds 0, priority adds its own value, and the backend fields are not hashed.
     */
    override fun hashCode(): Int {
        var result = promoId.hashCode()
        result = 31 * result + divData.hashCode()
        result = 31 * result + (targetButton?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + uiMode.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (systemBarOverrideColor?.hashCode() ?: 0)
        result = 31 * result + (skipCondition?.hashCode() ?: 0)
        result = 31 * result + variables.hashCode()
        result = 31 * result + animation.hashCode()
        return result
    }

    /**
     * The three backend fields are not printed.
     */
    override fun toString(): String {
        return "DivPopupPromoModel(" +
                "promoId=$promoId, " +
                "divData=$divData, " +
                "targetButton=$targetButton, " +
                "priority=$priority, " +
                "uiMode=$uiMode, " +
                "source=$source, " +
                "systemBarOverrideColor=$systemBarOverrideColor, " +
                "skipCondition=$skipCondition, " +
                "variables=$variables, " +
                "animation=$animation" +
                ")"
    }

    /**
     * Both defaults are popup, used when uiMode or source is not passed.
     */
    companion object {

        const val DEFAULT_UI_MODE: String = "popup"
        const val DEFAULT_SOURCE: String = "popup"
    }
}
