package com.yandex.android.geo;

/** A city: its name, an optional subtitle (such as its region) and its region id. */
public final class CityInfo {
    public final String mName;
    public final String mSubtitle;
    public final int mRegion;

    public CityInfo(String name, String subtitle, int region) {
        this.mName = name;
        this.mSubtitle = subtitle;
        this.mRegion = region;
    }
}
