package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdDto
import com.yandex.pay.core.network.request.`RequestEncoding$Body`
import com.yandex.pay.core.network.request.`RequestEncoding$QueryForPost`
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CashbackRequestTest {

    @Test
    fun theCashbackOfAllMethodsIsPostedToTheV2PathWithUsageAlwaysSent() {
        val request = CashbackRequest(CashbackBatchRequestDto())

        assertEquals(listOf(2, "cashback", "api/v2/cashback"),
            listOf(request.getMethod(), request.getRequestName(), request.getRequestPath()))
        assertSame(`RequestEncoding$Body`.INSTANCE, request.getRequestEncoding())
        assertEquals(Json.parseToJsonElement("{\"usage\":true}"), request.params())
    }

    @Test
    fun theButtonsMerchantIsWrappedAndARedirectIsPostedAsAQuery() {
        val button = CashbackRequest(MerchantDataDto("m1", "Shop", null)) { }
        assertEquals(Json.parseToJsonElement("{\"merchant\":{\"id\":\"m1\",\"name\":\"Shop\",\"url\":null}}"), button.params())
        assertEquals("api/v1/button-cashback", button.getRequestPath())

        val redirect = CashbackRequest(CreateRedirectIdDto("https://shop.example/pay"))
        assertEquals(2, redirect.getMethod())
        assertSame(`RequestEncoding$QueryForPost`.INSTANCE, redirect.getRequestEncoding())
        assertEquals(Json.parseToJsonElement("{\"payment_url\":\"https://shop.example/pay\"}"), redirect.params())
    }
}
