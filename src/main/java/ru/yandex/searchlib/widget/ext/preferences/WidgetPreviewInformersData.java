/*
 * Supplies informer preview data for a widget configuration activity: region queries go to a
 * provider object built in the constructor, and trend data is made from the inherited context.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import java.util.Collection;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.splash.PreviewInformersData;

public final class WidgetPreviewInformersData extends PreviewInformersData {

    public final e mWidgetPreviewRegionProvider;

    public WidgetPreviewInformersData(final BaseConfigurationActivity context, final Collection excludedInformers) {
        super(context, excludedInformers);
        // The provider is built and its b field set from the activity before it is stored, so
        // getRegion can use it once construction ends.
        e widgetPreviewRegionProvider = new e();
        widgetPreviewRegionProvider.b = new b(context);
        mWidgetPreviewRegionProvider = widgetPreviewRegionProvider;
    }

    @Override
    public final RegionImpl getRegion() {
        // A region from the preview provider takes priority. Otherwise the inherited region is
        // returned.
        RegionImpl region = mWidgetPreviewRegionProvider.getRegion();
        if (region == null) {
            return region;
        } else {
            return region;
        }
    }

    @Override
    public final WidgetPreviewInformersSampleTrendData createTrendData() {
        // Each call returns a new sample trend object.
        return new WidgetPreviewInformersSampleTrendData(this.context);
    }
}
