/*
 * Routes deep links from home-screen widget clicks to the matching action. handle reads the first
 * path segment of the URI and turns the widget id into an entry point and a widget type. It then
 * dispatches to a helper: search, voice and image helpers fetch a clid and run one search UI
 * launch step, settings opens the widget configuration screen, and informer clicks are dispatched
 * again on the next path segment. Informer launch strategies are rebuilt by
 * wrapStepsWithWidgetType so every intent step carries the widget type. Each handle call sets the
 * clid manager's entry point, so it tracks the latest clicked widget.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.widget.ext.WidgetStat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Cache$Companion;

import org.threeten.bp.LocalTime$1;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.search.SearchSettings;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.stat.InformerClickStatImpl;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetExtInfoProvider;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.WidgetConfigurationActivity;

import yads.mx$$ExternalSyntheticLambda0;

public final class WidgetDeepLinkHandler implements DeepLinkHandler {


    /**
     * Fallback entry point for links without a widget id, built from the default widget provider
     * class with id 0.
     */
    public static final AppEntryPoint WIDGET_ENTRY_POINT =
            AppEntryPoint.widget(WidgetUtils.DEFAULT_WIDGET_PROVIDER_CLASS, 0);

    public final SearchUi mSearchUi;
    public final WidgetStat mWidgetStat;
    public final InformerClickStatImpl mInformerClickStat;
    public final ClidManager mClidManager;
    public final WidgetExtInfoProvider mWidgetInfoProvider;

    /**
     * Looked up by informer id in the default informer branch; ids with no entry end the handling
     * as handled, and nothing in this class adds entries.
     */
    public final ArrayMap mInformerDeepLinkHandlers = new ArrayMap(0);

    public WidgetDeepLinkHandler(SearchUi searchUi,
                                 MetricaLogger metricaLogger,
                                 ClidManager clidManager,
                                 WidgetExtInfoProvider widgetInfoProvider,
                                 WidgetFeaturesConfig widgetConfig) {
        mSearchUi = searchUi;
        // WidgetStat and InformerClickStatImpl wrap the same logger, so widget-level and
        // informer-level clicks go to one place.
        mWidgetStat = new WidgetStat(metricaLogger, widgetConfig);
        mInformerClickStat = new InformerClickStatImpl(metricaLogger);
        mClidManager = clidManager;
        mWidgetInfoProvider = widgetInfoProvider;
    }



    public final void reportWidgetClicked(@NonNull Context context,
                                          @NonNull Uri uri,
                                          @NonNull String value) {
        // The widget id comes from the URI; links without one produce no widget click report at
        // all.
        Integer widgetId = Uris.getIntParam(uri);
        if (widgetId != null) {
            mWidgetStat.reportWidgetClicked(context, value, widgetId, null);
        }
    }

    public static Bundle getExtrasWithInitiator(String widgetType) {
        // The capacity of 1 is only a sizing hint, so the second put still succeeds.
        final Bundle extras = new Bundle(1);
        extras.putString("initiator", "widget");
        extras.putString("searchlib_widget_type", widgetType);
        return extras;
    }

    @NonNull
    public static AppEntryPoint getWidgetEntryPoint(@NonNull LaunchActivity context,
                                                    @Nullable Integer widgetId) {
        // A missing id maps to the shared default entry point. Otherwise the entry point uses the
        // canonical name of the clicked widget's own provider class plus its id, so two widgets of
        // the same provider get distinct entry points.
        if (widgetId == null) {
            return WIDGET_ENTRY_POINT;
        }

        WidgetInfoProvider widgetInfo = WidgetUtils.getWidgetInfoProvider(context, widgetId);
        return AppEntryPoint.widget(widgetInfo.getAppWidgetProviderClass().getCanonicalName(), widgetId);
    }

    // Rebuilds the strategy so that every intent step carries the widget type.
    public static LaunchStrategy wrapStepsWithWidgetType(LaunchStrategyBuilder builder, String widgetType) {
        // The original builder's list is only read; wrapped steps collect in a new list, and the
        // old builder stays unchanged.
        LinkedList launchSteps = builder.mSteps;
        List newLaunchSteps = new ArrayList();

        Iterator iterator = launchSteps.iterator();
        while (iterator.hasNext()) {
            LaunchStrategies$PreferMyPackageLaunchStep preferMyPackageLaunchStep;
            LaunchStrategy$Step step = (LaunchStrategy$Step) iterator.next();
            // A prefer-my-package step groups nested intent steps; each nested step is wrapped and
            // a new group is built around them, keeping their order. Every nested step must be a
            // BaseIntentHandlerStep, or the cast throws ClassCastException.
            if (step instanceof LaunchStrategies$PreferMyPackageLaunchStep) {
                preferMyPackageLaunchStep = (LaunchStrategies$PreferMyPackageLaunchStep) step;
                ArrayList preferMyPackagePolicyLaunchSteps = new ArrayList();

                Iterator it = preferMyPackageLaunchStep.mSteps.iterator();

                while (it.hasNext()) {
                    LaunchStrategies$BaseIntentHandlerStep nextStep = (LaunchStrategies$BaseIntentHandlerStep) it.next();
                    preferMyPackagePolicyLaunchSteps.add(new LaunchStrategies$IntentHandlerStep(nextStep, widgetType));
                }
                newLaunchSteps.add(new LaunchStrategies$PreferMyPackageLaunchStep(preferMyPackagePolicyLaunchSteps));

            } else if (step instanceof LaunchStrategies$BaseIntentHandlerStep) {
                // A plain intent step is wrapped on its own with the widget type.
                LaunchStrategies$BaseIntentHandlerStep intentHandlerStep = (LaunchStrategies$BaseIntentHandlerStep) step;
                step = new LaunchStrategies$IntentHandlerStep(intentHandlerStep, widgetType);
                newLaunchSteps.add(step);
            } else {
                // Steps of any other kind pass through unchanged and keep their position.
                newLaunchSteps.add(step);
            }
        }

        // The new builder receives the old builder's listener, so launches still reach the
        // same listener.
        LaunchStrategyBuilder clone = new LaunchStrategyBuilder(builder.mListener);
        // Appending in iteration order keeps the original sequence. For example, intent steps A,
        // B, C and another step D arranged as [A, group(B, C), D] become [wrap(A), group(wrap(B),
        // wrap(C)), D].
        LinkedList NewLLsteps = clone.mSteps;
        NewLLsteps.addAll(newLaunchSteps);
        // The builder is itself the strategy that is returned, so launching it runs the copied
        // steps with the original listener.
        LaunchStrategy nwStrategy = clone;

        return nwStrategy;
    }

    @Override
    public final boolean handle(@NonNull LaunchActivity context,
                                @NonNull Uri uri,
                                @Nullable Bundle extra) {
        List<String> pathSegments = uri.getPathSegments();
        // A link with no path is reported as not handled.
        if (pathSegments == null || pathSegments.isEmpty()) {
            return false;
        }
        // The first segment selects the action, for example "voiceUi" in a path /voiceUi.
        String s = pathSegments.get(0);

        Integer widgetId = Uris.getIntParam(uri);
        AppEntryPoint entryPoint = getWidgetEntryPoint(context, widgetId);
        // Set before any helper runs, so the clid manager's current entry point is this widget's
        // even for branches that never ask for a clid.
        mClidManager.mAppEntryPoint = entryPoint;

        Class widgetProvider = null;
        if (widgetId != null) {
            widgetProvider = WidgetUtils.getWidgetInfoProvider(context, widgetId).getAppWidgetProviderClass();
        }

        // The type starts as 4x2 and changes only on an exact class-name match. The search-line
        // provider gives 4x1 and the weather provider gives weather. A link with no id, or any
        // other provider, keeps 4x2.
        String widgetType = "widget_4x2";
        if (widgetProvider != null) {
            switch (widgetProvider.getName()) {
                case "ru.yandex.searchlib.widget.ext.WidgetExtSearchLine":
                    widgetType = "widget_4x1";
                    break;
                case "ru.yandex.searchlib.widget.ext.WidgetExtWeather":
                    widgetType = "widget_weather";
                    break;
            }
        }

        // A caller's bundle is reused and changed in place. Only the search branch receives it;
        // the other branches build their own extras through getExtrasWithInitiator.
        Bundle extras = extra != null ? extra : new Bundle();
        extras.putString("searchlib_widget_type", widgetType);

        switch (s) {
            case "searchUi":
                return handleSearchSuggestClick(context, uri, widgetType, extras);
            case "voiceUi":
                return launchVoiceSearch(context, uri, widgetType);
            case "imageSearchUi":
                return launchImageSearch(context, uri, widgetType);
            case "settings":
                return openSettings(context, uri);
            case "homepage":
                return handleHomepageClick(context, uri, widgetType);
            case "informer":
                // A bare /informer path with no informer id counts as handled with no action
                // taken.
                if (pathSegments.size() <= 1) {
                    // no informer in uri
                    return true;
                }
                // Only the segments after "informer" are passed, so the informer id sits at index
                // 0 for the helper.
                return handleInformerClick(context, pathSegments.subList(1, pathSegments.size()), uri, widgetType);
        }
        uri.toString();
        // Any unrecognized first segment leaves the link unhandled.
        return false;
    }


    private boolean launchVoiceSearch(@NonNull LaunchActivity context,
                                      @NonNull Uri uri, String widgetType) {

        // The click is reported under the voice key before anything is launched.
        reportWidgetClicked(context, uri, "voice");

        Integer widgetId = Uris.getIntParam(uri);
        AppEntryPoint createWidgetEntryPoint = getWidgetEntryPoint(context, widgetId);

        // If the clid lookup is interrupted, the clid stays null and the search UI is still
        // launched without one.
        String str = null;
        try {
            str = mClidManager.getClidForEntryPoint(createWidgetEntryPoint, 2);
        } catch (InterruptedException e) {
            // launch without clid
        }

        LinkedList launchSteps = new LinkedList();

        // The single step gets the widget entry point, the clid, the mode value 1 and extras
        // marking a widget start with the widget type.
        launchSteps.add(new LaunchStrategies$LaunchSearchUiStep(mSearchUi,
                createWidgetEntryPoint,
                str,
                1,
                "widget",
                getExtrasWithInitiator(widgetType)));
        // The loop calls launch on each step until one returns non-null; with this one-step list
        // it runs exactly once.
        Iterator iterator = launchSteps.iterator();

        // stop at the first step that launched something
        while (iterator.hasNext() && ((LaunchStrategy$Step) iterator.next()).launch(context) == null);

        return false;
    }


    private boolean launchImageSearch(@NonNull LaunchActivity context,
                                      @NonNull Uri uri, String widgetType) {

        // Same flow as voice search, but the click is reported as camera and the search UI step
        // gets the value 2 instead of 1.
        reportWidgetClicked(context, uri, "camera");

        Integer widgetId = Uris.getIntParam(uri);
        AppEntryPoint createWidgetEntryPoint = getWidgetEntryPoint(context, widgetId);

        String str = null;
        try {
            // An interrupted lookup leaves the clid null, and the launch still goes ahead.
            str = mClidManager.getClidForEntryPoint(createWidgetEntryPoint, 2);
        } catch (InterruptedException e) {
            // launch without clid
        }

        LinkedList launchSteps = new LinkedList();

        launchSteps.add(new LaunchStrategies$LaunchSearchUiStep(mSearchUi,
                createWidgetEntryPoint,
                str,
                2,
                "widget",
                getExtrasWithInitiator(widgetType)));
        Iterator iterator = launchSteps.iterator();

        while (iterator.hasNext() && ((LaunchStrategy$Step) iterator.next()).launch(context) == null);

        return false;
    }


    private boolean openSettings(@NonNull LaunchActivity context, @NonNull Uri uri) {
        Integer widgetId = Uris.getIntParam(uri);
        // Without a widget id there is no widget to configure, so nothing opens but the link still
        // counts as handled.
        if (widgetId == null) {
            return true;
        }

        // The id is sent as a primitive int under the "appWidgetId" extra, unboxed with intValue.
        context.startActivity(new Intent(context, WidgetConfigurationActivity.class)
                .putExtra("appWidgetId", widgetId.intValue())
                .addFlags(268435456));
        return true;
    }


    private boolean handleHomepageClick(@NonNull LaunchActivity context, @NonNull Uri uri, String widgetType) {
        // The click is reported under the logo key.
        reportWidgetClicked(context, uri, "logo");

        Integer widgetId = Uris.getIntParam(uri);
        AppEntryPoint createWidgetEntryPoint = getWidgetEntryPoint(context, widgetId);

        try {
            mClidManager.getClidForEntryPoint(createWidgetEntryPoint, 2);
        } catch (InterruptedException e) {
            // ignored
        }

        // The homepage gets freshly built extras; the bundle that handle filled is not used here.
        Bundle extras = getExtrasWithInitiator(widgetType);
        mSearchUi.openHomepage(context, createWidgetEntryPoint, extras);

        return true;
    }

    private boolean handleSearchSuggestClick(@NonNull LaunchActivity context,
                                             @NonNull Uri uri,
                                             String widgetType,
                                             Bundle extras) {
        // App search can be on only at API level 29 or lower. From API 30 it is false whatever the
        // stored preference says, and the preference defaults to true when unset.
        boolean searchForApps = Build.VERSION.SDK_INT <= 29 && Cache$Companion.get(context)
                .getBoolean("search_for_apps", true);
        // The history preference also defaults to true when it was never stored.
        boolean saveSearchHistory = Cache$Companion.get(context)
                .getBoolean("save_search_history", true);

        SearchSettings searchSettings = new SearchSettings(saveSearchHistory, searchForApps);
        // The settings travel in the same bundle that handle already tagged with the widget type.
        extras.putParcelable("search_settings", searchSettings);
        // Optional; when present it only adds an extra parameter to the click report below.
        String searchText = uri.getQueryParameter("trend_query");

        Integer widgetId = Uris.getIntParam(uri);
        if (widgetId != null) {

            ParamsBuilder trendBuilder = null;
            if (searchText != null) {
                trendBuilder = new ParamsBuilder(1);
                // For trend_query=weather, the string "trend_weather" is passed together with
                // "text".
                trendBuilder.addParam("trend_" + searchText, "text");
            }

            // Reported as input. trendBuilder stays null when the link has no trend query.
            mWidgetStat.reportWidgetClicked(context, "input", widgetId, trendBuilder);
        }

        // The same URI is read again, so this id equals the one used for reporting.
        Integer widgetId2 = Uris.getIntParam(uri);
        AppEntryPoint createWidgetEntryPoint = getWidgetEntryPoint(context, widgetId2);

        String clid = null;
        try {
            clid = mClidManager.getClidForEntryPoint(createWidgetEntryPoint, 2);
        } catch (InterruptedException ie) {
            // launch without clid
        }

        LinkedList launchSteps = new LinkedList();

        // The step receives the whole URI, the clid, which may be null, and the extras holding the
        // search settings and widget type.
        launchSteps.add(new LaunchStrategies$LaunchQuerySearchUiStep(uri,
                mSearchUi,
                createWidgetEntryPoint,
                clid,
                false,
                "widget", "android-searchlib-widget", "trend-suggest", extras));

        Iterator iterator = launchSteps.iterator();

        while (iterator.hasNext() && ((LaunchStrategy$Step) iterator.next()).launch(context) == null);

        return false;
    }


    private boolean handleInformerClick(final @NonNull LaunchActivity context,
                                        @NonNull List pathSegments, @NonNull final Uri uri,
                                        @NonNull final String widgetType) {

        // The informer id picks the branch; the switch throws NullPointerException if it is null.
        String id2 = (String) pathSegments.get(0);

        switch (id2) {
            case "traffic":
                // Traffic clicks are reported twice, as an informer click and as a widget click.
                // The listener wraps mWidgetStat, so launches made by the strategy reach the
                // widget statistics.
                mInformerClickStat.reportInformerClicked("widget", "traffic");
                reportWidgetClicked(context, uri, "traffic");
                WidgetDeepLinkHandler$ApplicationLaunchListener applicationLaunchListener =
                        new WidgetDeepLinkHandler$ApplicationLaunchListener(mWidgetStat);
                LaunchStrategyBuilder strategyBuilder = new LaunchStrategyBuilder(applicationLaunchListener);
                String queryParameter = uri.getQueryParameter("trafficUrl");

                // The shared informer strategy builder fills strategyBuilder with traffic steps.
                // Its entry point uses this handler's provider class with id 0, not the clicked
                // widget's id.
                LocalTime$1 trafficStrategyBuilder = SearchLibCommon.impl().mMainInformersLaunchStrategyBuilder;
                AppEntryPoint trafficEntryPoint = AppEntryPoint.widget(mWidgetInfoProvider.getAppWidgetProviderClass()
                        .getCanonicalName(), 0);
                ClidManager trafficClidManager = SearchLibCommon.impl().mClidManager;
                try {
                    // The clid fetched here is not passed to the traffic strategy; the call only
                    // runs the lookup for that entry point.
                    trafficClidManager.getClidForEntryPoint(AppEntryPoint.widget(mWidgetInfoProvider
                            .getAppWidgetProviderClass().getCanonicalName(), 0), 2);
                } catch (InterruptedException e) {
                    // ignored
                }
                trafficStrategyBuilder.buildTrafficInformerLaunchStrategy(context, strategyBuilder,
                        queryParameter, trafficEntryPoint);
                // The steps are wrapped with the widget type, and the rebuilt builder, which keeps
                // the listener, performs the launch.
                wrapStepsWithWidgetType(strategyBuilder, widgetType).launch(context);

                return true;

            case "battery":
                mInformerClickStat.reportInformerClicked("widget", "battery");
                reportWidgetClicked(context, uri, "battery");

                // The system power usage screen is tried first, then a vendor-specific battery
                // step as the fallback.
                Intent intent1 = new Intent("android.intent.action.POWER_USAGE_SUMMARY").addFlags(32768);

                LinkedList new_ll = new LinkedList();

                new_ll.add(new LaunchStrategies$IntentHandlerStep(0, intent1));
                Intent localIntent1 = new Intent();

                VendorBatteryLaunchStep vendorBatteryLaunchStep =
                        new VendorBatteryLaunchStep(0, localIntent1);
                new_ll.add(vendorBatteryLaunchStep);

                Iterator localIterator = new_ll.iterator();
                // Stops at the first step whose launch returns non-null and reports that string as
                // the launched application.
                while (localIterator.hasNext()) {
                    Object localObject1 = localIterator.next();
                    localObject1 = ((LaunchStrategy$Step) localObject1).launch(context);
                    if (localObject1 != null) {
                        mWidgetStat.reportApplicationLaunch("widget", (String) localObject1);
                        return true;
                    }
                }

                // Even when neither step launches anything, the click counts as handled.
                return true;

            case "time":
                mInformerClickStat.reportInformerClicked("widget", "clock");
                reportWidgetClicked(context, uri, "clock");
                Intent intent2 = new Intent("android.intent.action.SHOW_ALARMS");

                LinkedList new_ll1 = new LinkedList();
                Intent localIntent2 = intent2.addFlags(32768);
                // A single step opens the alarms screen; a non-null launch result is reported the
                // same way as for battery.
                TimeLaunchStep timeLaunchStep = new TimeLaunchStep(0, localIntent2);
                new_ll1.add(timeLaunchStep);

                Iterator localIterator1 = new_ll1.iterator();
                while (localIterator1.hasNext()) {
                    Object localObject = localIterator1.next();
                    localObject = ((LaunchStrategy$Step) localObject).launch(context);
                    if (localObject != null) {
                        mWidgetStat.reportApplicationLaunch("widget", (String) localObject);
                        return true;
                    }
                }

                return true;

            case "news":
                mInformerClickStat.reportInformerClicked("widget", "news");
                reportWidgetClicked(context, uri, "news");
                WidgetDeepLinkHandler$ApplicationLaunchListener launchListener2 =
                        new WidgetDeepLinkHandler$ApplicationLaunchListener(mWidgetStat);
                LaunchStrategyBuilder strategyBuilder1 = new LaunchStrategyBuilder(launchListener2);

                // The news strategy comes from the widget info provider, not the shared informer
                // builder, using the newsUrl query parameter.
                mWidgetInfoProvider.buildNewsInformerLaunchStrategy(context,
                                strategyBuilder1, uri.getQueryParameter("newsUrl"));
                // The news steps get the same widget-type wrapping as the other informers.
                wrapStepsWithWidgetType(strategyBuilder1, widgetType).launch(context);
                return true;

            case "weather":
            case "wFact":
            case "wInterval":
            case "wHourly":
                // All four weather ids share one path, and the id itself is the report key, so a
                // wHourly click is reported as "wHourly".
                String informerName = id2;
                mInformerClickStat.reportInformerClicked("widget", informerName);
                reportWidgetClicked(context, uri, informerName);
                WidgetDeepLinkHandler$ApplicationLaunchListener applicationLaunchListener1 =
                        new WidgetDeepLinkHandler$ApplicationLaunchListener(mWidgetStat);
                LaunchStrategyBuilder dispatchers = new LaunchStrategyBuilder(
                        applicationLaunchListener1);

                String file = uri.getQueryParameter("weatherUrl");
                String regionId = uri.getQueryParameter("regionId");
                Integer widgetId = Uris.getIntParam(uri);

                WeatherUrlDecorator weatherUrlDecorator;

                Class wProviderClass = null;

                if (widgetId != null) {
                    WidgetInfoProvider infoProvider =
                            WidgetUtils.getWidgetInfoProvider(context, widgetId);
                    wProviderClass = infoProvider.getAppWidgetProviderClass();
                }

                // The decorator tag depends on the provider's simple name. The weather widget gets
                // sl_widget_weather; every other provider, and a link without an id, gets
                // sl_widget_main.
                if (wProviderClass != null && "WidgetExtWeather".
                        equals(wProviderClass.getSimpleName())) {

                    weatherUrlDecorator = new WeatherUrlDecorator(context, "sl_widget_weather");

                } else {
                    weatherUrlDecorator = new WeatherUrlDecorator(context, "sl_widget_main");
                }
                // The weatherUrl parameter is passed together with the default weather URL string
                // resource to build the web URI.
                Uri webUri = IoUtils.getWebUri(file, ((Context) weatherUrlDecorator.mContext)
                        .getString(R.string.searchlib_informer_weather_default_url));

                Uri originalUri = webUri;
                // The decorated URI is passed on as a string, not as a Uri.
                String url = weatherUrlDecorator.decorate(originalUri).toString();

                LocalTime$1 weatherStrategyBuilder = SearchLibCommon.impl().mMainInformersLaunchStrategyBuilder;
                AppEntryPoint weatherEntryPoint = AppEntryPoint.widget(mWidgetInfoProvider.getAppWidgetProviderClass()
                        .getCanonicalName(), 0);
                ClidManager weatherClidManager = SearchLibCommon.impl().mClidManager;
                String weatherClid = null;
                try {
                    // The clid may stay null if the lookup is interrupted; the weather strategy
                    // accepts it either way.
                    weatherClid = weatherClidManager.getClidForEntryPoint(AppEntryPoint
                            .widget(mWidgetInfoProvider.getAppWidgetProviderClass()
                                    .getCanonicalName(), 0), 2);
                } catch (InterruptedException e) {
                    // launch without clid
                }

                weatherStrategyBuilder.buildWeatherInformerLaunchStrategy(
                        context,
                        dispatchers,
                        url,
                        regionId,
                        weatherEntryPoint,
                        weatherClid);

                // The weather steps are wrapped with the widget type and launched through the
                // rebuilt builder.
                wrapStepsWithWidgetType(dispatchers, widgetType).launch(context);


                return true;

            case "rates_usd":
            case "rates_eur":

                // Any id other than rates_usd becomes rates_eur; since only the two case labels
                // reach this point, ratesId always equals id2.
                String ratesId = "rates_usd";
                if (!ratesId.equals(id2)) {
                    ratesId = "rates_eur";
                }

                // Unlike the other informers, the widget click is reported before the informer
                // click.
                reportWidgetClicked(context, uri, ratesId);
                mInformerClickStat.reportInformerClicked("widget", ratesId);

                WidgetDeepLinkHandler$ApplicationLaunchListener applicationLaunchListener3 =
                        new WidgetDeepLinkHandler$ApplicationLaunchListener(mWidgetStat);
                LaunchStrategyBuilder strategyBuilder3 =
                        new LaunchStrategyBuilder(applicationLaunchListener3);
                String queryParameter3 = uri.getQueryParameter("ratesUrl");

                LocalTime$1 ratesStrategyBuilder = SearchLibCommon.impl().mMainInformersLaunchStrategyBuilder;
                AppEntryPoint ratesEntryPoint = AppEntryPoint.widget(mWidgetInfoProvider.getAppWidgetProviderClass().
                        getCanonicalName(), 0);
                ClidManager ratesClidManager = SearchLibCommon.impl().mClidManager;
                String ratesClid = null;
                try {
                    ratesClid = ratesClidManager.getClidForEntryPoint(AppEntryPoint.widget(mWidgetInfoProvider.
                            getAppWidgetProviderClass().getCanonicalName(), 0), 2);
                } catch (InterruptedException e) {
                    // launch without clid
                }

                // The raw informer id is passed, so the builder can tell the two currencies apart.
                ratesStrategyBuilder.buildRatesInformerLaunchStrategy(context, strategyBuilder3,
                        id2,
                        queryParameter3,
                        ratesEntryPoint,
                        ratesClid);

                // The rates steps are wrapped with the widget type and launched.
                wrapStepsWithWidgetType(strategyBuilder3, widgetType).launch(context);

                return true;

            default:
                // Unknown informer ids with no entry in the map are treated as handled; ids that
                // have an entry return false after the call below.
                if (mInformerDeepLinkHandlers.get(id2) == null) {
                    return true;
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return false;
        }
    }


}
