package ru.yandex.searchlib.widget;

import java.util.List;

import melvirix.parser.exception.ParserState;

/**
 * The widget features config used when the configuration gives none: no disabled elements, no
 * search line config, and every feature off. Moved, bodies unchanged, out of
 * ru.rustore.sdk.appupdate.ServiceAdapterHub (kind 23, created only as WidgetFeaturesConfig.NONE).
 */
public final class WidgetFeaturesConfig$None implements WidgetFeaturesConfig {
    @Override
    public List getDisabledElements() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public ParserState searchLineConfig() {
        return null;
    }

    @Override
    public boolean useRoundedCornersDesign() {
        return false;
    }

    @Override
    public boolean isShowRegion() {
        return false;
    }

    @Override
    public boolean isShowUpdateTime() {
        return false;
    }
}
