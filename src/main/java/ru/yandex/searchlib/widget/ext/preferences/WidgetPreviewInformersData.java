/*
 * Supplies region and trend data for the widget preview. getRegion prefers the region from
 * mWidgetPreviewRegionProvider and falls back to the inherited tags field when it returns null.
 * createTrendData builds sample trend data from the inherited handler field.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;

import flex.logger.FlexLogger;

import java.util.Collection;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchlib.region.RegionImpl;

public final class WidgetPreviewInformersData extends FlexLogger {

    public final e mWidgetPreviewRegionProvider;

    public WidgetPreviewInformersData(final BaseConfigurationActivity context, final Collection excludedInformers) {
        super(context, excludedInformers);
        e widgetPreviewRegionProvider = new e();
        widgetPreviewRegionProvider.b = new b(context);
        mWidgetPreviewRegionProvider = widgetPreviewRegionProvider;
    }

    @Override
    public final RegionImpl getRegion() {
        RegionImpl region = mWidgetPreviewRegionProvider.getRegion();
        if (region == null) {
            // The inherited tags value is cast to RegionImpl when the provider has none.
            return (RegionImpl)tags;
        } else {
            return region;
        }
    }

    @Override
    public final WidgetPreviewInformersSampleTrendData createTrendData() {
        // The inherited handler field is cast to Context for the sample data.
        return new WidgetPreviewInformersSampleTrendData((Context)this.handler);
    }
}
