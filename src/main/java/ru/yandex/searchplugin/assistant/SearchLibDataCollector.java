/*
 * Turns the outcome of a widget home request into bar informer updates. Each of the three error
 * callbacks broadcasts a cancel action and posts a SearchLibDataCollectorTask with its own code to
 * the main thread, while an empty success broadcasts an update action. processCards takes the
 * traffic, rates and weather cards and writes an absolute expiration time for each to shared
 * preferences. For the weather card it also starts persistent loads of its chosen icon in light
 * and, when available, dark variants. It then derives an update interval from the smallest card
 * ttl and posts a DefaultVideoSink carrying all of this to the main looper; the remaining
 * overrides tag the request and name the reporting service and error.
 */
package ru.yandex.searchplugin.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.exoplayer.video.DefaultVideoSink;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.attachments.common.ui.EditorBrick$2;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageCreator;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.TuplesAppKt;

import org.chromium.media.MediaDrmBridge$1;
import org.commonmark.node.NodeApp;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.common.clid.ClidChanger;
import ru.yandex.mt.java8.Optional;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.viewport.ImageBlock;
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock;
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard;
import ru.yandex.searchplugin.viewport.TemperatureBlock;
import ru.yandex.searchplugin.viewport.TrafficJamBlock;
import ru.yandex.searchplugin.viewport.TrafficJamCard;
import ru.yandex.searchplugin.viewport.WeatherCard;
import ru.yandex.searchplugin.viewport.WidgetCard;
import ru.yandex.searchplugin.viewport.network.WidgetHomeRequest$Builder;
import ru.yandex.searchplugin.viewport.network.WidgetHomeResponseData;

/**
 * Subclass of NodeApp, whose constructor receives the network, request-building, executor and
 * redirect-log dependencies; this class keeps the collaborators that processCards hands to image
 * loading and to DefaultVideoSink.
 */
public final class SearchLibDataCollector extends NodeApp {

    public final d mAssistantDataController;
    public final AliceIconPreferences mInformersDataPreferences;
    public final ClidChanger mSearchLibDataController;
    public final ImageManagerImpl mImageManager;

