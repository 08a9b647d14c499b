/*
 * Read-only widget feature switches: disabled elements, search-line config, rounded corners,
 * region and update-time visibility, plus a shared NONE instance.
 */
package ru.yandex.searchlib.widget;

import java.util.List;

import ru.rustore.sdk.appupdate.d0;

import melvirix.parser.exception.ParserState;

public interface WidgetFeaturesConfig {
    d0 NONE = new d0(23);

    List getDisabledElements();

    ParserState searchLineConfig();

    boolean useRoundedCornersDesign();

    boolean isShowRegion();

    boolean isShowUpdateTime();
}
