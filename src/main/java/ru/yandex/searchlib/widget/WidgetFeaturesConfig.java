package ru.yandex.searchlib.widget;

import java.util.List;

import ru.rustore.sdk.appupdate.ServiceAdapterHub;

import melvirix.parser.exception.ParserState;

public interface WidgetFeaturesConfig {
    /**
     * Default instance shared through this interface.
     */
    ServiceAdapterHub NONE = new ServiceAdapterHub(23);

    List getDisabledElements();

    ParserState searchLineConfig();

    boolean useRoundedCornersDesign();

    boolean isShowRegion();

    boolean isShowUpdateTime();
}
