/*
 * Carries an operator's inn, name, address and phone list, each possibly null.
 */
package com.yandex.pay.base.core.models.renderdetails

data class TransferOperator (
    val inn: String?,
    val name: String?,
    val address: String?,
    val phones: List<*>?
)
