package ru.yandex.searchplugin.morda.config;

import com.yandex.morda.div2.Div2CardSpec;

/**
 * Structure, that contains resources for the SDK card. It contains Div2CardSpec (for cards defined with divs)
 */
public final class CardConfig {

    /**
     * Spec for Div2Card
     */
    public final Div2CardSpec spec;

    /**
     * Main constructor, that creates card config for div card
     *
     * @param spec Div2CardSpec
     */
    public CardConfig(Div2CardSpec spec) {
        // The spec stays fixed for this config's lifetime. Null is not rejected here.
        this.spec = spec;
    }

}
