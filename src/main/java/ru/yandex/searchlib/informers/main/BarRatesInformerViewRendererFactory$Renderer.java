/*
 * Picks bar rates colours by colour mode: in light mode it uses light bar text and looks currency
 * icons up by name; any other mode, null included, keeps the base behaviour.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public class BarRatesInformerViewRendererFactory$Renderer extends BarRatesInformerViewRenderer {

    public final String mColorMode;

    public BarRatesInformerViewRendererFactory$Renderer(NotificationConfig notificationConfig, RatesInformerData ratesInformerData, WidgetDeepLinkBuilder deepLinkBuilder, String colorMode) {
        super(notificationConfig, ratesInformerData, deepLinkBuilder);
        mColorMode = colorMode;
    }

    @Override
    public int getCurrencyRes(Context context, String currency) {
        if ("light".equals(mColorMode)) {
            // For currency usd this builds searchlib_ic_currency_usd_light; getIdentifier returns
            // 0 when no drawable of that name exists in the app package.
            String name = "searchlib_ic_currency_" + currency.toLowerCase() + "_light";
            return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }

        return super.getCurrencyRes(context, currency);
    }

    @Override
    public int getTextColorRes() {
        return "light".equals(mColorMode) ? R.color.searchlib_bar_text_light : R.color.searchlib_bar_text;
    }
}
