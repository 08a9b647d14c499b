package ru.rustore.sdk.appupdate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.UserManager;
import android.text.TextUtils;

import com.google.common.util.concurrent.FutureCallback;
import com.vk.push.core.filedatastore.JsonDeserializer;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import org.chromium.base.Log;
import org.chromium.content.browser.AttributionOsLevelManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import ru.rustore.sdk.pushclient.token.PushToken2;
import ru.rustore.sdk.pushclient.app.DelegateHolder.SdkModeData;
import ru.rustore.sdk.pushclient.config.MasterHostConfigStore.ExternalMasterHostAnalyticsConfig;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.AppEntryPointWrapper;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.mt.voice_recognizer.ComponentNameProvider;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.StatEventReporter;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;
import ru.yandex.searchlib.deeplinking.IdsUrlDecorator;
import ru.yandex.searchlib.deeplinking.LaunchStrategies$BaseIntentHandlerStep;
import ru.yandex.searchlib.deeplinking.LaunchStrategies$IntentHandlerStep;
import ru.yandex.searchlib.deeplinking.LaunchStrategies$OpenSearchappUriLaunchStep;
import ru.yandex.searchlib.deeplinking.LaunchStrategies$PreferMyPackageLaunchStep;
import ru.yandex.searchlib.deeplinking.LaunchStrategy$Step;
import ru.yandex.searchlib.deeplinking.UrlDecorator;
import ru.yandex.searchlib.informers.BaseInformerDataFetcher;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TrafficInformerData;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.WidgetConfig;
import ru.yandex.searchplugin.widgets.WidgetConfig$Retriever;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;
import ru.yandex.video.ab.interactor.strategy.MostRecent;


public class SearchLibBridge implements FutureCallback, TemporalQuery, JsonDeserializer, ComponentNameProvider, ComponentInstaller, BaseInformerDataFetcher.InformerDataFactory, StatEventReporter, SearchUi, WidgetConfig$Retriever {
    public static SearchLibBridge sFactory;
    public static SearchLibBridge sInstance;
    public static SearchLibBridge sSecondInstance;
    /**
     * Selects the behavior of the switch-based methods: 11 makes fromJson build a push token, 8
     * makes queryFrom return a zone, and any other value takes each switch's default branch.
     */
    public final int classId;

    public SearchLibBridge(int classId) {
        super();
        this.classId = classId;
    }

