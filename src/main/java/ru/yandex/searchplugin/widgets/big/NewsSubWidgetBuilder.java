/*
 * Builds Android widget RemoteViews for one card kind, chosen by classId: news, exchange rates,
 * traffic jam or weather. buildViews looks up stored cards for the builder's card class in the
 * viewport_info table, takes the row at the saved page, parses its card_data JSON into a
 * WidgetCard and fills the layout for that kind. Missing, empty or unparsable data falls back to
 * buildNoDataStubViews. Layouts depend on the WIDGET_4X4_NEW feature flag and on the condensed
 * flags from the base class. Taps are wired through createCardPendingIntent and images through
 * setRemoteViewImage. Data that isExpired reports as stale is wrapped in an expired frame before
 * paginate runs.
 */
package ru.yandex.searchplugin.widgets.big;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.camera.core.LoggerApp;
import androidx.pdf.find.FindInFileView$2;

import com.squareup.moshi.Moshi;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.NetImageCreator;
import com.yandex.yazeka.R;

import io.ktor.http.QueryAppKt;
import io.ktor.util.CharsetKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.DebugDataConsumerProxy;
import ru.yandex.searchplugin.assistant.receivers.AssistantBroadcastReceiver;
import ru.yandex.searchplugin.viewport.ImageBlock;
import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock$Currency;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock$Trend;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.TemperatureBlock;
import ru.yandex.searchplugin.viewport.TextBlock;
import ru.yandex.searchplugin.viewport.TrafficJamBlock;
import ru.yandex.searchplugin.viewport.TrafficJamBlock$SemaphoreColor;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.WeatherCard;
import ru.yandex.searchplugin.viewport.WeatherForecastBlock;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.viewport.parser.ViewportObjectMapper;
import ru.yandex.searchplugin.widgets.big.images.ImageExtractorHelper;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

import melvirix.render.Measures;

import yads.AnalyticsEvent2;
import yads.ExpiringProtectionModule;
import yads.PlayerDatabaseHelper;

public final class NewsSubWidgetBuilder extends AbstractSubWidgetBuilder {
    /**
     * Selects the card kind in every switch here, matching getWidgetCardType: 0 is news, 1 is
     * rates, 2 is traffic jam and any other value is weather. It must agree with the card class
     * given to the constructor, because buildViews casts the parsed card to the type this value
     * implies.
     */
    public final int classId;

    public NewsSubWidgetBuilder(int i, Context context, Class cls) {
        super(context, cls);
        this.classId = i;
    }

    /**
     * Builds the display text of a rate. With a format string, the separator and digit count set a
     * DecimalFormat pattern. For example, format ",2" and value 74.5 give pattern "0.00" and the
     * text "74,50", while ",0" gives pattern "0". Without a format, the value is passed as a float
     * to the rates_currency_mask string resource. A format with a null value returns null.
     */
    public static String getFormattedValue(Context context, RateOfExchangeBlock rateOfExchangeBlock) {
        String format = rateOfExchangeBlock.mFormat;
        BigDecimal value = rateOfExchangeBlock.mValue;
        if (format != null) {
            if (value != null) {
                // The first character is the decimal separator, the rest is the number of fraction digits
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                symbols.setDecimalSeparator(format.charAt(0));
                int fractionDigits = Integer.parseInt(format.substring(1));
                StringBuilder pattern;
                if (fractionDigits == 0) {
                    pattern = new StringBuilder("0");
                } else {
                    pattern = new StringBuilder("0.");
                    for (int digit = 0; digit < fractionDigits; digit++) {
                        pattern.append('0');
                    }
                }
                return new DecimalFormat(pattern.toString(), symbols).format(value.doubleValue());
            }
            return null;
        }
        return context.getString(R.string.rates_currency_mask, Float.valueOf(value.floatValue()));
    }

    /**
     * Chooses the layout for one weather cell. The redesign flag wins; otherwise a forced or
     * measured condensed size picks the small layout. buildViews uses the result for the
     * current-weather cell, for each forecast cell and for the blank padding cells.
     */
    public RemoteViews buildEmptyWeatherBlockViews() {
        int layoutId = Features.WIDGET_4X4_NEW.isEnabled() ? R.layout.weather_main_block_redesign
                : (this.mForceLayoutCondensed ? true : this.mLayoutCondensedByMeasureSpec) ? R.layout.weather_main_block_small
                : R.layout.weather_main_block;
        return new RemoteViews(this.mContext.getPackageName(), layoutId);
    }

