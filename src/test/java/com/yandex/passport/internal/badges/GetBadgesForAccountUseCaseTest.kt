package com.yandex.passport.internal.badges

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBadgesForAccountUseCaseTest {

    private fun badges(vararg ids: String) = ids.map { Badge(it, emptyMap(), emptyMap(), emptyMap()) }

    private fun run(userInfo: String, all: List<Badge>) = runBlocking {
        GetBadgesForAccountUseCase(Dispatchers.Unconfined)
            .execute(GetBadgesForAccountUseCase.Params(userInfo, all)).map { it.id }
    }

    @Test
    fun onlyTopLevelFlagsReadingTrueSelectBadgesInTheBadgesOrder() {
        val info = """{"plus":true,"kid":"true","off":false,"none":null,"list":[true],"obj":{"pro":true},"pro":true}"""

        assertEquals(listOf("pro", "plus", "kid"), run(info, badges("pro", "off", "plus", "none", "list", "obj", "kid")))
    }

    @Test
    fun atMostFiveBadgesAreReturned() {
        val ids = arrayOf("a", "b", "c", "d", "e", "f")
        val info = ids.joinToString(",", "{", "}") { "\"$it\":true" }

        assertEquals(listOf("a", "b", "c", "d", "e"), run(info, badges(*ids)))
    }
}
