package ru.rustore.sdk.pushclient.app

import ru.yandex.searchlib.informers.Regional
import ru.yandex.searchlib.region.RegionImpl

/**
 * The region of a map of informers' data: the first informer that knows its region gives it, in
 * the map's order (the loop that JasonPathFactoryKt.getRegionId inlines for one informer). Null
 * when none does.
 */
class InformersDataRegion(private val informersData: Map<*, *>) {
    fun getRegion(): RegionImpl? {
        for (value in informersData.values) {
            if (value is Regional) {
                val region = value.region
                if (region != null) {
                    return region
                }
            }
        }
        return null
    }
}
