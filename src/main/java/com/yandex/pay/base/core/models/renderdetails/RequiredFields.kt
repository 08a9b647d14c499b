package com.yandex.pay.base.core.models.renderdetails

/**
 * Both lists default to empty, so omitted arguments mean nothing is required.
 */
data class RequiredFields(
    val billingFields: List<String> = emptyList(),
    val shippingFields: List<String> = emptyList()
)
