package com.yandex.smartcam.screen.featuresfeed;

import yads.b80;

public final class FeaturesFeedOpenSource$Menu extends b80 {

    /**
     * All three sources share kind 14 and differ only by their name string.
     */
    public static final FeaturesFeedOpenSource$Menu INSTANCE = new FeaturesFeedOpenSource$Menu("menu", 14);

    public static final FeaturesFeedOpenSource$Menu PROMO = new FeaturesFeedOpenSource$Menu("promo", 14);

    public static final FeaturesFeedOpenSource$Menu REACTIVATE = new FeaturesFeedOpenSource$Menu("reactivate", 14);

    public FeaturesFeedOpenSource$Menu(String name, int kind) {
        super(name, kind);
    }
}
