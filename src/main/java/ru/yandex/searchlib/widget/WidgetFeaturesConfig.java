/*
 * Lists the widget display options a configuration supplies, with NONE as a shared default
 * WidgetFeaturesConfig$None instance.
 */
package ru.yandex.searchlib.widget;

import java.util.List;

import melvirix.parser.exception.ParserState;

public interface WidgetFeaturesConfig {
    WidgetFeaturesConfig NONE = new WidgetFeaturesConfig$None();

    List getDisabledElements();

    ParserState searchLineConfig();

    boolean useRoundedCornersDesign();

    boolean isShowRegion();

    boolean isShowUpdateTime();
}
