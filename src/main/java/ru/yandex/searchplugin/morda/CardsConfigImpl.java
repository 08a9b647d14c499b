/*
 * Supplies a fixed, unmodifiable card list with one CardConfig built from Div2CardSpec(0).
 */
package ru.yandex.searchplugin.morda;

import com.yandex.morda.div2.Div2CardSpec;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.morda.config.CardConfig;

public final class CardsConfigImpl {
    public final List<CardConfig> mAllCards = Collections.singletonList(new CardConfig(new Div2CardSpec(0)));
}
