/*
 * Holds parsed DivData, which may be null, alongside the parsing errors collected.
 */
package com.yandex.browser.morda.flex

import com.yandex.div2.DivData

data class DivDataParsingResult(
    val divData: DivData?,
    val parsingErrors: List<Any>,
)
