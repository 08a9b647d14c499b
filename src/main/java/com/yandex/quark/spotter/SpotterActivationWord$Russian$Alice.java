/*
 * Holds two activation word constants, "alisa" and "yandex", both built with mask 13;
 * setSpotterWord forwards only the string value.
 */
package com.yandex.quark.spotter;

import yads.AnalyticsEvent2;

public final class SpotterActivationWord$Russian$Alice extends AnalyticsEvent2 {
    public final static SpotterActivationWord$Russian$Alice INSTANCE = new SpotterActivationWord$Russian$Alice("alisa", 13);
    public final static SpotterActivationWord$Russian$Alice YANDEX = new SpotterActivationWord$Russian$Alice("yandex", 13);

    public SpotterActivationWord$Russian$Alice(String value, int mask) {
        super(value, mask);
    }
}
