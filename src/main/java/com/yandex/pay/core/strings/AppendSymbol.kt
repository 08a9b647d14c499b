package com.yandex.pay.core.strings

/** [text] with [symbol] in front, unless it already starts with it (a sign before an amount). */
fun appendSymbolIfNeed(symbol: Char, text: String): String =
    if (text.startsWith(symbol)) text else "$symbol$text"