    @Override
    public RemoteViews buildOldNoDataStubViews() {
        // Only the traffic jam kind has its own old-style stub, which opens the maps app through a
        // localapp URI. The other kinds use the base class stub.
        switch (this.classId) {
            case 2: {
                Context context = this.mContext;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.traffic_jam_stub);
                Uri.Builder builder = new Uri.Builder().scheme("localapp").authority("ru.yandex.yandexmaps");
                if (!TextUtils.isEmpty(null)) {
                    builder.appendQueryParameter("className", null);
                }
                // The card type is given literally, and the request id is "widget" because there
                // is no stored card to take one from. The index -1 is the same value the traffic
                // jam card passes for its single tap target.
                Intent intentForActionUri = AbstractSubWidgetBuilder.getIntentForActionUri(context, "TRAFFIC_JAM", builder.build(), "widget", -1);
                remoteViews.setOnClickPendingIntent(R.id.traffic_jam_container, this.mIntentFactory.createPendingIntent(intentForActionUri));
                return remoteViews;
            }
            default:
                return super.buildOldNoDataStubViews();
        }
    }

    @Override
    public final RemoteViews buildRedesignedNoDataStubViews() {
        switch (this.classId) {
            case 0: {
                Context context = this.mContext;
                // Widget state 0 selects the loading layout; any other state selects the no-data
                // layout. Tapping the stub sends a broadcast to AssistantBroadcastReceiver that
                // asks for data to be collected again manually.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), BigWidgetPreferences.getInstance(context).getWidgetState() == 0 ? R.layout.assistant_widget_news_loading_data_stub : R.layout.assistant_widget_news_no_data_stub);
                Intent intent = new Intent(context, AssistantBroadcastReceiver.class);
                intent.setAction("ru.yandex.searchplugin.viewport.ACTION_COLLECT_NEW_DATA_MANUALLY");
                remoteViews.setOnClickPendingIntent(R.id.empty_card_layout, LoggerApp.getBroadcast(context, 0, intent, 0));
                return remoteViews;
            }
            case 1: {
                Context context2 = this.mContext;
                RemoteViews remoteViews2 = new RemoteViews(context2.getPackageName(), R.layout.rates_of_exchange_stub_redesign);
                // The rates and weather stubs share the base class stub intent. Only the layout
                // and the container view id differ.
                Intent intentForStub = getIntentForStub();
                remoteViews2.setOnClickPendingIntent(R.id.rates_stub_layout, this.mIntentFactory.createPendingIntent(intentForStub));
                return remoteViews2;
            }
            case 2: {
                Context context3 = this.mContext;
                RemoteViews remoteViews3 = new RemoteViews(context3.getPackageName(), R.layout.traffic_jam_stub_redesign);
                Uri.Builder builder = new Uri.Builder().scheme("localapp").authority("ru.yandex.yandexmaps");
                if (!TextUtils.isEmpty(null)) {
                    builder.appendQueryParameter("className", null);
                }
                Intent intentForActionUri = AbstractSubWidgetBuilder.getIntentForActionUri(context3, "TRAFFIC_JAM", builder.build(), "widget", -1);
                remoteViews3.setOnClickPendingIntent(R.id.traffic_jam_container, this.mIntentFactory.createPendingIntent(intentForActionUri));
                return remoteViews3;
            }
            default: {
                Context context4 = this.mContext;
                RemoteViews remoteViews4 = new RemoteViews(context4.getPackageName(), BigWidgetPreferences.getInstance(context4).getWidgetState() == 0 ? R.layout.assistant_widget_weather_loading_data_stub : R.layout.assistant_widget_weather_no_data_stub);
                Intent intentForStub2 = getIntentForStub();
                remoteViews4.setOnClickPendingIntent(R.id.empty_card_layout, this.mIntentFactory.createPendingIntent(intentForStub2));
                return remoteViews4;
            }
        }
    }

    @Override
    public final RemoteViews buildViews() {
        // Cards whose class the database helper marks as unsupported get the old stub, with its
        // unsupported-text view made visible (0 is View.VISIBLE). No stored data is read for them.
        FindInFileView$2 instance = FindInFileView$2.getInstance(this.mContext);
        Class cls = this.mCardClass;
        boolean unsupported;
        synchronized (instance) {
            unsupported = ((PlayerDatabaseHelper) instance.this$0).isUnsupportedCardClass(cls);
        }
        if (unsupported) {
            RemoteViews remoteViews2 = buildOldNoDataStubViews();
            remoteViews2.setViewVisibility(R.id.empty_card_stub_text_unsupported, 0);
            return remoteViews2;
        }
        Context context = this.mContext;
        FindInFileView$2 instance2 = FindInFileView$2.getInstance(context);
        Class cls2 = this.mCardClass;
        Cursor cursor;
        // The database is used while holding the same instance lock as the unsupported check, and
        // it is closed in finally even if the query throws. A query that throws
        // IllegalStateException leaves the cursor null, which leads to the no-data stub.
        synchronized (instance2) {
            SQLiteDatabase readableDatabase = ((PlayerDatabaseHelper) instance2.this$0).getReadableDatabase();
            try {
                try {
                    cursor = readableDatabase.query("viewport_info", null, "card_class = ?", new String[]{cls2.getCanonicalName()}, null, null, "card_priority ASC");
                } catch (IllegalStateException unused) {
                    cursor = null;
                }
                // A cursor that fails on first access is treated as missing
                if (cursor != null) {
                    try {
                        cursor.getCount();
                    } catch (IllegalStateException unused2) {
                        try {
                            cursor.close();
                        } catch (IllegalStateException unused3) {
                        }
                        cursor = null;
                    }
                }
            } finally {
                readableDatabase.close();
            }
        }
        if (cursor == null) {
            return buildNoDataStubViews();
        }
        int count;
        WidgetCard widgetCard;
        String str;
        try {
            // The count is read before the switch, because paginate needs it after the cursor has
            // been closed.
            count = cursor.getCount();
            if (count == 0) {
                return buildNoDataStubViews();
            }
            CardPager emojiCompat$Config = this.mPager;
            int barCurrentPage;
            if (emojiCompat$Config == null) {
                barCurrentPage = 0;
            } else {
                int barId = emojiCompat$Config.mMetadataLoadStrategy;
                BigWidgetPreferences pagePreferences = (BigWidgetPreferences) emojiCompat$Config.mGlyphChecker;
                // The page index is stored per bar id under the key "bar-current-page-" plus the
                // id, and defaults to 0. For example, a stored page 5 with 3 cards becomes 2 and
                // is written back, so later reads agree.
                barCurrentPage = ((SharedPreferences) pagePreferences.mPreferences).getInt("bar-current-page-" + barId, 0);
                // Wrap a stored page that no longer fits the card count
                if (barCurrentPage >= count) {
                    barCurrentPage %= count;
                    pagePreferences.setBarCurrentPage(barId, barCurrentPage);
                }
            }
            if (!cursor.moveToPosition(barCurrentPage)) {
                return buildNoDataStubViews();
            }
            // Only the row at the chosen page is decoded. Rows are ordered by card_priority
            // ascending, so page 0 is the lowest priority value.
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("card_data"));
            widgetCard = null;
            try {
                ByteArrayInputStream stream = new ByteArrayInputStream(blob);
                try {
                    Moshi moshi = ViewportObjectMapper.MOSHI;
                    // A JSONException is turned into an IOException, and the catch below drops it.
                    // Bad or unreadable card data therefore leaves widgetCard null, and the
                    // no-data stub is returned after the cursor closes.
                    widgetCard = (WidgetCard) ViewportObjectMapper.readValueFromJsonNode(new JSONObject(QueryAppKt.toString(stream)));
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            } catch (IOException unused4) {
            }
            // Older rows without a card_request_id column get an empty request id. That id is
            // passed to every pending intent and to paginate.
            int columnIndex = cursor.getColumnIndex("card_request_id");
            if (columnIndex < 0) {
                str = "";
            } else {
                str = cursor.getString(columnIndex);
            }
        } finally {
            // The cursor is closed on every path out of this block, including the early no-data
            // returns.
            cursor.close();
        }
        if (widgetCard == null) {
            return buildNoDataStubViews();
        }
        RemoteViews remoteViews;
        switch (this.classId) {
            case 0: {
                NewsCard newsCard = (NewsCard) widgetCard;
                Context context1 = this.mContext;
                boolean condensed;
                // Condensed is true when forced, or else when the measure spec says so. Together
                // with the redesign flag, this picks one of four news layouts.
                if (this.mForceLayoutCondensed) {
                    condensed = true;
                } else {
                    condensed = this.mLayoutCondensedByMeasureSpec;
                }
                Feature feature = Features.WIDGET_4X4_NEW;
                int layoutId = feature.isEnabled()
                        ? condensed ? R.layout.assistant_widget_news_card_layout_condensed_redesign : R.layout.assistant_widget_news_card_layout_redesign
                        : condensed ? R.layout.news_card_layout_small : R.layout.news_card_layout;
                remoteViews = new RemoteViews(context1.getPackageName(), layoutId);
                TextBlock textBlock = newsCard.mTitle;
                if (textBlock != null) {
                    remoteViews.setTextViewText(R.id.news_description_text, textBlock.mText);
                }
                boolean enabled = feature.isEnabled();
                ImageExtractorHelper imageExtractorHelper = this.mImageExtractorHelper;
                ImageBlock imageBlock = newsCard.mImage;
                NetImageCreator netImageCreator;
                // With the redesign flag on, a news image also gets an ExpiringProtectionModule
                // transformation built from the assistant_news_image_corner_radius dimension. With
                // the flag off, the image is used without a transformation.
                if (enabled) {
                    if (imageBlock == null) {
                        netImageCreator = null;
                    } else {
                        netImageCreator = imageExtractorHelper.createNetImageCreator(imageBlock, 0, false);
                    }
                    if (netImageCreator != null) {
                        int cornerRadius = imageExtractorHelper.mContext.getResources().getDimensionPixelSize(R.dimen.assistant_news_image_corner_radius);
                        netImageCreator.mNetImage.mTransformation = new ExpiringProtectionModule(cornerRadius);
                    }
                } else if (imageBlock != null) {
                    netImageCreator = imageExtractorHelper.createNetImageCreator(imageBlock, 0, false);
                } else {
                    netImageCreator = null;
                }
                // A news card without an image shows the solid stub drawable, since useStub is
                // true.
                setRemoteViewImage(remoteViews, R.id.news_image, netImageCreator, true);
                // The title block becomes the click target only when it has an actionUrl.
                // Otherwise null is passed, and createCardPendingIntent builds the pending intent
                // from a null intent.
                remoteViews.setOnClickPendingIntent(R.id.news_card_layout, createCardPendingIntent(textBlock != null && textBlock.actionUrl != null ? textBlock : null, str, -1));
                break;
            }
            case 1: {
                RatesOfExchangeCard ratesOfExchangeCard = (RatesOfExchangeCard) widgetCard;
                Context context2 = this.mContext;
                List<RateOfExchangeBlock> list = ratesOfExchangeCard.mRates;
                RateOfExchangeBlock rateOfExchangeBlock = null;
                RateOfExchangeBlock rateOfExchangeBlock2 = null;
                // Only the first two rates are shown. With one rate the second slot stays null,
                // and both setData methods return early for a null block, leaving that slot as the
                // layout defines it.
                int size = list.size();
                if (size != 0) {
                    if (size == 1) {
                        rateOfExchangeBlock = list.get(0);
                    } else {
                        rateOfExchangeBlock = list.get(0);
                        rateOfExchangeBlock2 = list.get(1);
                    }
                }
                Feature feature = Features.WIDGET_4X4_NEW;
                remoteViews = new RemoteViews(context2.getPackageName(), feature.isEnabled() ? R.layout.rates_of_exchange_card_layout_redesign : R.layout.rates_of_exchange_card_layout);
                if (feature.isEnabled()) {
                    setDataForRedesignedRateBlock(remoteViews, rateOfExchangeBlock, R.id.rates_first_currency_icon, R.id.rates_first_value);
                    setDataForRedesignedRateBlock(remoteViews, rateOfExchangeBlock2, R.id.rates_second_currency_icon, R.id.rates_second_value);
                } else {
                    setDataForRateBlock(remoteViews, rateOfExchangeBlock, R.id.rates_first_value, R.id.rates_first_trend);
                    setDataForRateBlock(remoteViews, rateOfExchangeBlock2, R.id.rates_second_value, R.id.rates_second_trend);
                }
                // The indexes 0 and 1 tell the two rate slots apart in the intents they produce.
                remoteViews.setOnClickPendingIntent(R.id.rates_first_layout, createCardPendingIntent(rateOfExchangeBlock, str, 0));
                remoteViews.setOnClickPendingIntent(R.id.rates_second_layout, createCardPendingIntent(rateOfExchangeBlock2, str, 1));
                break;
            }
            case 2: {
                TrafficJamCard trafficJamCard = (TrafficJamCard) widgetCard;
                Context context3 = this.mContext;
                // Traffic data is stale after 40 minutes, not the 6 hours used by the other kinds.
                // Stale data shows an empty level and a grey icon instead of the semaphore color.
                boolean isExpired = isExpired();
                Feature feature = Features.WIDGET_4X4_NEW;
                int layoutId;
                if (feature.isEnabled()) {
                    layoutId = R.layout.traffic_jam_card_layout_redesign;
                } else {
                    // The condensed choice applies only to the old design; the redesign has a
                    // single traffic layout.
                    layoutId = (this.mForceLayoutCondensed ? true : this.mLayoutCondensedByMeasureSpec) ? R.layout.traffic_jam_card_layout_small : R.layout.traffic_jam_card_layout;
                }
                remoteViews = new RemoteViews(context3.getPackageName(), layoutId);
                TrafficJamBlock trafficJamBlock = trafficJamCard.mTrafficJamBlock;
                remoteViews.setTextViewText(R.id.traffic_jam_level, isExpired ? "" : String.valueOf(trafficJamBlock.mValue));
                int semaphoreIcon;
                if (isExpired) {
                    semaphoreIcon = feature.isEnabled() ? R.drawable.assistant_widget_traffic_icon_grey_redesign : R.drawable.widget_app_traffic_grey;
                } else {
                    TrafficJamBlock$SemaphoreColor semaphoreColor = trafficJamBlock.mSemaphoreColor;
                    // Ordinal 0 is red, 1 is yellow, anything else is green
                    if (feature.isEnabled()) {
                        int ordinal = semaphoreColor.ordinal();
                        if (ordinal != 0) {
                            semaphoreIcon = ordinal != 1 ? R.drawable.assistant_widget_traffic_icon_green_redesign : R.drawable.assistant_widget_traffic_icon_yellow_redesign;
                        } else {
                            semaphoreIcon = R.drawable.assistant_widget_traffic_icon_red_redesign;
                        }
                    } else {
                        int ordinal2 = semaphoreColor.ordinal();
                        if (ordinal2 != 0) {
                            semaphoreIcon = ordinal2 != 1 ? R.drawable.widget_app_traffic_green : R.drawable.widget_app_traffic_yellow;
                        } else {
                            semaphoreIcon = R.drawable.widget_app_traffic_red;
                        }
                    }
                }
                remoteViews.setImageViewResource(R.id.traffic_jam_semaphore_icon, semaphoreIcon);
                remoteViews.setOnClickPendingIntent(R.id.traffic_jam_container, createCardPendingIntent(trafficJamBlock, str, -1));
                break;
            }
            default: {
                WeatherCard weatherCard = (WeatherCard) widgetCard;
                ImageExtractorHelper imageExtractorHelper3 = this.mImageExtractorHelper;
                // The logged tag names WeatherSubWidgetBuilder even though the code runs in this
                // class.
                DebugDataConsumerProxy.getInstance().log("WeatherSubWidgetBuilder.buildCardViews");
                Context context4 = this.mContext;
                remoteViews = new RemoteViews(context4.getPackageName(), Features.WIDGET_4X4_NEW.isEnabled() ? R.layout.weather_card_layout_redesign : R.layout.weather_card_layout);
                TemperatureBlock temperatureBlock = weatherCard.mTemperature;
                // The first cell shows the current temperature, the weather_time_now label and the
                // main image from extractWeatherMainImage. It is hidden when there is no image (8
                // is View.GONE).
                RemoteViews mainBlockViews = buildEmptyWeatherBlockViews();
                NetImageCreator extractWeatherMainImage = CharsetKt.extractWeatherMainImage(imageExtractorHelper3, weatherCard);
                if (extractWeatherMainImage != null) {
                    setRemoteViewImage(mainBlockViews, R.id.weather_icon, extractWeatherMainImage, false);
                    mainBlockViews.setViewVisibility(R.id.weather_icon, 0);
                } else {
                    mainBlockViews.setViewVisibility(R.id.weather_icon, 8);
                }
                int temperature = temperatureBlock.mTemperature;
                String string = context4.getString(R.string.weather_temperature_mask, Integer.valueOf(temperature));
                // Zero is shown without its leading sign character
                mainBlockViews.setTextViewText(R.id.weather_value, temperature == 0 ? string.substring(1) : string);
                mainBlockViews.setTextViewText(R.id.weather_current_time, context4.getString(R.string.weather_time_now));
                // Tapping the current-weather cell uses index 0. Forecast cells use indexes 1 to
                // 3, all built on the same temperature block.
                mainBlockViews.setOnClickPendingIntent(R.id.weather_block, createCardPendingIntent(temperatureBlock, str, 0));
                remoteViews.addView(R.id.weather_layout, mainBlockViews);
                List<WeatherForecastBlock> list2 = weatherCard.mForecasts;
                int blockCount = 0;
                if (Safe.notEmpty((List<?>) list2)) {
                    for (WeatherForecastBlock next : list2) {
                        // At most three forecasts are shown; further entries are ignored.
                        if (blockCount == 3) {
                            break;
                        }
                        RemoteViews forecastViews = buildEmptyWeatherBlockViews();
                        ImageBlock imageBlock = next.mImage;
                        NetImageCreator forecastImage;
                        if (imageBlock == null) {
                            forecastImage = null;
                        } else {
                            // Forecast images are requested with arguments 1 and true, where the
                            // main news image uses 0 and false.
                            forecastImage = imageExtractorHelper3.createNetImageCreator(imageBlock, 1, true);
                        }
                        if (forecastImage != null) {
                            setRemoteViewImage(forecastViews, R.id.weather_icon, forecastImage, false);
                            forecastViews.setViewVisibility(R.id.weather_icon, 0);
                        } else {
                            forecastViews.setViewVisibility(R.id.weather_icon, 8);
                        }
                        forecastViews.setTextViewText(R.id.weather_current_time, next.mPeriodDescription);
                        int forecastTemperature = next.mTemperature;
                        String string2 = context4.getString(R.string.weather_temperature_mask, Integer.valueOf(forecastTemperature));
                        // The same zero rule as the current temperature applies here, so 0 is
                        // shown without its first character.
                        if (forecastTemperature == 0) {
                            string2 = string2.substring(1);
                        }
                        forecastViews.setTextViewText(R.id.weather_value, string2);
                        // The counter goes up before the intent is built, so the first forecast
                        // gets index 1 and the third gets index 3.
                        blockCount++;
                        forecastViews.setOnClickPendingIntent(R.id.weather_block, createCardPendingIntent(temperatureBlock, str, blockCount));
                        remoteViews.addView(R.id.weather_layout, forecastViews);
                    }
                }
                // Pad the row up to three forecast blocks
                for (; blockCount < 3; blockCount++) {
                    remoteViews.addView(R.id.weather_layout, buildEmptyWeatherBlockViews());
                }
                break;
            }
        }
        // isExpired is checked for every kind after the card is built, so stale data of any kind
        // is placed inside the content view of expired_card_layout.
        if (isExpired()) {
            RemoteViews expiredViews = new RemoteViews(context.getPackageName(), R.layout.expired_card_layout);
            expiredViews.addView(android.R.id.content, remoteViews);
            remoteViews = expiredViews;
        }
        // Paging is added last, over the possibly wrapped views, using the card count and request
        // id read from the cursor.
        return paginate(remoteViews, widgetCard, count, str);
    }

    /**
     * Turns a block's actionUrl into a pending intent, passing the card type, request id and tap
     * index to the base class. A null block, an empty URL or a non-hierarchical URI such as
     * "mailto:x" all lead to createPendingIntent being called with a null intent.
     */
    public final PendingIntent createCardPendingIntent(AnalyticsEvent2 analyticsEvent2, String str, int i) {
        Intent intentForActionUri;
        if (analyticsEvent2 != null && !TextUtils.isEmpty(analyticsEvent2.actionUrl)) {
            Uri parse = Uri.parse(analyticsEvent2.actionUrl);
            if (parse.isHierarchical()) {
                intentForActionUri = AbstractSubWidgetBuilder.getIntentForActionUri(this.mContext, getWidgetCardType(), parse, str, i);
                return this.mIntentFactory.createPendingIntent(intentForActionUri);
            }
        }
        intentForActionUri = null;
        return this.mIntentFactory.createPendingIntent(intentForActionUri);
    }

    @Override
    public final String getWidgetCardType() {
        switch (this.classId) {
            case 0:
                return "NEWS";
            case 1:
                return "RATES_OF_EXCHANGE";
            case 2:
                return "TRAFFIC_JAM";
            default:
                return "WEATHER";
        }
    }

    /**
     * Compares the time since widget_last_update_time with 2400000 ms (40 minutes) for traffic jam
     * and 21600000 ms (6 hours) for every other kind. If no time was ever stored, the default -1
     * makes the difference larger than both limits, so the data counts as expired.
     */
    public boolean isExpired() {
        switch (this.classId) {
            case 2:
                return System.currentTimeMillis() - ((SharedPreferences) BigWidgetPreferences.getInstance(this.mContext).mPreferences).getLong("widget_last_update_time", -1L) > 2400000L;
            default:
                return System.currentTimeMillis() - ((SharedPreferences) BigWidgetPreferences.getInstance(this.mContext).mPreferences).getLong("widget_last_update_time", -1L) > 21600000L;
        }
    }

    /**
     * Fills one old-style rate slot. The text is the currency symbol in bold (StyleSpan style 1,
     * span flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the text appended later stays plain), then a
     * space, then the formatted value. A trend arrow is added when a trend is known.
     */
    public void setDataForRateBlock(RemoteViews remoteViews, RateOfExchangeBlock rateOfExchangeBlock, int valueViewId, int trendViewId) {
        if (rateOfExchangeBlock == null) {
            return;
        }
        Context context = this.mContext;
        String formattedValue = getFormattedValue(context, rateOfExchangeBlock);
        RateOfExchangeBlock$Currency currency = rateOfExchangeBlock.mCurrency;
        String value = "";
        if (currency != null) {
            // The symbol is picked by enum ordinal, so reordering RateOfExchangeBlock$Currency
            // changes the symbol shown. An unknown ordinal leaves it empty.
            switch (currency.ordinal()) {
                case 0:
                    value = "\u20ac";
                    break;
                case 1:
                    value = "$";
                    break;
                case 2:
                    value = "\u20bd";
                    break;
                case 3:
                    value = "\u20b4";
                    break;
                case 4:
                    value = "Br";
                    break;
                case 5:
                    value = "\u20b8";
                    break;
                case 6:
                    value = "\u20ba";
                    break;
                default:
                    break;
            }
        }
        RateOfExchangeBlock$Trend trend = rateOfExchangeBlock.mTrend;
        int resourceId = -1;
        // Trend ordinal 0 selects the upward arrow and 1 the downward arrow. Any other value
        // leaves -1, which hides the trend view.
        if (trend != null) {
            int ordinal = trend.ordinal();
            if (ordinal == 0) {
                resourceId = R.drawable.rates_trend_upward;
            } else if (ordinal == 1) {
                resourceId = R.drawable.rates_trend_downward;
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) value);
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, spannableStringBuilder.length(), 33);
        spannableStringBuilder.append((CharSequence) " ");
        spannableStringBuilder.append((CharSequence) formattedValue);
        remoteViews.setTextViewText(valueViewId, spannableStringBuilder);
        // A hidden trend view keeps its old padding; padding is set only when an arrow is shown.
        if (resourceId == -1) {
            remoteViews.setViewVisibility(trendViewId, 8);
            return;
        }
        remoteViews.setViewVisibility(trendViewId, 0);
        remoteViews.setImageViewResource(trendViewId, resourceId);
        // Each arrow direction has its own top padding dimension, and the other sides are set to
        // 0.
        int topPadding = 0;
        if (trend != null) {
            int ordinal = trend.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    topPadding = context.getResources().getDimensionPixelSize(R.dimen.assistant_rates_trend_downward_padding);
                }
            } else {
                topPadding = context.getResources().getDimensionPixelSize(R.dimen.assistant_rates_trend_upward_padding);
            }
        }
        remoteViews.setViewPadding(trendViewId, 0, topPadding, 0, 0);
    }

    /**
     * Fills one redesigned rate slot with a currency icon and its content description, followed by
     * the formatted value. An unknown or missing currency leaves the icon as the layout defines
     * it, but the value text is still set.
     */
    public void setDataForRedesignedRateBlock(RemoteViews remoteViews, RateOfExchangeBlock rateOfExchangeBlock, int iconViewId, int valueViewId) {
        if (rateOfExchangeBlock == null) {
            return;
        }
        RateOfExchangeBlock$Currency currency = rateOfExchangeBlock.mCurrency;
        // Holds the currency icon in width and its content description in height
        Measures measures = null;
        if (currency != null) {
            int ordinal = currency.ordinal();
            if (ordinal == 0) {
                measures = new Measures(R.drawable.assistant_widget_icon_eur_redesign, R.string.assistant_exchange_currency_eur_content_description, 28);
            } else if (ordinal == 1) {
                measures = new Measures(R.drawable.assistant_widget_icon_usd_redesign, R.string.assistant_exchange_currency_usd_content_description, 28);
            } else if (ordinal == 2) {
                measures = new Measures(R.drawable.assistant_widget_icon_rur_redesign, R.string.assistant_exchange_currency_rur_content_description, 28);
            } else if (ordinal == 3) {
                measures = new Measures(R.drawable.assistant_widget_icon_uah_redesign, R.string.assistant_exchange_currency_uah_content_description, 28);
            } else if (ordinal == 4) {
                measures = new Measures(R.drawable.assistant_widget_icon_byr_redesign, R.string.assistant_exchange_currency_byr_content_description, 28);
            } else if (ordinal == 5) {
                measures = new Measures(R.drawable.assistant_widget_icon_kzt_redesign, R.string.assistant_exchange_currency_kzt_content_description, 28);
            } else if (ordinal == 6) {
                measures = new Measures(R.drawable.assistant_widget_icon_try_redesign, R.string.assistant_exchange_currency_try_content_description, 28);
            }
        }
        Context context = this.mContext;
        if (measures != null) {
            remoteViews.setImageViewResource(iconViewId, measures.width);
            remoteViews.setCharSequence(iconViewId, "setContentDescription", context.getString(measures.height));
        }
        remoteViews.setTextViewText(valueViewId, getFormattedValue(context, rateOfExchangeBlock));
    }

    /**
     * Puts an image into an ImageView. A null creator, or a creator whose intoUri returns null,
     * sets the solid stub drawable when useStub is true, and resource 0 otherwise. News passes
     * true; weather passes false.
     */
    public final void setRemoteViewImage(RemoteViews remoteViews, int viewId, NetImageCreator netImageCreator, boolean useStub) {
        if (netImageCreator == null) {
            remoteViews.setImageViewResource(viewId, useStub ? R.drawable.solid_image_stub : 0);
            return;
        }
        BigWidgetImageDownloadCallback bigWidgetImageDownloadCallback = this.mWidgetImageDownloadCallback;
        // When a download callback exists, it is told of the download and handed to intoUri.
        // Otherwise a new ImageDownloadCallback is passed instead.
        ImageDownloadCallback reporter = bigWidgetImageDownloadCallback;
        if (reporter == null) {
            reporter = new ImageDownloadCallback();
        } else {
            // reportImageDownload is called before intoUri runs, for every image requested while a
            // download callback is set.
            bigWidgetImageDownloadCallback.reportImageDownload();
        }
        Uri intoUri = netImageCreator.intoUri(reporter);
        if (intoUri == null) {
            remoteViews.setImageViewResource(viewId, useStub ? R.drawable.solid_image_stub : 0);
        } else {
            remoteViews.setImageViewUri(viewId, intoUri);
        }
    }
}
