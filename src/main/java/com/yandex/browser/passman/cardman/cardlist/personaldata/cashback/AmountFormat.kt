package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback

import java.math.BigDecimal

/** The amount as plain digits, without trailing zeros after the point: 12.50 gives "12.5", 3.0 gives "3". */
internal fun Float.formatTrailingNumbers(): String =
    BigDecimal(toString()).stripTrailingZeros().toPlainString()
