/*
 * Receipt supplier: name, inn and phones are all nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

data class Supplier(
    val name: String?,
    val inn: String?,
    val phones: List<String>?
)
