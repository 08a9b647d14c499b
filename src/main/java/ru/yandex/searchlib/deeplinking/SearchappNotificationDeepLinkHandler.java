/*
 * Routes deep links from the bar notification to an action chosen by the first URI path segment,
 * then logs which bar element was clicked. handle reads that segment and opens search, settings,
 * the homepage, image or voice search, or an informer screen, then reports a bar-element-clicked
 * event with the element name and bar style. Search-like paths go through onSearchElementHandle,
 * which uses needProceedToSerp to choose between a query that opens results directly and a trend
 * suggest. That method and the image and voice paths first call reportBarClicked to log the bar
 * and informer state. getClid supplies the entry-point clid for each launch and turns an
 * interrupted lookup into null.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.yazeka.R;


import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalTime$1;

import ru.yandex.searchlib.notification.NotificationConfig;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.InformerClickStatImpl;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

/**
 * The stat reporters are built from the same metrics logger that handle and reportBarClicked use,
 * so every event this class sends goes through one logger.
 */
public final class SearchappNotificationDeepLinkHandler implements DeepLinkHandler {
    public final ClidManager mClidManager;
    public final MetricaLogger mMetricaLogger;
    /**
     * Provides the traffic, rates and weather launch strategies used only by the informer path of
     * handle.
     */
    public final LocalTime$1 mMainInformersLaunchStrategyBuilder;
    /**
     * Created in the constructor; it receives the raw informer name from the informer path.
     */
    public final InformerClickStatImpl mInformerClickStat;
    /**
     * Created in the constructor and passed to the application launch listener that informer
     * launches report through.
     */
    public final AccountUserInfo mBarApplicationLaunchStat;
    public final InformersSettings mInformersSettings;
    public final NotificationConfig mNotificationConfig;
    public final UiConfig mUiConfig;

    public SearchappNotificationDeepLinkHandler(ClidManager clidManager, MetricaLogger metricaLogger, InformersSettings informersSettings, UiConfig uiConfig, LocalTime$1 mainInformersLaunchStrategyBuilder, NotificationConfig notificationConfig, RecencyCalculator recencyCalculator) {
        this.mClidManager = clidManager;
        this.mMetricaLogger = metricaLogger;
        this.mMainInformersLaunchStrategyBuilder = mainInformersLaunchStrategyBuilder;
        this.mInformerClickStat = new InformerClickStatImpl(metricaLogger);
        this.mBarApplicationLaunchStat = new AccountUserInfo(metricaLogger);
        this.mInformersSettings = informersSettings;
        this.mNotificationConfig = notificationConfig;
        this.mUiConfig = uiConfig;
    }

    /**
     * Asks the clid manager for the entry point's clid, passing 2 as the second argument. If the
     * wait is interrupted the result is null, so every caller must accept a null clid.
     */
    public final String getClid(AppEntryPoint appEntryPoint) {
        String clid;
        try {
            clid = this.mClidManager.getClidForEntryPoint(appEntryPoint, 2);
        } catch (InterruptedException unused) {
            clid = null;
        }
        return clid;
    }

