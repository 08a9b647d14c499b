package com.yandex.pay.base.presentation.views.contact

import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * The phone field's display form of [digits] (separators already stripped): the platform's
 * international formatting for the device's country, or "+" and the digits where it gives none.
 */
internal fun phoneToUiStyle(digits: String): String {
    if (digits.isEmpty()) return ""
    val international = "+$digits"
    return PhoneNumberUtils.formatNumber(international, Locale.getDefault().country) ?: international
}
