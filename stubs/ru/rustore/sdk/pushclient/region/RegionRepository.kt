// Stand-in for the app store push SDK's region lookup: the country id comes from its source.
package ru.rustore.sdk.pushclient.region

class RegionRepository(val regionSource: RegionSource) {
    fun interface RegionSource {
        fun getCountryId(): String?
    }
}
