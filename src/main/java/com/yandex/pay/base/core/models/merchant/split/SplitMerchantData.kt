package com.yandex.pay.base.core.models.merchant.split

/** The merchant's split id, as the backend returns it for the current merchant. */
data class SplitMerchantData(val id: String)
