/*
 * Fills a RemoteViews layout for one of two informers, chosen by classId: 0 draws two currency
 * rates and any other value draws the traffic level. show is the entry point. For rates it calls
 * drawRate once per currency, which formats the value and then calls applyTextColor, drawCurrency
 * and drawTrend in that order; subclasses can override these to change icons or colours, or to
 * skip steps. The informer data is stored as a plain Object and cast in show according to classId,
 * so the data type must match classId or the cast fails.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.informers.TrafficInformerData;


public abstract class RatesInformerViewRenderer extends BaseInformerViewRenderer {
    /**
     * Index i here is drawn into the view set at index i of RATES_VIEW_HOLDERS, so USD fills the
     * first slot and EUR the second.
     */
    public static final String[] AVAILABLE_CURRENCIES = new String[]{"USD", "EUR"};
    public static final CurrencyLocation[] RATES_VIEW_HOLDERS = new CurrencyLocation[]{new CurrencyLocation(R.id.yandex_bar_rates_first_currency, R.id.yandex_bar_rates_first_value, R.id.yandex_bar_rates_first_trend, R.id.yandex_bar_rates_divider), new CurrencyLocation(R.id.yandex_bar_rates_second_currency, R.id.yandex_bar_rates_second_value, R.id.yandex_bar_rates_second_trend, 0)};
    /**
     * Read by show and getTextColorRes: 0 selects the rates branch, and anything else selects the
     * traffic branch.
     */
    public final int classId;
    /**
     * Holds RatesInformerData when classId is 0 and TrafficInformerData otherwise. It may be null;
     * both branches then draw placeholders.
     */
    public final Object mRatesInformerData;

    public RatesInformerViewRenderer(Object informerData, int classId) {
        this.classId = classId;
        this.mRatesInformerData = informerData;
    }

    @Override
    public void show(@NonNull Context context, @NonNull RemoteViews remoteViews, boolean isLast) {
        switch (this.classId) {
            case 0:
                RatesInformerData ratesInformerData = (RatesInformerData) this.mRatesInformerData;
                // The bound of 2 matches the length of both static arrays.
                for (int index = 0; index < 2; index++) {
                    String currency = AVAILABLE_CURRENCIES[index];
                    BaseRatesInformerData$CurrencyRateImpl rate = ratesInformerData != null ? ratesInformerData.getRate(currency) : null;
                    CurrencyLocation[] viewHolders = RATES_VIEW_HOLDERS;
                    // A missing rate still fills its slot. The null value shows a dash, and the
                    // "ZERO" trend maps to no drawable in getTrendRes, so the trend view is
                    // hidden.
                    if (rate == null || rate.mValue == null) {
                        drawRate(context, remoteViews, viewHolders[index], currency, null, null, "ZERO");
                    } else {
                        drawRate(context, remoteViews, viewHolders[index], rate.mCurrency, rate.mValue, rate.mFormat, rate.mTrend);
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the trailing divider is removed only
                // after the last informer.
                remoteViews.setViewVisibility(R.id.yandex_bar_rates_additional_divider, isLast ? 8 : 0);
                return;
            default:
                TrafficInformerData trafficInformerData = (TrafficInformerData) this.mRatesInformerData;
                int value;
                // Missing data or a GREY colour gives -1, which getValueString turns into a dash
                // instead of a number.
                if (trafficInformerData != null && !"GREY".equals(trafficInformerData.mColor)) {
                    value = trafficInformerData.mValue;
                } else {
                    value = -1;
                }
                remoteViews.setViewVisibility(R.id.yandex_bar_traffic_value, 0);
                remoteViews.setTextViewText(R.id.yandex_bar_traffic_value, getValueString(context, value));
                applyTextColor(context, remoteViews);
                // "UNKNOWN" falls through to the grey semaphore in getSemaphoreRes.
                String color = trafficInformerData != null ? trafficInformerData.mColor : "UNKNOWN";
                remoteViews.setViewVisibility(R.id.yandex_bar_traffic_semaphore, 0);
                remoteViews.setImageViewResource(R.id.yandex_bar_traffic_semaphore, getSemaphoreRes(color));
                String description = trafficInformerData != null ? trafficInformerData.mDescription : null;
                // The description appears only on the last informer and only when it is non-empty;
                // the right divider is then hidden. In every other case the description is hidden
                // and the divider is shown.
                if (isLast && !TextUtils.isEmpty(description)) {
                    remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, 0);
                    remoteViews.setTextViewText(R.id.yandex_bar_traffic_description, description);
                    remoteViews.setTextColor(R.id.yandex_bar_traffic_description, ContextCompat.getColor(context, R.color.searchlib_bar_text));
                    remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, 8);
                    return;
                }
                remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, 8);
                remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, 0);
                return;
        }
    }

    @NonNull
    public String getValueString(Context context, int value) {
        // Допустимый уровень пробок: от 0 до 10
        if (value >= 0 && value <= 10) {
            // For example, 7 gives "7", while -1 or 11 give the dash.
            return Integer.toString(value);
        }
        return "\u2014";
    }

    /**
     * Builds a drawable name from the lower-cased code, so "USD" becomes
     * searchlib_ic_currency_usd. getIdentifier returns 0 when no such drawable exists.
     */
    public int getCurrencyRes(Context ctx, String currency) {
        String resourceName = "searchlib_ic_currency_" + currency.toLowerCase();
        return ctx.getResources().getIdentifier(resourceName, "drawable", ctx.getPackageName());
    }

    public void drawRate(Context context, RemoteViews rv, CurrencyLocation viewHolder, String currency, Float value, String format, String trend) {
        String formatted;
        String text;
        // All four holder views are made visible first; drawTrend may hide the third one again
        // afterwards.
        rv.setViewVisibility(viewHolder.a, 0);
        rv.setViewVisibility(viewHolder.b, 0);
        rv.setViewVisibility(viewHolder.c, 0);
        rv.setViewVisibility(viewHolder.d, 0);
        if (value == null) {
            text = "\u2014";
        } else {
            double floatValue = value.floatValue();
            // Формат: символ-разделитель и число знаков после него
            if (format == null || format.length() != 2) {
                formatted = null;
            } else {
                try {
                    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                    decimalFormatSymbols.setDecimalSeparator(format.charAt(0));
                    // A non-digit in the second position throws NumberFormatException, and the
                    // catch then falls back to the string resource.
                    int parseInt = Integer.parseInt(format.substring(1));
                    // For example, format ",2" builds pattern "0.00" with "," as separator, so
                    // 74.5 renders as "74,50". A count of 0 builds pattern "0", which gives a
                    // whole number.
                    StringBuilder sb = new StringBuilder("0");
                    if (parseInt != 0) {
                        sb.append('.');
                        for (int i = 0; i < parseInt; i++) {
                            sb.append('0');
                        }
                    }
                    formatted = new DecimalFormat(sb.toString(), decimalFormatSymbols).format(floatValue);
                } catch (Exception unused) {
                    formatted = null;
                }
            }
            if (formatted == null) {
                // Without a usable format, the value goes through the
                // searchlib_rates_currency_mask string resource instead.
                text = context.getString(R.string.searchlib_rates_currency_mask, floatValue);
            } else {
                text = formatted;
            }
        }
        rv.setTextViewText(viewHolder.b, text);
        // After the text is set, the order is colour, then currency icon, then trend; each step
        // can be overridden.
        applyTextColor(context, rv, viewHolder);
        drawCurrency(context, rv, viewHolder, currency);
        drawTrend(context, rv, viewHolder, trend);
    }

    public void applyTextColor(Context ctx, RemoteViews rv, CurrencyLocation viewHolder) {
        rv.setTextColor(viewHolder.b, ContextCompat.getColor(ctx, getTextColorRes()));
    }

    public void drawCurrency(Context ctx, RemoteViews rv, CurrencyLocation viewHolder, String currency) {
        int currencyRes = getCurrencyRes(ctx, currency);
        // A 0 id means no drawable was found, so the icon already in the view stays.
        if (currencyRes != 0) {
            rv.setImageViewResource(viewHolder.a, currencyRes);
        }
    }

    public void drawTrend(Context context, RemoteViews rv, CurrencyLocation viewHolder, String trend) {
        int trendRes = getTrendRes(trend);
        // A 0 from getTrendRes hides the trend view again, overriding the visibility set in
        // drawRate.
        if (trendRes != 0) {
            rv.setImageViewResource(viewHolder.c, trendRes);
            rv.setViewVisibility(viewHolder.c, 0);
        } else {
            rv.setViewVisibility(viewHolder.c, 8);
        }
    }

    @ColorRes
    public int getTextColorRes() {
        // Both branches return the same colour resource.
        switch (this.classId) {
            case 0:
                return R.color.searchlib_bar_text;
            default:
                return R.color.searchlib_bar_text;
        }
    }

    @DrawableRes
    public int getTrendRes(String trend) {
        // Unrecognised trends, "ZERO" included, return 0 so that drawTrend hides the view.
        switch (trend) {
            case "DOWNWARD":
                return R.drawable.searchlib_bar_rates_trend_down;
            case "UPWARD":
                return R.drawable.searchlib_bar_rates_trend_up;
            default:
                return 0;
        }
    }

    @DrawableRes
    public int getSemaphoreRes(String color) {
        // Any colour other than YELLOW, RED or GREEN, such as GREY or UNKNOWN, gets the grey
        // drawable.
        switch (color) {
            case "YELLOW":
                return R.drawable.searchlib_bar_informer_traffic_yellow;
            case "RED":
                return R.drawable.searchlib_bar_informer_traffic_red;
            case "GREEN":
                return R.drawable.searchlib_bar_informer_traffic_green;
            default:
                return R.drawable.searchlib_bar_informer_traffic_grey;
        }
    }

    /**
     * Traffic counterpart of the three-argument overload: it colours the traffic value view rather
     * than a currency holder.
     */
    public void applyTextColor(@NonNull Context ctx, @NonNull RemoteViews rv) {
        rv.setTextColor(R.id.yandex_bar_traffic_value, ContextCompat.getColor(ctx, getTextColorRes()));
    }
}
