/*
 * Translates between the app's CurrencyCode and the network CurrencyCodeDto, pairing each of the
 * nineteen constants with the DTO constant of the same name. convert goes out to the DTO and
 * reverse comes back, so the two whens must list the same pairs.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.network.models.api.CurrencyCodeDto

/** Maps currency codes to their DTOs and back. */
class CurrencyCodeConverter {
    companion object {

        /**
         * This when has no else, so a new CurrencyCode constant stops compiling until it is mapped
         * here. reverse needs the matching case.
         */
        @JvmStatic
        fun convert(code: CurrencyCode): CurrencyCodeDto = when (code) {
            // Each case matches by name only: convert(CurrencyCode.KZT) gives CurrencyCodeDto.KZT,
            // and reverse of that gives KZT back.
            CurrencyCode.RUB -> CurrencyCodeDto.RUB
            CurrencyCode.BYN -> CurrencyCodeDto.BYN
            CurrencyCode.USD -> CurrencyCodeDto.USD
            CurrencyCode.EUR -> CurrencyCodeDto.EUR
            CurrencyCode.KZT -> CurrencyCodeDto.KZT
            CurrencyCode.UAH -> CurrencyCodeDto.UAH
            CurrencyCode.AMD -> CurrencyCodeDto.AMD
            CurrencyCode.GEL -> CurrencyCodeDto.GEL
            CurrencyCode.AZN -> CurrencyCodeDto.AZN
            CurrencyCode.KGS -> CurrencyCodeDto.KGS
            CurrencyCode.GBP -> CurrencyCodeDto.GBP
            CurrencyCode.SEK -> CurrencyCodeDto.SEK
            CurrencyCode.PLN -> CurrencyCodeDto.PLN
            CurrencyCode.INR -> CurrencyCodeDto.INR
            CurrencyCode.CZK -> CurrencyCodeDto.CZK
            CurrencyCode.CAD -> CurrencyCodeDto.CAD
            CurrencyCode.BRL -> CurrencyCodeDto.BRL
            CurrencyCode.AUD -> CurrencyCodeDto.AUD
            CurrencyCode.UZS -> CurrencyCodeDto.UZS
        }

        /**
         * Must stay the inverse of convert: reverse(convert(c)) == c for every code.
         */
        @JvmStatic
        fun reverse(dto: CurrencyCodeDto): CurrencyCode = when (dto) {
            // Like convert, this when has no else, so a DTO constant added without a case here
            // fails to compile instead of falling through.
            CurrencyCodeDto.RUB -> CurrencyCode.RUB
            CurrencyCodeDto.BYN -> CurrencyCode.BYN
            CurrencyCodeDto.USD -> CurrencyCode.USD
            CurrencyCodeDto.EUR -> CurrencyCode.EUR
            CurrencyCodeDto.KZT -> CurrencyCode.KZT
            CurrencyCodeDto.UAH -> CurrencyCode.UAH
            CurrencyCodeDto.AMD -> CurrencyCode.AMD
            CurrencyCodeDto.GEL -> CurrencyCode.GEL
            CurrencyCodeDto.AZN -> CurrencyCode.AZN
            CurrencyCodeDto.KGS -> CurrencyCode.KGS
            CurrencyCodeDto.GBP -> CurrencyCode.GBP
            CurrencyCodeDto.SEK -> CurrencyCode.SEK
            CurrencyCodeDto.PLN -> CurrencyCode.PLN
            CurrencyCodeDto.INR -> CurrencyCode.INR
            CurrencyCodeDto.CZK -> CurrencyCode.CZK
            CurrencyCodeDto.CAD -> CurrencyCode.CAD
            CurrencyCodeDto.BRL -> CurrencyCode.BRL
            CurrencyCodeDto.AUD -> CurrencyCode.AUD
            // A constant added only to CurrencyCodeDto leaves convert compiling but needs a case
            // here, so each new currency belongs in both whens.
            CurrencyCodeDto.UZS -> CurrencyCode.UZS
        }
    }
}