    /**
     * Bound to the main looper, so every runnable posted here runs on the main thread whatever
     * thread the response callback arrives on.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final AppPreferencesManagerImpl mAppPreferencesManager;

    public SearchLibDataCollector(final Context context, final DefaultNetworkStateProvider networkStateProvider,
                            final ImageManagerImpl imageManager, final AppPreferencesManagerImpl appPreferencesManager,
                            final AliceIconPreferences informersDataPreferences,
                            final d assistantDataController,
                            final ClidChanger searchLibDataController,
                            final RequestParamBuildersImpl requestParamBuilders,
                            final RequestExecutorServiceImpl requestExecutorService,
                            final RedirLogReporterWrapper redirLogReporter) {
        super(context, networkStateProvider, requestParamBuilders, requestExecutorService, redirLogReporter);
        mImageManager = imageManager;
        mAssistantDataController = assistantDataController;
        mAppPreferencesManager = appPreferencesManager;
        mInformersDataPreferences = informersDataPreferences;
        mSearchLibDataController = searchLibDataController;
    }

    @Override
    public final void onSuccessfulEmptyResponse() {
        // The inherited parent field is cast and used as the Context for the broadcast.
        final Context context = (Context) parent;
        WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_INFORMERS");
    }

    @Override
    public final void onFailedResponse() {
        final Context context = (Context) parent;
        WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
        // The integer passed to SearchLibDataCollectorTask tells the failure kinds apart: 0 here,
        // 1 for a failed connection, 2 for too many requests.
        mHandler.post(new SearchLibDataCollectorTask(this, 0));
    }

    @Override
    public final void onFailConnect() {
        final Context context = (Context) parent;
        WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
        mHandler.post(new SearchLibDataCollectorTask(this, 1));
    }

    @Override
    public final void onTooManyRequests() {
        final Context context = (Context) parent;
        WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
        mHandler.post(new SearchLibDataCollectorTask(this, 2));
    }

    @Override
    public final void processCards(final WidgetHomeResponseData responseData, ArrayList<WidgetCard> cards) {
        final Context context = (Context) parent;
        long currentTimeMillis = System.currentTimeMillis();

        // Ttl per card id; each value is added to System.currentTimeMillis below, so it is treated
        // as milliseconds.
        Map<Integer, Long> id2ttl = responseData.mId2ttl;

        Integer regionId = responseData.mRegionId;
        String regionName = responseData.mRegionName;

        TrafficJamBlock trafficJam = null;
        ArrayList<RateOfExchangeBlock> rates = null;
        WeatherCard weather = null;

        // Starts at Long.MAX_VALUE so the Math.min calls only lower it when a recognised card has
        // a ttl; the MAX_VALUE check further down detects the case where none did.
        long ttl = Long.MAX_VALUE;

        for (WidgetCard card : cards) {
            final int id = card.getId();
            Long cardTtl = id2ttl.get(id);
            // Absolute expiry, for example ttl 300000 at now 1000 gives 301000; it stays null when
            // the id has no ttl and is then stored as Long.MAX_VALUE.
            final Long expirationTime = cardTtl != null ? cardTtl + currentTimeMillis : null;

            // Only these three card types are read and other cards are skipped; if two cards of
            // one type arrive, the later one overwrites the variable and the stored expiration.
            if (card instanceof TrafficJamCard) {
                final TrafficJamCard trafficJamCard = (TrafficJamCard) card;
                trafficJam = trafficJamCard.mTrafficJamBlock;
                if (cardTtl != null) {
                    ttl = Math.min(cardTtl, ttl);
                }
                // apply() commits the preference write asynchronously, so the loop does not block
                // on disk.
                mAppPreferencesManager.mSharedPreferences.edit()
                        .putLong("bar_traffic_jam_expiration_time",
                                expirationTime == null ? Long.MAX_VALUE : expirationTime)
                        .apply();
            } else if (card instanceof RatesOfExchangeCard) {
                final RatesOfExchangeCard exchangeCard = (RatesOfExchangeCard) card;
                rates = exchangeCard.mRates;
                if (cardTtl != null) {
                    ttl = Math.min(cardTtl, ttl);
                }
                mAppPreferencesManager.mSharedPreferences.edit()
                        .putLong("bar_rates_expiration_time",
                                expirationTime == null ? Long.MAX_VALUE : expirationTime)
                        .apply();
            } else if (card instanceof WeatherCard) {
                final WeatherCard weatherCard = (WeatherCard) card;
                weather = weatherCard;
                if (cardTtl != null) {
                    ttl = Math.min(cardTtl, ttl);
                }
                mAppPreferencesManager.mSharedPreferences.edit()
                        .putLong("bar_weather_expiration_time",
                                expirationTime == null ? Long.MAX_VALUE : expirationTime)
                        .apply();
                final ArrayList<ImageBlock> images = weatherCard.mImages;
                final Resources resources = context.getResources();
                // The dimension comes back as whole pixels and is widened to float only for the
                // comparison below.
                final float largeImageMaxDim = resources.getDimensionPixelSize(R.dimen.searchlib_yandex_bar_icon_size);
                // Pick the widest image, stopping once one is wider than the icon size.
                ImageBlock largeImage = null;
                if (images != null) {
                    int largestWidth = 0;
                    for (ImageBlock image : images) {
                        final int width = image.mWidth;
                        // Strictly greater, so among equal widths the first wins and zero-width
                        // images are never chosen. With widths 20, 48, 64 and an icon size of 40,
                        // 20 is taken, then 48 replaces it and exceeds 40, so the loop stops and
                        // 64 is never examined.
                        if (width > largestWidth) {
                            largeImage = image;
                            largestWidth = width;
                        }
                        if (largestWidth > largeImageMaxDim) {
                            break;
                        }
                    }
                }
                if (largeImage != null && largeImage.mUrl != null) {
                    final List<Pair<String, String>> themeToUrl = new ArrayList<>(2);
                    final String defaultUrl;
                    // An empty URL, or one under the fixed prefix, is used unchanged for the light
                    // theme; any other URL goes through colorWeatherIcon with "light", and the
                    // original URL is kept if that returns null.
                    if (TextUtils.isEmpty(largeImage.mUrl) ||
                            largeImage.mUrl.startsWith("https://static.example/weather/i/icons/portal/png/")) {
                        defaultUrl = largeImage.mUrl;
                    } else {
                        final String newUrl = Optional.colorWeatherIcon(largeImage.mUrl, "light");
                        if (newUrl != null) {
                            defaultUrl = newUrl;
                        } else {
                            defaultUrl = largeImage.mUrl;
                        }
                    }
                    themeToUrl.add(new Pair<>("light", defaultUrl));
                    // The dark entry is added only when colorWeatherIcon yields a non-empty URL,
                    // so themeToUrl holds one or two pairs and the counter starts at 1 or 2.
                    if (!TextUtils.isEmpty(Optional.colorWeatherIcon(largeImage.mUrl, "dark"))) {
                        themeToUrl.add(new Pair<>("dark", Optional.colorWeatherIcon(largeImage.mUrl, "dark")));
                    }
                    // Each image gets its own persistent request; the counter tracks the images still to load.
                    final AtomicInteger counter = new AtomicInteger(themeToUrl.size());
                    for (final Pair<String, String> item : themeToUrl) {
                        final String url = item.second;
                        final NetImageCreator creator =
                                mImageManager.load(url);
                        final NetImage netImage = creator.mNetImage;
                        // Each load gets priority 2 and is marked persistent on its NetImage
                        // before intoUri starts it.
                        netImage.mPriority = 2;
                        netImage.mPersistent = true;
                        // Each EditorBrick$2 target receives the context, the shared counter and
                        // the theme name of its pair.
                        creator.intoUri(new EditorBrick$2(context, counter, item.first));
                    }
                }
            }
        }

        // The update interval is at least ten minutes, twenty when no card has a ttl.
        if (ttl < 600000L) {
            ttl = 600000L;
        }
        final long updateInterval = ttl == Long.MAX_VALUE ? 1200000L : ttl;
        // Any of trafficJam, rates and weather may still be null here when the response lacked
        // that card, and regionId and regionName are passed on as the response gave them.
        final DefaultVideoSink barUpdate = new DefaultVideoSink(context, mAssistantDataController,
                mInformersDataPreferences, trafficJam, rates, weather, regionId, regionName, updateInterval);

        // The summary text is assembled only when logging is enabled.
        if (Log.isEnabled()) {
            final StringBuilder sb = new StringBuilder(128);
            if (trafficJam != null) {
                sb.append("Traffic {value = [")
                        .append(trafficJam.mValue)
                        .append("], color = [")
                        .append(trafficJam.mSemaphoreColor)
                        .append("], description = [")
                        .append(trafficJam.mDescription)
                        .append("], url = [")
                        .append(trafficJam.mUrl)
                        .append("]} ");
            } else {
                sb.append("Traffic { absent } ");
            }

            if (weather != null) {
                final TemperatureBlock temperatureBlock = weather.mTemperature;
                // A missing temperature block is written as 0, and its URL as null.
                final int temperature = temperatureBlock == null ? 0 : temperatureBlock.mTemperature;
                sb.append("Weather {temperature = [")
                        .append(temperature)
                        .append("], description = [")
                        .append(weather.mWeatherCondition == null ? null : weather.mWeatherCondition.mDescription)
                        .append("], url = [")
                        .append(temperatureBlock == null ? null : temperatureBlock.mUrl)
                        .append("]} ");
            } else {
                sb.append("Weather { absent } ");
            }

            if (rates != null && !rates.isEmpty()) {
                sb.append("Rates {");
                for (RateOfExchangeBlock rate : rates) {
                    sb.append("[value = [")
                            .append(rate.mValue)
                            .append("], local currency = [")
                            .append(rate.mLocalCurrency)
                            .append("], currency = [")
                            .append(rate.mCurrency)
                            .append("], trend = [")
                            .append(rate.mTrend)
                            .append("], url = [")
                            .append(rate.mUrl)
                            .append("], ],");
                }
                // Drops the comma that follows the last rate entry; rates is non-empty here, so at
                // least one comma was appended.
                sb.setLength(sb.length() - 1);
                sb.append("}");
            } else {
                sb.append("Rates { absent } ");
            }
        }
        // The bar update is posted to the main thread, wrapped in MediaDrmBridge$1 with the code
        // 28.
        mHandler.post(new MediaDrmBridge$1(barUpdate, 28));
    }

    @Override
    public final WidgetHomeRequest$Builder getPatchedBuilder(WidgetHomeRequest$Builder builder) {
        // Mutates the builder passed in and returns the same instance, tagging the request with
        // its log type and source.
        builder.mRequestLogType = "yandex_bar";
        builder.mFrom = "searchappBar";
        return builder;
    }

    @Override
    public final void updateState(int faviconsRequestFlags) {

    }

    @Override
    public final String getRedirLogService() {
        // Service name for the redirect-log reporter used by the superclass.
        return "search_bar";
    }

    @Override
    public final String getRequestExecutionErrorName() {
        // Name used when a request execution error is reported.
        return "bar_request_execution_error";
    }

    /**
     * Static entry point for forcing a bar refresh from anywhere with a Context, without an
     * instance of this class.
     */
    public static void notifyBarDataChanged(final Context context) {
        // Broadcasts the informer update action, then calls cacheSearchLibProviderImpl on the
        // application component, then DeviceBan.restartOnSettingChanged, in that order.
        WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.UPDATE_INFORMERS");
        ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).cacheSearchLibProviderImpl();

        DeviceBan.restartOnSettingChanged(context);
    }

}
