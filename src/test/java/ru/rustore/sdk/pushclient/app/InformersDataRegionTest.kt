package ru.rustore.sdk.pushclient.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.yandex.searchlib.informers.Regional
import ru.yandex.searchlib.region.RegionImpl

class InformersDataRegionTest {

    @Test
    fun theFirstInformerThatKnowsItsRegionGivesIt() {
        val data = linkedMapOf(
            "currency" to "no region",
            "traffic" to Regional { null },
            "weather" to Regional { RegionImpl(213) },
            "other" to Regional { RegionImpl(2) },
        )

        assertEquals(213, InformersDataRegion(data).getRegion()!!.mId)
        assertNull(InformersDataRegion(mapOf("traffic" to Regional { null })).getRegion())
    }
}
