package com.evraro.cookies

import com.yandex.pay.base.api.CurrencyCode
import java.util.Currency

/** The bank SDK takes the cart's ISO 4217 code as a java.util.Currency. */
fun CurrencyCode.toBankSdkFeatureCurrencyCode(): Currency = Currency.getInstance(name)
