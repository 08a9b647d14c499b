package com.yandex.pay.base.network.converters

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.pay.core.network.models.api.CountryCodeDto
import yads.`bl0$$ExternalSyntheticLambda0`

/** Maps the country code's ordinal (1-based) to its DTO. */
class CountryCodeConverter {
    companion object {
        @JvmStatic
        fun convert(countryCode: Int): CountryCodeDto =
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(countryCode)) {
                // Only the first two ordinals have a country code.
                0 -> CountryCodeDto.RU
                1 -> CountryCodeDto.US
                else -> `bl0$$ExternalSyntheticLambda0`.m()
            }
    }
}
