package com.yandex.iot.acquisition.div.paywall.js.data.dto

import com.yandex.iot.js.jsonCoder
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class OutputDtoTest {

    @Test
    fun aPaywallResultReachesThePageInItsWireNamesWithExactPrices() {
        val plus = OutputDto.Success.Result.Product("plus", "Plus", "P1M",
            OutputDto.Success.Result.Product.Price(BigDecimal("299.9"), "RUB"), OutputDto.Success.Result.Product.Vendor.GOOGLE)
        val success = OutputDto.Success(OutputDto.Status.SUCCESS, OutputDto.Success.Result("t", null, 7, null, plus, listOf(plus)))
        val product = """{"name":"plus","simpleName":"Plus","period":"P1M","price":{"amount":299.9,"currency":"RUB"},"vendor":"Google"}"""
        assertEquals(Json.parseToJsonElement("""{"status":"Success","result":{"offerToken":"t","offersConfigId":7,"tariff":$product,"options":[$product]}}"""),
            jsonCoder.encodeToJsonElement(OutputDto.Success.serializer(), success))
        assertEquals(success, jsonCoder.decodeFromString(OutputDto.Success.serializer(), jsonCoder.encodeToString(OutputDto.Success.serializer(), success)))

        assertEquals(Json.parseToJsonElement("""{"status":"Cancel","description":"closed"}"""),
            jsonCoder.encodeToJsonElement(OutputDto.Error.serializer(), OutputDto.Error(OutputDto.Status.CANCEL, "closed")))
    }
}
