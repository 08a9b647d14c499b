/*
 * Carries the template JSON, card JSON and variables together for rendering.
 */
package com.yandex.payment.divkit.select

import org.json.JSONObject

data class DivDataForRendering(
    val templatesJson: JSONObject,
    val cardsJson: JSONObject,
    val variables: List<Any>
)
