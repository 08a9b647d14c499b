/*
 * Builds an informer renderer whose kind is chosen by classId and passes it the stored color mode.
 * The rounded rates and weather renderers also get mColorMode assigned after construction, because
 * their constructors leave their own field unset.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.TrafficInformerData;

public final class RoundedTrafficRendererFactory implements InformerViewRendererFactory {
    public final int classId;
    /**
     * Stays null when the one-argument constructor is used, and is passed unchanged to every
     * renderer.
     */
    public String mColorMode;

    public RoundedTrafficRendererFactory(String colorMode, int classId) {
        this.classId = classId;
        this.mColorMode = colorMode;
    }

    public RoundedTrafficRendererFactory(int classId) {
        this.classId = classId;
    }

    @Override
    public final InformerViewRenderer create(Context ctx, NotificationConfig ioLogger, InformerData informerData, WidgetDeepLinkBuilder deepLinkBuilder) {
        // 0 gives rounded traffic, 1 bar rates, 2 bar traffic, 3 bar weather, 4 rounded rates, and
        // any other value rounded weather. informerData must match the type each case casts to, or
        // a ClassCastException is thrown.
        switch (this.classId) {
            case 0:
                return new RoundedTrafficRendererFactory$RoundedBarTrafficRenderer(this.mColorMode, ioLogger, deepLinkBuilder, (TrafficInformerData) informerData);
            case 1:
                return new BarRatesInformerViewRendererFactory$Renderer(ioLogger, (RatesInformerData) informerData, deepLinkBuilder, this.mColorMode);
            case 2:
                return new BarTrafficInformerViewRendererFactory$Renderer(this.mColorMode, ioLogger, deepLinkBuilder, (TrafficInformerData) informerData);
            case 3:
                return new BarWeatherInformerViewRendererFactory$Renderer(ctx, ioLogger, (BaseWeatherInformerData) informerData, deepLinkBuilder, this.mColorMode);
            case 4:
                RoundedBarRatesRendererFactory$RoundedBarRatesRenderer barRatesRenderer = new RoundedBarRatesRendererFactory$RoundedBarRatesRenderer(ioLogger, (RatesInformerData) informerData, deepLinkBuilder, this.mColorMode);
                barRatesRenderer.mColorMode = this.mColorMode;
                return barRatesRenderer;
            default:
                RoundedBarWeatherRendererFactory$RoundedBarWeatherRenderer roundedBarWeatherRenderer = new RoundedBarWeatherRendererFactory$RoundedBarWeatherRenderer(ctx, ioLogger, (BaseWeatherInformerData) informerData, deepLinkBuilder, this.mColorMode);
                roundedBarWeatherRenderer.mColorMode = this.mColorMode;
                return roundedBarWeatherRenderer;
        }
    }
}