    /**
     * Returns either the parsed config or a Kotlin Result failure object, so callers must check
     * the type of the result. Any JSON error, such as a missing key or a wrong type, is caught and
     * wrapped rather than thrown. For example,
     * {"is_enabled":true,"is_force":false,"package_names":["a","b"]} gives a config with true,
     * false and the list [a, b], in array order.
     */
    public static Object parseConfig(String json) {
        try {
            JSONObject config = new JSONObject(json);
            boolean isEnabled = config.getBoolean("is_enabled");
            boolean isForce = config.getBoolean("is_force");
            JSONArray packageNames = config.getJSONArray("package_names");
            List builder = CollectionsKt.createListBuilder();
            int length = packageNames.length();
            int index = 0;
            while(index < length) {
                builder.add(packageNames.getString(index));
                ++index;
            }

            return new ExternalMasterHostAnalyticsConfig(isEnabled, isForce, CollectionsKt.build(builder));
        }
        catch(Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    /**
     * Every element must be a Number; any other element throws ClassCastException. For example,
     * [2, 4, 9] sums to 15.0 over a count of 3, giving 5.0.
     */
    public static final float getAverageValue(Iterable values) {
        int count = 0;
        float sum = 0.0F;
        for(Number number : (Iterable<Number>) values) {
            sum += number.floatValue();
            count++;
        }

        // An empty iterable returns 0 instead of dividing 0 by 0, which would give NaN.
        if(count == 0) {
            return 0.0F;
        }

        return sum / count;
    }

    /**
     * When the extras carry a searchlib_widget_type, the deep-link step is wrapped in an
     * IntentHandlerStep with that type. Null extras or a missing key return the plain step.
     */
    public static LaunchStrategies$BaseIntentHandlerStep createLaunchStep(Uri uri, AppEntryPoint entryPoint, Bundle extras) {
        String widgetType = extras != null ? extras.getString("searchlib_widget_type") : null;
        LaunchStrategies$OpenSearchappUriLaunchStep step = new LaunchStrategies$OpenSearchappUriLaunchStep(uri, entryPoint, null);
        if(widgetType != null) {
            return new LaunchStrategies$IntentHandlerStep(step, widgetType);
        }

        return step;
    }

    /**
     * Created on first call with classId 3, which is neither 8 nor 11, so this instance's fromJson
     * builds SdkModeData and its queryFrom builds a LocalDate.
     */
    public static SearchLibBridge getInstance() {
        if(SearchLibBridge.sInstance == null) {
            SearchLibBridge.sInstance = new SearchLibBridge(3);
        }

        return SearchLibBridge.sInstance;
    }

    /**
     * Same lazy creation as getInstance but with classId 4, which also takes the default branches.
     */
    public static SearchLibBridge getSecondInstance() {
        if(SearchLibBridge.sSecondInstance == null) {
            SearchLibBridge.sSecondInstance = new SearchLibBridge(4);
        }

        return SearchLibBridge.sSecondInstance;
    }

    public static boolean hasPermission(String permission) {
        Context context = Log.sApplicationContext;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        // Starting at -1, which is PackageManager.PERMISSION_DENIED, makes a RuntimeException from
        // checkPermission count as denied.
        int result = -1;
        try {
            result = context.checkPermission(permission, pid, uid);
        }
        catch(RuntimeException ignored) {
        }

        // 0 is PackageManager.PERMISSION_GRANTED.
        return result == 0;
    }

    // Cut: invokeFido2MakeCredential was a dead copy of the browser engine's FIDO2 call helper (no
    // file calls it).

    public static boolean isSystemLocationSettingEnabled() {
        Context context = Log.sApplicationContext;
        // "user" is the UserManager service and "no_share_location" is the DISALLOW_SHARE_LOCATION
        // restriction; when it is set, location counts as off whatever the system switch says.
        if(!((UserManager)context.getSystemService("user")).hasUserRestriction("no_share_location")) {
            LocationManager locationManager = (LocationManager)context.getSystemService("location");
            // A missing location service is treated as disabled rather than failing.
            if(locationManager != null && locationManager.isLocationEnabled()) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public InformerData createInformerData(AliceIconPreferences preferences) {
        // Missing preference keys give -1 for the traffic value and null for the color,
        // description and URL strings, so the informer data can be built before anything has been
        // stored.
        RegionImpl region = BaseInformerDataFetcher.getRegion(preferences);
        SharedPreferences sharedPreferences = preferences.mPreferences;
        return new TrafficInformerData(sharedPreferences.getInt("yandex_bar_traffic_value", -1), sharedPreferences.getString("yandex_bar_traffic_color", null), sharedPreferences.getString("yandex_bar_traffic_description", null), sharedPreferences.getString("yandex_bar_traffic_url", null), region, 1);
    }

    @Override  // com.vk.push.core.filedatastore.JsonDeserializer
    public Object fromJson(JSONObject json) throws JSONException {
        // classId 11 needs a "push_token" string and throws JSONException without it; every other
        // id uses optBoolean, so a missing "test_mode_enabled" gives false.
        switch(this.classId) {
            case 11: {
                return new PushToken2(json.getString("push_token"));
            }
            default: {
                return new SdkModeData(json.optBoolean("test_mode_enabled"));
            }
        }
    }

    public String getBarStyle() {
        return "squared";
    }

    @Override  // ru.yandex.searchplugin.widgets.WidgetConfig$Retriever
    public String getWidgetName() {
        return "1x1";
    }

    @Override  // ru.yandex.searchlib.ComponentInstaller
    public void install(int component) {
    }

    public boolean latestSearchAppBarEnabledWhenEarliestBarIsHidden() {
        return false;
    }

    @Override  // com.google.common.util.concurrent.FutureCallback
    public void onFailure(Throwable error) {
        // A failed future reports state 0 together with the error converted to an operation
        // result.
        AttributionOsLevelManager.onMeasurementStateReturned(0, AttributionOsLevelManager._$$Nest$smconvertToOperationResult(error));
    }

    @Override  // com.google.common.util.concurrent.FutureCallback
    public void onSuccess(Object state) {
        // The future's value must be an Integer; it is passed on as the measurement state with
        // result 0.
        AttributionOsLevelManager.onMeasurementStateReturned(((Integer)state), 0);
    }

    public void openHomepage(LaunchActivity activity, AppEntryPoint entryPoint, Bundle extras) {
        Uri uri = IoUtils.wrapSearchappDeepLink(Uri.parse("morda://"));
        // The loop tries steps in order and stops at the first whose launch returns non-null; if
        // every step returns null it returns without launching. With the single step added here
        // there is exactly one attempt.
        LinkedList steps = new LinkedList();
        steps.add(new LaunchStrategies$PreferMyPackageLaunchStep(SearchLibBridge.createLaunchStep(uri, entryPoint, extras)));
        Iterator iterator = steps.iterator();
        do {
            do {
                if(!iterator.hasNext()) {
                    return;
                }
            }
            while(((LaunchStrategy$Step)iterator.next()).launch(activity) == null);

            return;
        }
        while(true);
    }

    @Override  // ru.yandex.searchlib.search.SearchUi
    public void openImageSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras) {
        // These keys tell the target activity to reset to reset type 9 and request image search;
        // the bundle travels inside the intent as EXTRA_MORDA_DATA_BUNDLE.
        Bundle mordaData = new Bundle();
        mordaData.putString("ARG_SOURCE_SCOPE", "WIDGET");
        mordaData.putBoolean("ARG_RESET_MORDA", true);
        mordaData.putInt("ARG_RESET_MORDA_TYPE", 9);
        mordaData.putBoolean("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH", true);
        if(mordaData.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
            mordaData.getString("ARG_SOURCE_SCOPE");
        }

        // An explicit component, so the intent always goes to this app's browser main activity.
        Intent intent = new Intent(context, YandexBrowserMainActivity.class);
        intent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent");
        intent.setAction("ru.yandex.searchplugin.ACTION_MORDA");
        intent.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
        intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaData);
        intent.putExtra("EXTRA_FROM_SEARCHLIB", true);
        // The entry point and the caller's search-lib extras are copied into the intent so the
        // receiving activity can tell where the launch came from.
        AppEntryPointWrapper.wrap(entryPoint).saveToIntent(intent);
        Uris.saveSearchLibExtras(intent, extras);
        Device.safeStartActivity(context, intent, true);
    }

    public void openTextSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras) {
        boolean proceedToSearch;
        String query;
        String queryType;
        // With extras present a missing proceed_to_search defaults to true, but with no extras at
        // all it is false, so a null bundle always takes the trend branch.
        if(extras != null) {
            query = extras.getString("query");
            queryType = extras.getString("query_type");
            proceedToSearch = extras.getBoolean("proceed_to_search", true);
        }
        else {
            proceedToSearch = false;
            query = null;
            queryType = null;
        }

        BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        IdsWithUserInfoWrapper idsProvider = SearchLibCommon.impl().mIdsProvider;
        UrlDecorator decorator;
        // A non-empty query gets a combined decorator, with ids from the extras applied first, if
        // there are any, and ids from the provider after; an empty query uses only the provider
        // ids.
        if(!TextUtils.isEmpty(query)) {
            List decorators = null;
            if(extras != null) {
                IdsUrlDecorator extrasDecorator = new IdsUrlDecorator(extras);
                ArrayList extrasDecorators = new ArrayList();
                extrasDecorators.add(extrasDecorator);
                decorators = extrasDecorators;
            }

            IdsUrlDecorator idsDecorator = new IdsUrlDecorator(idsProvider);
            if(decorators == null) {
                decorators = new ArrayList();
            }

            decorators.add(idsDecorator);
            decorator = new CombinedUrlDecorator(decorators);
        }
        else {
            decorator = new IdsUrlDecorator(idsProvider);
        }

        Uri viewportUri = Uri.parse("viewport://");
        Uri uri;
        if(proceedToSearch) {
            // A null query becomes an empty text parameter instead of failing in
            // appendQueryParameter.
            if(query == null) {
                query = "";
            }

            Uri searchUri = viewportUri.buildUpon().appendQueryParameter("text", query).build();
            Uri decoratedUri = decorator.decorate(searchUri);
            // A decorator that returns null leaves the undecorated URI in use.
            if(decoratedUri != null) {
                searchUri = decoratedUri;
            }

            uri = IoUtils.wrapSearchappDeepLink(searchUri);
        }
        else {
            Uri.Builder builder = viewportUri.buildUpon().appendQueryParameter("text", "");
            if(!TextUtils.isEmpty(query)) {
                builder.appendQueryParameter("trend", query);
            }

            if(!TextUtils.isEmpty(queryType)) {
                builder.appendQueryParameter("trend_type", queryType);
            }

            Uri trendUri = builder.build();
            Uri decoratedUri = decorator.decorate(trendUri);
            if(decoratedUri == null) {
                decoratedUri = trendUri;
            }

            uri = IoUtils.wrapSearchappDeepLink(decoratedUri);
        }

        // Same first-success step loop as openHomepage, launched from the given context.
        LinkedList steps = new LinkedList();
        steps.add(new LaunchStrategies$PreferMyPackageLaunchStep(SearchLibBridge.createLaunchStep(uri, entryPoint, extras)));
        Iterator iterator = steps.iterator();
        do {
            do {
                if(!iterator.hasNext()) {
                    return;
                }
            }
            while(((LaunchStrategy$Step)iterator.next()).launch(context) == null);

            return;
        }
        while(true);
    }

    @Override  // ru.yandex.searchlib.search.SearchUi
    public void openVoiceSearchUi(Context context, AppEntryPoint entryPoint, Bundle extras) {
        Bundle mordaData = new Bundle();
        mordaData.putString("ARG_SOURCE_SCOPE", "WIDGET");
        BackgroundLoggerWrapper loggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        // Engine type 1 requests the assistant with reset type 3; any other type requests plain
        // voice search with reset type 8.
        if(SearchLibCommon.impl().mVoiceEngine.getVoiceEngineType() == 1) {
            mordaData.putBoolean("ARG_REQUEST_ALICE", true);
            mordaData.putBoolean("ARG_RESET_MORDA", true);
            mordaData.putInt("ARG_RESET_MORDA_TYPE", 3);
        }
        else {
            mordaData.putBoolean("ARG_REQUEST_VOICE_SEARCH", true);
            mordaData.putBoolean("ARG_RESET_MORDA", true);
            mordaData.putInt("ARG_RESET_MORDA_TYPE", 8);
        }

        if(mordaData.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
            mordaData.getString("ARG_SOURCE_SCOPE");
        }

        Intent intent = new Intent(context, YandexBrowserMainActivity.class);
        intent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent");
        intent.setAction("ru.yandex.searchplugin.ACTION_MORDA");
        intent.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
        intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaData);
        // The engine type is read again here, and only type 1 adds the
        // EXTRA_REQUEST_VOICE_SEARCH_FROM extra.
        if(SearchLibCommon.impl().mVoiceEngine.getVoiceEngineType() == 1) {
            intent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 0);
        }

