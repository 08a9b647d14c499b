/*
 * Weather bar renderer that switches icon and text colours by colour mode: light mode takes dark
 * icons and light bar text, and any other mode light icons and normal text.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public class BarWeatherInformerViewRendererFactory$Renderer extends BarWeatherInformerViewRenderer {

    public final String mColorMode;

    public BarWeatherInformerViewRendererFactory$Renderer(Context context, NotificationConfig notificationConfig, BaseWeatherInformerData weatherInformerData, WidgetDeepLinkBuilder deepLinkBuilder, String colorMode) {
        super(context, notificationConfig, weatherInformerData, deepLinkBuilder);
        mColorMode = colorMode;
    }

    @Override
    public String getIconType() {
        // Returns the opposite of the mode: light gives dark, and any other value, null included,
        // gives light.
        return "light".equals(mColorMode) ? "dark" : "light";
    }

    @Override
    public int getTextColorRes() {
        return "light".equals(mColorMode) ? R.color.searchlib_bar_text_light : R.color.searchlib_bar_text;
    }
}
