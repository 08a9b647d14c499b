package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.search2.data.MultimodalType.Navigation.NavigationType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchAnswerDtoTest {

    private val json = Json { ignoreUnknownKeys = true }

    private fun answer(extra: String) = json.decodeFromString(SearchAnswerDto.Companion.serializer(),
        """{"CbirId":"c1","CropsId":{"0":"crop"},"ImageUrl":"https://i/1.jpg","Region":null,"ReqId":"r1",""" +
            """"Suggests":{"data":["tabby cat"]}$extra}""")

    @Test
    fun aSearchAnswerBringsItsImageBubbleAnswerTypeAndSuggests() {
        val a = answer(""","Bubble":{"type":"clothes","title":"Coat","price":99.5,"shop_domain":"shop.ru"},""" +
            """"MultimodalAnswerType":{"type":"navigation","navigation":{"type":"mode","mode":"translate"}}""")

        assertEquals(listOf("c1", mapOf("0" to "crop"), "https://i/1.jpg", null, "r1", listOf("tabby cat")),
            listOf(a.cbirId, a.cropIds, a.imageUrl, a.region, a.reqId, a.suggests))
        val bubble = a.bubble as BubbleDto.MarketBubbleDto
        assertEquals(listOf("Coat", 99.5, "shop.ru"), listOf(bubble.title, bubble.price, bubble.shopDomain))
        assertEquals(MultimodalType.Navigation(NavigationType.Mode("translate")), a.multimodalType)
        assertNull(a.ocr)
    }

    @Test
    fun bubblesAndAnswerTypesGoByTheirTypeAndAnUnknownOrMissingPartFailsTheAnswer() {
        assertTrue(answer(""","Bubble":{"type":"entity","title":"Cat","image":null,"description":"A cat"}""").bubble
            is BubbleDto.EntityBubbleDto)
        val div = answer(""","Bubble":{"type":"div","data":{"card":1}}""").bubble as BubbleDto.DivBubbleDto
        assertEquals(listOf("", """{"card":1}"""), listOf(div.title, div.divJson))
        assertEquals(MultimodalType.Generative, answer(""","MultimodalAnswerType":{"type":"generative"}""").multimodalType)
        assertEquals(MultimodalType.Navigation(NavigationType.Promo(MultimodalType.Navigation.PromoId.Compliments)),
            answer(""","MultimodalAnswerType":{"type":"navigation","navigation":{"type":"promo","promo":"Compliments"}}""").multimodalType)

        for (bad in listOf(""","Bubble":{"type":"video","title":"x"}""", ""","MultimodalAnswerType":{"type":"chat"}""",
                ""","MultimodalAnswerType":{"type":"navigation","navigation":{"type":"tab"}}""")) {
            assertTrue(bad, runCatching { answer(bad) }.isFailure)
        }
        assertTrue(runCatching { json.decodeFromString(SearchAnswerDto.Companion.serializer(),
            """{"CbirId":"c1","CropsId":{},"ImageUrl":"u","Region":"r","Suggests":{}}""") }.isFailure)
    }
}
