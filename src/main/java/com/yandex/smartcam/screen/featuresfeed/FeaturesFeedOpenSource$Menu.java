/*
 * Supplies three shared source values, named menu, promo and reactivate, each passing its name to
 * FeaturesFeedOpenSource; the activator copies that name into the feature controller.
 */
package com.yandex.smartcam.screen.featuresfeed;

public final class FeaturesFeedOpenSource$Menu extends FeaturesFeedOpenSource {

    /**
     * The three sources differ only by their name string.
     */
    public static final FeaturesFeedOpenSource$Menu INSTANCE = new FeaturesFeedOpenSource$Menu("menu");

    public static final FeaturesFeedOpenSource$Menu PROMO = new FeaturesFeedOpenSource$Menu("promo");

    /**
     * Used by tryReactivate when an existing sheet is wired again.
     */
    public static final FeaturesFeedOpenSource$Menu REACTIVATE = new FeaturesFeedOpenSource$Menu("reactivate");

    public FeaturesFeedOpenSource$Menu(String name) {
        super(name);
    }
}
