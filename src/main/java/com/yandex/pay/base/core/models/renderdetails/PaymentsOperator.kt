/*
 * Payments operator for an Agent; the phone list is nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

data class PaymentsOperator(
    val phones: List<String>?
)
