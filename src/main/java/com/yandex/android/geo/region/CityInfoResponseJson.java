/*
 * Plain holder that Moshi fills from a city lookup JSON object; the adapter then validates it and
 * turns it into a CityInfo.
 */
package com.yandex.android.geo.region;

import com.squareup.moshi.Json;

class CityInfoResponseJson {
    @Json(name = "name")
    public String name;
    @Json(name = "subtitle")
    public String subtitle;
    /**
     * region_id arrives as a JSON string, and the adapter parses it to an int later.
     */
    @Json(name = "region_id")
    public String region;

    public CityInfoResponseJson() {
    }

    @Override
    public final String toString() {
        return "CityInfoResponseJson{" +
                "name='" + this.name + '\'' +
                ", subtitle='" + this.subtitle + '\'' +
                ", region='" + this.region + '\'' +
                '}';
    }
}
