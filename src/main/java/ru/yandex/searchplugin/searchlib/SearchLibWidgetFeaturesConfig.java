/*
 * Gives the search library widget fixed answers plus two feature-flag decisions. Rounded corners,
 * region and update time are always on. The News element is disabled only while NEWS_EVICTION is
 * enabled. The search line uses a redesigned placeholder and icons only when the Turkish widget
 * redesign is enabled.
 */
package ru.yandex.searchplugin.searchlib;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.widget.WidgetFeaturesConfig;

import melvirix.parser.exception.ParserState;

/**
 * Позволяет включать/выключать элементы на виджете
 */
public final class SearchLibWidgetFeaturesConfig implements WidgetFeaturesConfig {
    @Override
    public boolean useRoundedCornersDesign() {
        return true;
    }

    @Override
    public boolean isShowRegion() {
        return true;
    }

    @Override
    public boolean isShowUpdateTime() {
        return true;
    }

    @Override // ru.yandex.searchlib.widget.WidgetFeaturesConfig
    public List<String> getDisabledElements() {
        // When nothing is disabled this returns null, not an empty list.
        return Features.NEWS_EVICTION.isEnabled() ? Collections.singletonList("News") : null;
    }

    @Override // ru.yandex.searchlib.widget.WidgetFeaturesConfig
    public ParserState searchLineConfig() {
        if (Features.TURKISH_REDESIGN.isWidgetRedesignEnabled()) {
            ParserState state = new ParserState();
            state.tokenStack = Integer.valueOf(R.string.turkish_redesign_widget_yandex_bar_search_placeholder);
            state.builder = Integer.valueOf(R.drawable.ic_yandex_bar_resizable_mic_light_tr_redesign);
            state.expr = Integer.valueOf(R.drawable.ic_yandex_bar_resizable_camera_light_tr_redesign);
            // The redesign state carries a placeholder string plus microphone and camera
            // drawables, with position 1. The default state below has all three set to null and
            // position 0.
            state.position = 1;
            return state;
        }
        ParserState state = new ParserState();
        state.tokenStack = null;
        state.builder = null;
        state.expr = null;
        state.position = 0;
        return state;
    }
}