    /**
     * Returns false only when the URI has no first path segment. Every other URI, including
     * unknown paths, gets an action and a final element-clicked event, and the method returns
     * true. For example, a path of informer/weather opens the weather informer and logs element
     * weather_informer.
     */
    @Override
    public final boolean handle(LaunchActivity launchActivity, Uri uri, Bundle bundle) {
        Intent barPrefsIntent;
        int informerType = 0;
        String pathSegment = null;
        List<String> pathSegments = uri.getPathSegments();
        // A URI with no path can give an empty segment list, so both null and empty are checked
        // before the first segment is read.
        if (pathSegments != null && !pathSegments.isEmpty()) {
            pathSegment = pathSegments.get(0);
        }
        if (pathSegment == null) {
            return false;
        }
        // Each case overwrites this with the name that the final event reports.
        String element = "unknown";
        switch (pathSegment) {
            case "search":
                // The search, content and unrecognised paths all start a query through the same
                // method, and only the logged element name differs.
                onSearchElementHandle(launchActivity, uri, bundle);
                element = "search_button";
                break;
            case "settings":
                // When this returns null nothing is launched, but the click is still logged as
                // settings.
                barPrefsIntent = this.mUiConfig.createBarPrefsIntent(launchActivity);
                if (barPrefsIntent != null) {
                    try {
                        launchActivity.startActivity(barPrefsIntent);
                    } catch (ActivityNotFoundException unused) {
                        // A missing preferences activity is only logged, so the handler goes on to
                        // report the click.
                        SearchLibInternalCommon.logException();
                    }
                }
                element = "settings";
                break;
            case "homepage":
                AppEntryPoint appEntryPoint = AppEntryPoint.BAR;
                SearchUi searchUi = SearchLibCommon.impl().mSearchUi;
                getClid(appEntryPoint);
                searchUi.openHomepage(launchActivity, appEntryPoint, bundle);
                element = "logo";
                break;
            case "image_search":
                // Logs the bar state before launching. Because the first segment is image_search,
                // the image_search flag in that event is true.
                reportBarClicked(uri);
                AppEntryPoint appEntryPoint2 = AppEntryPoint.BAR;
                // Steps are tried in list order. The loop stops at the first step whose launch
                // returns non-null. Here the list holds a single step.
                LinkedList linkedList = new LinkedList();
                SearchUi searchUi2 = SearchLibCommon.impl().mSearchUi;
                String clid = getClid(appEntryPoint2);
                // Apart from the list variables, the integer argument is the only value that
                // differs from the voice step below, which passes 1 instead of 2.
                linkedList.add(new LaunchStrategies$LaunchSearchUiStep(searchUi2, appEntryPoint2, clid, 2, "bar", null));
                Iterator iterator = linkedList.iterator();
                // Try each step until one of them launches
                while (iterator.hasNext() && ((LaunchStrategy$Step) iterator.next()).launch(launchActivity) == null) {
                }
                element = "image_search";
                break;
            case "voice":
                reportBarClicked(uri);
                AppEntryPoint appEntryPoint3 = AppEntryPoint.BAR;
                LinkedList linkedList2 = new LinkedList();
                SearchUi searchUi3 = SearchLibCommon.impl().mSearchUi;
                String clid2 = getClid(appEntryPoint3);
                linkedList2.add(new LaunchStrategies$LaunchSearchUiStep(searchUi3, appEntryPoint3, clid2, 1, "bar", null));
                Iterator iterator2 = linkedList2.iterator();
                while (iterator2.hasNext() && ((LaunchStrategy$Step) iterator2.next()).launch(launchActivity) == null) {
                }
                element = "voice";
                break;
            case "informer":
                // Segments after informer. For informer/rates_usd this is [rates_usd]. For a bare
                // informer path, subList(1, 1) is empty, so nothing is reported or launched and
                // the element stays unknown.
                List<String> subList = pathSegments.subList(1, pathSegments.size());
                if (!subList.isEmpty()) {
                    String informerName = subList.get(0);
                    switch (informerName) {
                        case "traffic":
                            element = "traffic_informer";
                            break;
                        case "rates_eur":
                            element = "rates_eur_informer";
                            break;
                        case "rates_usd":
                            element = "rates_usd_informer";
                            break;
                        case "weather":
                            element = "weather_informer";
                            break;
                        default:
                            element = "unknown";
                            break;
                    }
                } else {
                    element = "unknown";
                }
                // Reports the raw name, including one not matched above. Informer/foo reports foo
                // while the element is logged as unknown.
                if (!subList.isEmpty()) {
                    String clickedInformer = subList.get(0);
                    this.mInformerClickStat.reportInformerClicked("bar", clickedInformer);
                }
                if (!subList.isEmpty()) {
                    AccountUserInfo barApplicationLaunchStat = this.mBarApplicationLaunchStat;
                    // Launches started through the builder below report through this listener,
                    // which is given the launch stat, the component type bar and 26.
                    WidgetDeepLinkHandler$ApplicationLaunchListener launchListener = new WidgetDeepLinkHandler$ApplicationLaunchListener(barApplicationLaunchStat, "bar", 26);
                    LaunchStrategyBuilder coroutinesDispatchers = new LaunchStrategyBuilder(launchListener);
                    String launchedInformer = subList.get(0);
                    // Maps the informer name to a code: traffic keeps the initial 0, rates_eur
                    // becomes 1, rates_usd becomes 2, weather becomes 3, and anything else becomes
                    // -1, which hits the default branch and launches nothing.
                    switch (launchedInformer) {
                        case "traffic":
                            break;
                        case "rates_eur":
                            informerType = 1;
                            break;
                        case "rates_usd":
                            informerType = 2;
                            break;
                        case "weather":
                            informerType = 3;
                            break;
                        default:
                            informerType = -1;
                            break;
                    }
                    switch (informerType) {
                        case 0:
                            // A link without trafficUrl passes null to the traffic strategy.
                            String trafficUrl = uri.getQueryParameter("trafficUrl");
                            AppEntryPoint appEntryPoint7 = AppEntryPoint.BAR;
                            getClid(appEntryPoint7);
                            this.mMainInformersLaunchStrategyBuilder.buildTrafficInformerLaunchStrategy(launchActivity, coroutinesDispatchers, trafficUrl, appEntryPoint7);
                            // For every informer kind, the strategy is built into the same builder
                            // first and launch is called on it afterwards.
                            coroutinesDispatchers.launch(launchActivity);
                            break;
                        case 1:
                            if (subList.size() > 1) {
                                String secondSegment = subList.get(1);
                            }
                            String queryParameter2 = uri.getQueryParameter("ratesUrl");
                            AppEntryPoint appEntryPoint5 = AppEntryPoint.BAR;
                            // EUR and USD share one builder method and differ only in the informer
                            // name literal and the branch that reaches it.
                            this.mMainInformersLaunchStrategyBuilder.buildRatesInformerLaunchStrategy(launchActivity, coroutinesDispatchers, "rates_eur", queryParameter2, appEntryPoint5, getClid(appEntryPoint5));
                            coroutinesDispatchers.launch(launchActivity);
                            break;
                        case 2:
                            if (subList.size() > 1) {
                                String secondSegment2 = subList.get(1);
                            }
                            String queryParameter = uri.getQueryParameter("ratesUrl");
                            AppEntryPoint appEntryPoint4 = AppEntryPoint.BAR;
                            this.mMainInformersLaunchStrategyBuilder.buildRatesInformerLaunchStrategy(launchActivity, coroutinesDispatchers, "rates_usd", queryParameter, appEntryPoint4, getClid(appEntryPoint4));
                            coroutinesDispatchers.launch(launchActivity);
                            break;
                        case 3:
                            // The weather URL comes from IoUtils.getWebUri, given the weatherUrl
                            // parameter and the default weather URL string resource. It is then
                            // decorated with sl_bar and converted to a string. regionId is passed
                            // as read and is null when absent.
                            this.mMainInformersLaunchStrategyBuilder.buildWeatherInformerLaunchStrategy(launchActivity, coroutinesDispatchers, new WeatherUrlDecorator(launchActivity, "sl_bar").decorate(IoUtils.getWebUri(uri.getQueryParameter("weatherUrl"), launchActivity.getString(R.string.searchlib_informer_weather_default_url))).toString(), uri.getQueryParameter("regionId"), AppEntryPoint.BAR, getClid(AppEntryPoint.BAR));
                            coroutinesDispatchers.launch(launchActivity);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "content":
                onSearchElementHandle(launchActivity, uri, bundle);
                element = "search";
                break;
            default:
                onSearchElementHandle(launchActivity, uri, bundle);
                element = "unknown";
                break;
        }
        MetricaLogger metricaLogger = this.mMetricaLogger;
        // An explicit style query parameter wins. Otherwise the current bar style from settings is
        // mapped to a compatible name. reportBarClicked applies the same rule.
        String barStyle = uri.getQueryParameter("style");
        if (barStyle == null) {
            barStyle = Uris.getCompatibleBarStyle(SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.getBarStyle());
        }
        ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(2);
        Map<Object, Object> map = createParamsBuilder.mParams;
        // The element value is one of the fixed names chosen above, never the raw path segment.
        map.put("element", element);
        map.put("bar_style", barStyle);
        // Sent for every path that reaches this point. This includes settings when no intent was
        // created and an informer with an unrecognised name.
        metricaLogger.reportEvent("searchlib_bar_element_clicked", createParamsBuilder);
        return true;
    }

    /**
     * True only when trend_query is non-empty and source equals search_button. For example,
     * ?trend_query=x&source=search_button gives true, while the same link with source missing or
     * set to anything else gives false.
     */
    public final boolean needProceedToSerp(Uri uri) {
        if (!TextUtils.isEmpty(uri.getQueryParameter("trend_query"))) {
            if ("search_button".equals(uri.getQueryParameter("source"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the bar click first, then launches a single query step for the entry point BAR. Only
     * the open-results branch also sends a search-clicked event with the kind for component type
     * bar, source trend, the search uuid and a null application.
     */
    public final void onSearchElementHandle(LaunchActivity launchActivity, Uri uri, Bundle bundle) {
        reportBarClicked(uri);
        AppEntryPoint appEntryPoint = AppEntryPoint.BAR;
        if (needProceedToSerp(uri)) {
            String uuid = SearchLibCommon.impl().mIdsProvider.mBaseIdsProvider.getUuid();
            MetricaLogger metricaLogger = this.mMetricaLogger;
            ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(4);
            String kindByComponentType = MetricaLogger.getKindByComponentType("bar");
            Map<Object, Object> map = createParamsBuilder.mParams;
            map.put("kind", kindByComponentType);
            map.put("source", "trend");
            map.put("searchlib_uuid", uuid);
            map.put("application", null);
            metricaLogger.reportEvent("searchlib_search_clicked", createParamsBuilder);
            String clid = getClid(appEntryPoint);
            LinkedList linkedList = new LinkedList();
            SearchUi searchUi = SearchLibCommon.impl().mSearchUi;
            // The true flag and the search-button tag are what set this step apart from the
            // trend-suggest step in the other branch, which passes false.
            linkedList.add(new LaunchStrategies$LaunchQuerySearchUiStep(uri, searchUi, appEntryPoint, clid, true, "bar", "android-searchlib-bar", "search-button", bundle));
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext() && ((LaunchStrategy$Step) iterator.next()).launch(launchActivity) == null) {
            }
        } else {
            String clid2 = getClid(appEntryPoint);
            LinkedList linkedList2 = new LinkedList();
            linkedList2.add(new LaunchStrategies$LaunchQuerySearchUiStep(uri, SearchLibCommon.impl().mSearchUi, appEntryPoint, clid2, false, "bar", "android-searchlib-bar", "trend-suggest", bundle));
            Iterator iterator2 = linkedList2.iterator();
            while (iterator2.hasNext() && ((LaunchStrategy$Step) iterator2.next()).launch(launchActivity) == null) {
            }
        }
    }

    /**
     * Builds the bar-clicked event from the URI and the informer settings. It records whether a
     * trend query is present, the needProceedToSerp result, whether the first path segment is
     * voice or image_search, the bar style, and whether the weather, traffic and currency
     * informers are enabled.
     */
    public final void reportBarClicked(Uri uri) {
        MetricaLogger metricaLogger = this.mMetricaLogger;
        InformersSettings informersSettings = this.mInformersSettings;
        String trendQuery = uri.getQueryParameter("trend_query");
        boolean needProceedToSerp = needProceedToSerp(uri);
        List<String> pathSegments = uri.getPathSegments();
        // The first segment is read again from the URI rather than taken from handle, so search,
        // content and unknown paths log false for both voice and image_search.
        boolean isVoice = "voice".equals(pathSegments != null && !pathSegments.isEmpty() ? pathSegments.get(0) : null);
        List<String> imagePathSegments = uri.getPathSegments();
        boolean isImageSearch = "image_search".equals(imagePathSegments != null && !imagePathSegments.isEmpty() ? imagePathSegments.get(0) : null);
        String barStyle = uri.getQueryParameter("style");
        if (barStyle == null) {
            barStyle = Uris.getCompatibleBarStyle(SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.getBarStyle());
        }
        ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(7);
        Map<Object, Object> map = createParamsBuilder.mParams;
        map.put("trend", !TextUtils.isEmpty(trendQuery));
        map.put("open_serp", needProceedToSerp);
        map.put("voice", isVoice);
        map.put("image_search", isImageSearch);
        map.put("bar_style", barStyle);
        map.put("weather", informersSettings.isInformerEnabled("weather"));
        map.put("traffic", informersSettings.isInformerEnabled("traffic"));
        // The currency informer's enabled state is stored under the key rates, through addParam
        // instead of a direct put.
        createParamsBuilder.addParam(informersSettings.isInformerEnabled("currency"), "rates");
        metricaLogger.reportEvent("searchlib_bar_clicked", createParamsBuilder);
    }
}
