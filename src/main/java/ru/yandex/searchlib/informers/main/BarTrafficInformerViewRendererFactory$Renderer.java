/*
 * Traffic bar renderer that differs only in text colour: light mode selects the light bar text
 * colour, and any other mode, including null, the normal one.
 */
package ru.yandex.searchlib.informers.main;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.TrafficInformerData;

public class BarTrafficInformerViewRendererFactory$Renderer extends BarTrafficInformerViewRenderer {

    public final String mColorMode;

    public BarTrafficInformerViewRendererFactory$Renderer(String colorMode, NotificationConfig notificationConfig, WidgetDeepLinkBuilder deepLinkBuilder, TrafficInformerData trafficData) {
        super(notificationConfig, trafficData, deepLinkBuilder);
        mColorMode = colorMode;
    }

    @Override
    public int getTextColorRes() {
        // A null mode gives the normal colour, because equals is called on the literal.
        return "light".equals(mColorMode) ? R.color.searchlib_bar_text_light : R.color.searchlib_bar_text;
    }
}
