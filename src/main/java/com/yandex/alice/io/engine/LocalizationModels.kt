package com.yandex.alice.io.engine

import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.io.LocalizationModel
import ru.yandex.alice.protos.data.localization.ECountry
import ru.yandex.alice.protos.data.localization.ELocale

/** The device localization sent to the IO processor: "RU" and "ru-RU" give COUNTRY_RU and LOCALE_RU_RU; unknown ones give UNK. */
public fun getLocalizationModel(provider: AliceRequestParamsProvider): LocalizationModel {
    val country = "COUNTRY_" + provider.country.uppercase()
    val locale = "LOCALE_" + provider.language.value.replace('-', '_').uppercase()
    return LocalizationModel(
        ECountry.entries.firstOrNull { it.name == country } ?: ECountry.COUNTRY_UNK,
        ELocale.entries.firstOrNull { it.name == locale } ?: ELocale.LOCALE_UNK,
    )
}
