/*
 * Bundles the selected payment method, whether split is enabled, and an optional split constructor
 * id.
 */
package com.yandex.pay.presentation.navigation.resolver

import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.feature.splitview.model.ConstructorId

internal data class NavigationParams(
    val paymentMethod: SelectedPaymentMethod,
    val isSplitEnabled: Boolean,
    val splitConstructorId: ConstructorId?
)
