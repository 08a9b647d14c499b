/*
 * Renders the bar-style currency rate informer into RemoteViews, and it can be shown only when the
 * USD or the EUR rate carries a value. show lets the superclass draw the views, then builds one
 * deep link per currency and attaches them to the two rate containers. Each link gets a "ratesUrl"
 * parameter from its rate when that URL is non-empty. drawTrend adds a spoken description on top
 * of the superclass trend drawing. Subclasses supply the remaining abstract drawing, such as
 * colours and currency labels.
 */
package ru.yandex.searchlib.informers.main;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;


public abstract class BarRatesInformerViewRenderer extends RatesInformerViewRenderer {

    public final NotificationConfig mNotificationConfig;

    public BarRatesInformerViewRenderer(NotificationConfig notificationConfig, RatesInformerData ratesInformerData, WidgetDeepLinkBuilder deepLinkBuilder) {
        // Renderer kind: 0 for rates, 1 for traffic
        super(ratesInformerData, 0);
        mNotificationConfig = notificationConfig;
    }

    @Override
    public final boolean canBeShown() {
        mNotificationConfig.getClass();
        RatesInformerData data = (RatesInformerData) mRatesInformerData;
        // A null data object means nothing can be shown. Otherwise USD is checked first and EUR
        // only as a fallback, so either rate with a non-null value is enough.
        if (data != null) {
            BaseRatesInformerData$CurrencyRateImpl usd = data.getRate("USD");
            if (usd != null && usd.mValue != null) {
                return true;
            }
            BaseRatesInformerData$CurrencyRateImpl eur = data.getRate("EUR");
            return eur != null && eur.mValue != null;
        }
        return false;
    }

    @Override
    public final void drawTrend(Context context, RemoteViews views, CurrencyLocation currencyLocation, String trend) {
        // The superclass draws the trend first, and this method then sets a content description.
        // That happens only for DOWNWARD or UPWARD; any other trend string leaves the content
        // description untouched here.
        super.drawTrend(context, views, currencyLocation, trend);
        int descRes;
        switch (trend) {
            case "DOWNWARD":
                descRes = R.string.searchlib_bar_informer_rates_trend_down_descr;
                break;
            case "UPWARD":
                descRes = R.string.searchlib_bar_informer_rates_trend_up_descr;
                break;
            default:
                descRes = 0;
        }
        if (descRes != 0) {
            views.setContentDescription(currencyLocation.c, context.getString(descRes));
        }
    }

    /**
     * Binds a USD deep link to left_click_area, not to the first container that show uses. The
     * link carries the same URL rule as makeRatesInformerIntent with "rates_usd".
     */
    public final void setupUsdClickOnCustomId(Context context, RemoteViews views) {
        WidgetDeepLinkBuilder builder = WidgetDeepLinkBuilder.informer("rates_usd");
        RatesInformerData data = (RatesInformerData) mRatesInformerData;
        BaseRatesInformerData$CurrencyRateImpl usdRate = data != null ? data.getRate("USD") : null;
        String url = usdRate == null ? null : usdRate.mUrl;
        if (!TextUtils.isEmpty(url)) {
            builder.addParam("ratesUrl", url);
        }
        views.setOnClickPendingIntent(R.id.left_click_area, builder.toPendingIntent(context, 0));
    }

    @Override
    public final void show(Context context, RemoteViews views, boolean forVibes) {
        super.show(context, views, forVibes);
        WidgetDeepLinkBuilder leftDeepLink = WidgetDeepLinkBuilder.informer("rates_usd");
        RatesInformerData data = (RatesInformerData) mRatesInformerData;
        makeRatesInformerIntent(leftDeepLink, data, "rates_usd");
        PendingIntent leftPendingIntent = leftDeepLink.toPendingIntent(context, 0);

        WidgetDeepLinkBuilder rightDeepLink = WidgetDeepLinkBuilder.informer("rates_eur");
        makeRatesInformerIntent(rightDeepLink, data, "rates_eur");
        PendingIntent rightPendingIntent = rightDeepLink.toPendingIntent(context, 0);

        // The first (left) container opens the USD link and the second (right) container opens the
        // EUR link.
        views.setOnClickPendingIntent(R.id.searchlib_yandex_bar_informer_rates_first_container, leftPendingIntent);
        views.setOnClickPendingIntent(R.id.searchlib_yandex_bar_informer_rates_second_container, rightPendingIntent);
    }

    /**
     * Any key other than "rates_usd", including null, selects the EUR rate.
     */
    public static void makeRatesInformerIntent(WidgetDeepLinkBuilder widgetDeepLinkBuilder, RatesInformerData ratesInformerData, String str) {
        String url;
        BaseRatesInformerData$CurrencyRateImpl currencyRate;
        if ("rates_usd".equals(str)) {
            if (ratesInformerData != null) {
                currencyRate = ratesInformerData.getRate("USD");
            } else {
                currencyRate = null;
            }
        } else if (ratesInformerData != null) {
            currencyRate = ratesInformerData.getRate("EUR");
        } else {
            currencyRate = null;
        }
        if (currencyRate != null) {
            url = currencyRate.mUrl;
        } else {
            url = null;
        }
        // A null data object, a missing rate, or a null or empty URL all skip the parameter and
        // leave the builder unchanged.
        if (!TextUtils.isEmpty(url)) {
            widgetDeepLinkBuilder.addParam("ratesUrl", url);
        }
    }
}