        intent.putExtra("EXTRA_FROM_SEARCHLIB", true);
        AppEntryPointWrapper.wrap(entryPoint).saveToIntent(intent);
        Uris.saveSearchLibExtras(intent, extras);
        Device.safeStartActivity(context, intent, true);
    }

    // Prefers the Google recognition service, otherwise falls back to the first one found.
    @Override
    public ComponentName provideComponentName(Context context) {
        // Lists every installed service that handles the speech RecognitionService action; an
        // empty result returns null.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent("android.speech.RecognitionService"), 0);
        if(services.isEmpty()) {
            return null;
        }

        for(ResolveInfo info : services) {
            ServiceInfo serviceInfo = info.serviceInfo;
            // The check asks whether the fixed string contains the service's package name, so the
            // exact package matches, as would any package name that is a substring of it.
            if(StringsKt.contains("com.google.android.googlequicksearchbox", serviceInfo.packageName, false)) {
                return new ComponentName(serviceInfo.packageName, serviceInfo.name);
            }
        }

        // With no match, the first service in query order is used.
        ServiceInfo firstService = services.get(0).serviceInfo;
        return new ComponentName(firstService.packageName, firstService.name);
    }

    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        switch(this.classId) {
            case 8: {
                // The zone query can give a region ZoneId, a ZoneOffset or null. Offsets are
                // turned into null, so only region-based zones are returned, and a null stays
                // null.
                Object zone = temporal.query(TemporalQueries.zoneId());
                return zone instanceof ZoneOffset ? null : ((ZoneId)zone);
            }
            default: {
                ChronoField field = ChronoField.EPOCH_DAY;
                // Accessors without an epoch-day field, such as a bare time, yield null rather
                // than throwing.
                return temporal.isSupported(field) ? LocalDate.ofEpochDay(temporal.getLong(field)) : null;
            }
        }
    }

    /**
     * Errors passed to this reporter are dropped.
     */
    @Override  // ru.yandex.searchlib.StatEventReporter
    public void reportError(String event, Throwable error) {
    }

    /**
     * Events and their parameters passed to this reporter are dropped.
     */
    @Override  // ru.yandex.searchlib.StatEventReporter
    public void reportEvent(String event, LinkedHashMap params) {
    }

    /**
     * Every argument is ignored and a fixed config for the voice search layout is returned, with
     * the same "1x1" name that getWidgetName gives.
     */
    public WidgetConfig retrieveConfig(UserPreferencesManagerImpl preferencesManager, WidgetOwnersController ownersController, int widgetId, Optional optional) {
        return new WidgetConfig(R.layout.widget_voice_search, "1x1", new MostRecent(), null, R.id.widget_voice_search_container, null, R.id.widget_voice_search_fake_click, null, null, "2359386");
    }
}
