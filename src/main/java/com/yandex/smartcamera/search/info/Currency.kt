package com.yandex.smartcamera.search.info

/**
 * Currencies a price in a search answer can be given in.
 */
enum class Currency {
    Byn,
    Byr,
    Eur,
    Kzt,
    Rub,
    Rur,
    Try,
    Uah,
    Usd,
}
