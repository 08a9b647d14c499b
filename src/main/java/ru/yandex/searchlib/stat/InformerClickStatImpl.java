/*
 * Reports informer clicks and search-settings changes as analytics events through a shared
 * MetricaLogger. It fills a ParamsBuilder with the event's own fields, then reportEvent adds the
 * common ones.
 */
package ru.yandex.searchlib.stat;

import java.util.LinkedHashMap;

public final class InformerClickStatImpl {
    public final MetricaLogger mMetricaLogger;

    public InformerClickStatImpl(final MetricaLogger pMetricaLogger) {
        mMetricaLogger = pMetricaLogger;
    }

    /**
     * The type is mapped through getKindByComponentType, so only "widget" or "bar" survive as
     * kind; any other type is sent with an empty kind. The builder is sized for its two fields,
     * informer and kind.
     */
    public void reportInformerClicked(final String type, final String informer) {
        final MetricaLogger metricaLogger = this.mMetricaLogger;
        final String kindByComponentType = MetricaLogger.getKindByComponentType(type);
        final ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(2);
        final LinkedHashMap<Object, Object> mParams = paramsBuilder.mParams;
        mParams.put("informer", informer);
        mParams.put("kind", kindByComponentType);
        final String event = "searchlib_informer_clicked";
        metricaLogger.reportEvent(event, paramsBuilder);
    }

    /**
     * kind is always "widget" here, whatever setting changed; value is stored as a Boolean next to
     * the setting name.
     */
    public void reportSearchSettingsChanged(final String type, final boolean value) {
        final MetricaLogger metricaLogger = this.mMetricaLogger;
        final ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
        final LinkedHashMap<Object, Object> mParams = paramsBuilder.mParams;
        mParams.put("kind", "widget");
        mParams.put("changed", type);
        mParams.put("value", value);
        final String string = "searchlib_search_settings_changed";
        metricaLogger.reportEvent(string, paramsBuilder);
    }
}
