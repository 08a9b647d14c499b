package com.yandex.payment.sdk.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The pay button the host sets on the preselect screen: whether it is active, the total and an optional subtotal. */
@Parcelize
class PreselectButtonState(
    @JvmField val active: Boolean,
    @JvmField val total: Double,
    @JvmField val subTotal: Double?,
) : Parcelable
