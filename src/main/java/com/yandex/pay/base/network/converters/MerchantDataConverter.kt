/*
 * Unwraps the merchant's id, name and optional url into MerchantDataDto's positional arguments; a
 * missing url stays null.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.MerchantDataDto

/** Maps the merchant's data to its DTO. */
class MerchantDataConverter {
    companion object {
        @JvmStatic
        fun convert(data: MerchantData): MerchantDataDto =
            MerchantDataDto(data.id.value, data.name.value, data.url?.value)
    }
}
