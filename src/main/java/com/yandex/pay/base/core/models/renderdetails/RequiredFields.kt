/*
 * Billing and shipping Field lists; each defaults to empty, never null.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.base.core.models.contacts.Field

data class RequiredFields(
    val billingFields: List<Field> = emptyList(),
    val shippingFields: List<Field> = emptyList()
)
