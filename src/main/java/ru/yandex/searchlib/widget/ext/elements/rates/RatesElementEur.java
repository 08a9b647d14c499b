/*
 * Widget element for one exchange rate, EUR or USD, chosen by mClassId. The constructor wraps the
 * shared rates data so it answers only for that currency. The per-currency getters pick ids,
 * names, icons, layouts and colours, and createRenderer returns a renderer bound to the same
 * currency. getIntent builds the tap deep link and, when a rate URL is known, passes it along.
 */
package ru.yandex.searchlib.widget.ext.elements.rates;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.BaseRatesInformerData$CurrencyRateImpl;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.widget.ext.elements.BaseWeatherElement;

public class RatesElementEur extends BaseWeatherElement {
    // 0 for EUR, 1 for USD
    public final int mClassId;

    public RatesElementEur(final RatesInformerData ratesInformerData, final int classId) {
        // The wrapped data gets "USD" only when classId is exactly 1, and "EUR" for any other
        // value.
        super(new WidgetRatesInformerData(ratesInformerData, classId == 1 ? "USD" : "EUR"), 1);
        mClassId = classId;
    }

    @Override
    public final String getId() {
        // Like every switch below, only 0 selects EUR; any other value takes the USD branch.
        switch (mClassId) {
            case 0:
                return "RatesEUR";
            default:
                return "RatesUSD";
        }
    }

    @Override
    public final int getNameRes() {
        switch (mClassId) {
            case 0:
                return R.string.searchlib_widget_preferences_element_rates_eur_title;
            default:
                return R.string.searchlib_widget_preferences_element_rates_usd_title;
        }
    }

    @Override
    public final int getIcon() {
        switch (mClassId) {
            case 0:
                return R.drawable.searchlib_widget_rates_eur;
            default:
                return R.drawable.searchlib_widget_rates_usd;
        }
    }

    @Override
    public final int getContainerId() {
        switch (mClassId) {
            case 0:
                return R.id.rates_widget_eur;
            default:
                return R.id.rates_widget_usd;
        }
    }

    @Override
    public final int getPreviewBackgroundColorRes() {
        switch (mClassId) {
            case 0:
                return R.color.searchlib_widget_preview_element_rates_eur_background;
            default:
                return R.color.searchlib_widget_preview_element_rates_usd_background;
        }
    }

    @Override
    public final PendingIntent getIntent(final Context context, final InformerData informerData, final int widgetId) {
        final String informerId;
        switch (mClassId) {
            case 0:
                informerId = "rates_eur";
                break;
            default:
                informerId = "rates_usd";
                break;
        }
        final WidgetDeepLinkBuilder intentBuilder = WidgetDeepLinkBuilder.informer(widgetId, informerId);

        // informerData may be null, which the cast allows and the branches below handle; a
        // non-null object of another type throws ClassCastException.
        final RatesInformerData ratesInformerData = (RatesInformerData) informerData;
        final BaseRatesInformerData$CurrencyRateImpl currencyRate;
        // Switching on informerId keeps the requested currency in step with the deep link:
        // "rates_usd" reads USD, and anything else reads EUR.
        switch (informerId) {
            case "rates_usd":
                if (ratesInformerData != null) {
                    currencyRate = ratesInformerData.getRate("USD");
                } else {
                    currencyRate = null;
                }
                break;
            default:
                if (ratesInformerData != null) {
                    currencyRate = ratesInformerData.getRate("EUR");
                } else {
                    currencyRate = null;
                }
                break;
        }

        final String ratesUrl;
        if (currencyRate != null) {
            ratesUrl = currencyRate.mUrl;
        } else {
            ratesUrl = null;
        }
        // TextUtils.isEmpty covers both a missing rate and an empty URL, so in either case the
        // link is built without ratesUrl.
        if (!TextUtils.isEmpty(ratesUrl)) {
            intentBuilder.addParam("ratesUrl", ratesUrl);
        }
        return intentBuilder.toPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getLayoutRes() {
        switch (mClassId) {
            case 0:
                return R.layout.searchlib_widget_rates_element_eur;
            default:
                return R.layout.searchlib_widget_rates_element_usd;
        }
    }

    @Override
    public InformerViewRenderer createRenderer(final Context context, final InformerData informerData) {
        return createRenderer((RatesInformerData) informerData);
    }

    public InformerViewRenderer createRenderer(final RatesInformerData informerData) {
        // Case 0 gives an EUR renderer with classId 0; every other value gives a USD renderer with
        // classId 1, so the renderer's resources match its currency.
        switch (mClassId) {
            case 0:
                return new RatesElementEur$Renderer(informerData, "EUR", 0);
            default:
                return new RatesElementEur$Renderer(informerData, "USD", 1);
        }
    }
}
