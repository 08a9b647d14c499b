package com.yandex.iot.acquisition.div.paywall.js.data.dto

import com.yandex.iot.js.jsonCoder
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BigDecimalSerializerTest {

    @Test
    fun aPriceWithMoreDigitsThanADoubleHoldsReachesThePageExactly() {
        val price = OutputDto.Success.Result.Product.Price(BigDecimal("12345678901234567.89"), "RUB")
        val product = OutputDto.Success.Result.Product("plus", "Plus", "P1M", price, OutputDto.Success.Result.Product.Vendor.YANDEX)
        val success = OutputDto.Success(OutputDto.Status.SUCCESS, OutputDto.Success.Result(null, null, null, null, product, listOf()))
        // The paywall handler writes its result as the encoded element's text.
        val text = jsonCoder.encodeToJsonElement(OutputDto.Success.serializer(), success).toString()
        assertTrue(text, text.contains("\"amount\":12345678901234567.89,"))
        assertEquals(success, jsonCoder.decodeFromString(OutputDto.Success.serializer(), text))
    }
}
