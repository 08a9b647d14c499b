/*
 * Builds split and Plus analytics events in three ways. Each secondary constructor fixes the event
 * name and fills in either the flat string params or the nested complex params. The other kind
 * stays empty, or null.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.ComplexValue
import com.yandex.pay.core.analytics.api.ParamBuilder

class PaymentMethodSetupToggleSplit(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : MetricaEvent() {

    /**
     * A reason other than the two constants throws during construction, so no event is created.
     */
    constructor(reason: Int) : this(
        "payment_methods_select_split",
        mutableMapOf<String, String>().apply {
            put(
                "type",
                when (reason) {
                    REASON_DEFAULT -> "default"
                    REASON_USER_SELECTED -> "user_selected"
                    else -> throw NullPointerException()
                }
            )
        }
    )

    /**
     * Fills a fresh ParamBuilder with the split or Plus handler, as isSplitEnabled chooses, and
     * wraps the result. For example, NewCard(3) in split mode gives mode "split" with a nested
     * "method" object that holds NewCard's mainArgs.
     */
    constructor(method: PaymentMethodSetupMethod, isSplitEnabled: Boolean) : this(
        "payment_methods_selected",
        emptyMap(),
        ParamBuilder()
            .let<ParamBuilder, Map<String, ComplexValue>>(
                if (isSplitEnabled) {
                    handleSplitMode(method)
                } else {
                    handlePlusMode(method)
                }
            )
            .let(::ComplexObjectParam)
    )

    /**
     * A flag left null adds no key. For example, isPlusState=true with isDefault=null gives only
     * is_enabled "true", and both null gives an empty map.
     */
    constructor(isPlusState: Boolean? = null, isDefault: Boolean? = null) : this(
        "payment_methods_toggle_split",
        listOfNotNull(
            isPlusState?.let { "is_enabled" to "$it" },
            isDefault?.let { "default" to "$it" },
        ).toMap(),
        null
    )

    companion object {
        // Reason codes accepted by the Int constructor; they map to "default" and "user_selected".
        const val REASON_DEFAULT: Int = 1
        const val REASON_USER_SELECTED: Int = 2

        // The selected method's args, nested under "method", with the mode the list was shown in.
        private fun handleSplitMode(method: PaymentMethodSetupMethod): (ParamBuilder) -> Map<String, ComplexValue> =
            { it.map["mode"] = "split"; it.map["method"] = method.wrapArgs(); it.map.toComplex() }

        // Same as handleSplitMode, but it records mode "plus".
        private fun handlePlusMode(method: PaymentMethodSetupMethod): (ParamBuilder) -> Map<String, ComplexValue> =
            { it.map["mode"] = "plus"; it.map["method"] = method.wrapArgs(); it.map.toComplex() }

        // Nested maps are turned into Objects recursively, and every other value, null included,
        // becomes its string form. Insertion order is kept, so "mode" comes before "method".
        private fun Map<*, *>.toComplex(): LinkedHashMap<String, ComplexValue> =
            entries.associateTo(LinkedHashMap()) { (k, v) ->
                "$k" to if (v is Map<*, *>) ComplexValue.Object(v.toComplex()) else ComplexValue.StringParam("$v")
            }
    }
}
