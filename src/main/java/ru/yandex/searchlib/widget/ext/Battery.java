/*
 * Static helper over the "widget_prefs" SharedPreferences that holds the per-widget settings:
 * enabled elements per line, lines count, transparency, search-line flags and provider flags. The
 * accessors here go through get, which first migrates older stored layouts to version 6, and they
 * build keys with getKey as "<name>-<widgetId>". When nothing is stored, reads fall back to
 * defaults from the widget's WidgetInfoProvider, so stored values and provider defaults are merged
 * in this class. It also turns the sticky battery broadcast into a BatteryState, marks intents
 * with a widget id and defines the job id constants.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public abstract class Battery {

    public static final String WIDGET_KEY_MAX_HEIGHT = "max_height";
    public static final String WIDGET_KEY_MAX_WIDTH = "max_width";
    public static final String WIDGET_KEY_INSTALL_TIME = "install_time";
    public static final String WIDGET_KEY_LAST_DAYUSE_REPORT_TIME = "last_dayuse_report_time";
    private static final String WIDGET_KEY_TRANSPARENCY = "transparency";
    private static final String WIDGET_KEY_LINES_COUNT = "linesCount";
    private static final String WIDGET_KEY_ENABLED_ELEMENTS = "enabled_elements";
    private static final String WIDGET_KEY_INITIALIZED = "initialized";
    private static final String WIDGET_KEY_SEARCHLINE_ENABLED = "searchline_enabled";
    private static final String WIDGET_KEY_SEARCHLINE_ENABLED_DEFAULT = "searchline_enabled_default";
    public static final String WIDGET_KEY_FULL_RENDERING_NEEDED = "full_rendering_needed";

    public static final String WIDGET_PROVIDER_ENABLED_PREFIX = "provider_enabled";
    /**
     * WIDGET_UPDATE_JOB_ID equals WIDGET_PREFS_CHANGE_JOB_ID + 1, so together with the offsets
     * below the ids cover +0 to +11 and none repeats.
     */
    public static final int WIDGET_UPDATE_JOB_ID = 1836652991;

    public static final int WIDGET_PREFS_CHANGE_JOB_ID = 1836652989 + 1;
    public static final int WIDGET_REQUEST_UPDATE_INFORMERS_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 2;
    public static final int WIDGET_OPTIONS_CHANGED_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 3;
    public static final int WIDGET_LOCATION_PERMISSION_GRANTED_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 4;
    public static final int WIDGET_UPDATE_TIME_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 5;
    public static final int WIDGET_UPDATE_BATTERY_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 6;
    public static final int WIDGET_NOTIFY_UPDATE_STARTED_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 7;
    public static final int WIDGET_UPDATE_INFORMERS_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 8;
    public static final int WIDGET_CANCEL_INFORMERS_UPDATE_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 9;
    public static final int WIDGET_LINES_CHANGED_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 11;
    public static final int WIDGET_UPDATE_SPECIFIC_INFORMERS_JOB_ID = WIDGET_PREFS_CHANGE_JOB_ID + 10;

    /**
     * Names of per-widget values; each one is combined with a widget id through getKey to form the
     * stored key.
     */
    public static final String[] WIDGET_DEPENDED_KEYS = new String[] {
        WIDGET_KEY_MAX_HEIGHT,
        WIDGET_KEY_MAX_WIDTH,
        WIDGET_KEY_INSTALL_TIME,
        WIDGET_KEY_LAST_DAYUSE_REPORT_TIME,
        WIDGET_KEY_TRANSPARENCY,
        WIDGET_KEY_LINES_COUNT,
        WIDGET_KEY_INITIALIZED
    };

    /**
     * Filled by the first getAllInformerElementIds call and returned unchanged after that.
     */
    public static LinkedHashSet<String> sAllInformerElementIds = null;

    public static final Object LOW_BATTERY_WARNING_LEVEL_INIT_LOCK = new Object();
    public static volatile int sLowBatteryWarningLevel = -1;

    /**
     * Each step from the stored version + 1 up to 6 is applied to one editor, so a store at
     * version 4 runs steps 5 and 6; steps 1 and 4 have no case. A store without a version (-1) is
     * treated as new and only gets the version stamped. The steps read old values from prefs, not
     * from the editor, so they see the state from before this migration's writes.
     */
    public static SharedPreferences get(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE);
        final int version = prefs.getInt("widget_prefs_version", -1);
        if (version != 6) {
            final SharedPreferences.Editor editor = prefs.edit();
            if (version != -1) {
                for (int targetVersion = version + 1; targetVersion <= 6; targetVersion++) {
                    switch (targetVersion) {
                        case 2:
                            // Sets the global provider flag only when some widget already exists.
                            if (!Uris.isEmpty(WidgetUtils.getAllAppWidgetIds(context))) {
                                editor.putBoolean(WIDGET_PROVIDER_ENABLED_PREFIX, true);
                            }
                            break;

                        case 3: {
                            // Moves each widget's single element list to the line-0 key, e.g.
                            // "enabled_elements-7" becomes "enabled_elements_0-7".
                            for (int appWidgetId : WidgetUtils.getAllAppWidgetIds(context)) {
                                final String oldRawValue = prefs.getString(
                                    getKey(appWidgetId, WIDGET_KEY_ENABLED_ELEMENTS), null);
                                editor.putString(getEnabledElementsKey(0, appWidgetId), oldRawValue)
                                    .remove(getKey(appWidgetId, WIDGET_KEY_ENABLED_ELEMENTS));
                            }
                            break;
                        }

                        case 5: {
                            // Moves the global flag to a per-provider key: "provider_enabled-"
                            // plus the WidgetExt class name.
                            final boolean widgetEnabled =
                                prefs.getBoolean(WIDGET_PROVIDER_ENABLED_PREFIX, false);
                            editor.remove("provider_enabled")
                                .putBoolean(getProviderKey(WidgetExt.class), widgetEnabled);
                            break;
                        }

                        case 6: {
                            // Copies each widget's search-line flag, which defaults to true, into
                            // its searchline_enabled_default key.
                            for (int appWidgetId : WidgetUtils.getAllAppWidgetIds(context)) {
                                final String searchLineEnabled =
                                    getKey(appWidgetId, WIDGET_KEY_SEARCHLINE_ENABLED);
                                final boolean enabled = prefs.getBoolean(searchLineEnabled, true);
                                editor.putBoolean(getKey(appWidgetId, WIDGET_KEY_SEARCHLINE_ENABLED_DEFAULT), enabled);
                            }
                            break;
                        }
                    }
                }
            }

            // apply updates the in-memory prefs at once and writes to disk later, so the returned
            // prefs already show the new version and the migrated values.
            editor.putInt("widget_prefs_version", 6).apply();
        }

        return prefs;
    }

    /**
     * Main informer ids come first, then side informer ids in provider order; the LinkedHashSet
     * drops duplicates and keeps that order. Null providers are skipped in both passes.
     */
    public static Set<String> getAllInformerElementIds() {
        if (sAllInformerElementIds != null) {
            return sAllInformerElementIds;
        }

        final BackgroundLoggerWrapper logger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;

        // The first pass only counts side ids, to size the set before it is filled.
        int sideInformersElementIdsCount = 0;

        final Collection<RedesignableWidgetInformersProvider> widgetInformersDatasources =
                SearchLibCommon.impl().mSideInformersProviders;
        for (RedesignableWidgetInformersProvider provider : widgetInformersDatasources) {
            if (null != provider) {
                sideInformersElementIdsCount += WidgetUtils.getSideInformerElementIds(provider).size();
            }
        }

        final LinkedHashSet<String> result = new LinkedHashSet<>(4 + sideInformersElementIdsCount);
        Collections.addAll(result, WidgetElementProviderImpl.MAIN_INFORMER_ELEMENT_IDS);

        for (RedesignableWidgetInformersProvider localEntry : widgetInformersDatasources) {
            if (localEntry != null) {
                result.addAll(WidgetUtils.getSideInformerElementIds(localEntry));
            }
        }
        sAllInformerElementIds = result;
        return result;
    }

    public static boolean isSearchLineEnabled(final Context context, final int appWidgetId) {
        final SharedPreferences prefs = get(context);
        // A widget with no stored flag has its search line enabled.
        return prefs.getBoolean(getKey(appWidgetId, WIDGET_KEY_SEARCHLINE_ENABLED), true);
    }

    public static BatteryState getBatteryState(final Context context) {
        //Obtain battery status information.
        final IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED only returns the last
        // broadcast; no receiver stays registered.
        Intent intent = context.getApplicationContext().registerReceiver(null, ifilter);
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                // The level is scaled to a percentage and rounded down, e.g. level 37 of scale 50
                // gives 74.
                int percentage = (int) Math.floor(level / (float) scale * 100.0f);
                final int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                // Any nonzero plug type counts as charging.
                final boolean isCharging = chargePlug != 0;

                return new BatteryState(percentage, isCharging);
            }
        }

        // A missing broadcast or missing level or scale extras give the invalid state.
        return BatteryState.INVALID_STATE;
    }

    /**
     * Parses space-separated "key-value" pairs, e.g. "a-1 b-2" gives {a=1, b=2}. Items that do not
     * split into exactly two non-empty parts, such as "a-1-2" or "a-", are skipped. Returns null
     * for null input and also when no item is valid, never an empty map.
     */
    public static HashMap<String, String> parseToMap(String str) {
        if (str == null) {
            return null;
        }
        HashMap<String, String> map = null;
        String[] items = str.split(" ");
        for (String item : items) {
            String[] keyValue = item.split("-");
            if (keyValue.length == 2 && keyValue[0].length() > 0 && keyValue[1].length() > 0) {
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }

    /**
     * True when any of the given widgets shows the "Battery" element on any of its element lines;
     * an empty array gives false.
     */
    public static boolean isElementEnabled(
        final Context context,
        final int[] widgetIds
    ) {
        for (final int widgetId : widgetIds) {
            if (isElementEnabled(context, widgetId, "Battery")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isElementEnabled(final Context context, final int widgetId, final String id) {
        final int linesCount = getElementLinesCount(context, widgetId);
        for (int lineNum = 0; lineNum < linesCount; lineNum++) {
            final List<String> elements = getEnabledElementIds(context, lineNum, widgetId);
            if (elements.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins all element lines of the widget in line order; only when every line is empty does it
     * fall back to the provider's flat default list.
     */
    @NonNull
    public static ArrayList<String> getEnabledElementIds(final Context context, final int widgetId) {
        final ArrayList<String> result = new ArrayList<>();
        final int linesCount = getElementLinesCount(context, widgetId);
        for (int i = 0; i < linesCount; i++) {
            final List<String> elementIds = getEnabledElementIds(context, i, widgetId);
            result.addAll(elementIds);
        }
        if (result.isEmpty()) {
            final WidgetInfoProvider provider = WidgetUtils.getWidgetInfoProvider(context, widgetId);
            final List<String> defaultElementIdsList = provider.getDefaultElementIds();
            result.addAll(defaultElementIdsList);
        }

        return result;
    }

    public static int getElementLinesCount(final Context context, final int widgetId) {
        WidgetUtils.getWidgetInfoProvider(context, widgetId);
        return getLinesCount(context, widgetId) - 1;
    }

    /**
     * The stored value is a comma-joined list for one line, e.g. "A,B" gives [A, B]. Both a
     * missing key and an empty string fall back to the provider's default for that line, or to an
     * empty list when that line has no default, so a line cannot be stored as empty.
     */
    public static List<String> getEnabledElementIds(final Context context, final int lineNum, final int widgetId) {
        final SharedPreferences prefs = get(context);
        final String key = getEnabledElementsKey(lineNum, widgetId);

        final String rawEnabledElements = prefs.getString(key, null);
        final List<String> enabledElements;
        if (rawEnabledElements == null) {
            //noinspection unchecked
            enabledElements = Collections.EMPTY_LIST;
        } else {
            final String[] enabledElementsArray = TextUtils.isEmpty(rawEnabledElements) ? null : rawEnabledElements.split(",");
            if (enabledElementsArray == null) {
                //noinspection unchecked
                enabledElements = Collections.EMPTY_LIST;
            } else {
                // Arrays.asList gives a fixed-size list backed by the array, so callers must not
                // add to the result.
                enabledElements = Arrays.asList(enabledElementsArray);
            }
        }

        if (!enabledElements.isEmpty()) {
            return enabledElements;
        }

        final WidgetInfoProvider widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(context, widgetId);
        final List<List<String>> defaultElementIdsByLines = widgetInfoProvider.getDefaultElementIdsByLines();
        //noinspection ConstantConditions
        if (lineNum < defaultElementIdsByLines.size()) {
            return defaultElementIdsByLines.get(lineNum);
        }
        //noinspection unchecked
        return Collections.EMPTY_LIST;
    }

    /**
     * Stores the ids comma-joined, so ids must not contain commas; an empty list stores "", which
     * reads back as the line's defaults.
     */
    public static void setEnabledElementIds(final Context context,
                                            final List<String> elementIds,
                                            final int lineIndex,
                                            final int widgetId) {
        final String key = getEnabledElementsKey(lineIndex, widgetId);
        final String expandedElementIds = TextUtils.join(",", elementIds);
        final SharedPreferences prefs = get(context);
        prefs.edit().putString(key, expandedElementIds).apply();
    }

    public static String getEnabledElementsKey(final int lineNum, final int widgetId) {
        return getKey(widgetId, WIDGET_KEY_ENABLED_ELEMENTS + "_" + lineNum);
    }

    public static int getTransparency(final Context context, final int widgetId) {
        final SharedPreferences prefs = get(context);

        // Defaults to 20 and is clamped into 0..100, e.g. a stored 130 reads as 100.
        int result = prefs.getInt(getKey(widgetId, WIDGET_KEY_TRANSPARENCY), 20);
        Uris.throwExceptionOnWrongRange(0, 100, "Wrong range");
        if (result < 0) {
            return 0;
        }
        if (result > 100) {
            return 100;
        }
        return result;
    }

    /**
     * A stored count is returned as is. Without one, the count is computed on each call and not
     * saved: the most lines that fit the widget's current height, capped at the provider's default
     * count, e.g. room for 4 with a default of 3 gives 3.
     */
    public static int getLinesCount(final Context context, final int widgetId) {
        final SharedPreferences prefs = get(context);
        final int result = prefs.getInt(getKey(widgetId, WIDGET_KEY_LINES_COUNT), -1);
        if (result == -1) {
            final WidgetInfoProvider widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(context, widgetId);
            final BackgroundLoggerWrapper logger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            final boolean useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider,
                SearchLibCommon.impl().mWidgetFeaturesConfig);
            final WidgetInfoProvider sizeInfoProvider = WidgetUtils.getWidgetInfoProvider(context, widgetId);
            final int maxLinesCount = WidgetUtils.getMaxLinesCount(context,
                WidgetUtils.getWidgetSize(context, widgetId).y,
                sizeInfoProvider.getDefaultLinesCount(), sizeInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign);
            return Math.min(maxLinesCount, widgetInfoProvider.getDefaultLinesCount());
        }
        return result;
    }

    public static void setLinesCount(final Context context, final int widgetId, final int linesCount) {
        final SharedPreferences prefs = get(context);
        prefs.edit().putInt(getKey(widgetId, WIDGET_KEY_LINES_COUNT), linesCount).apply();
    }

    /**
     * E.g. getKey(7, "transparency") gives "transparency-7", and getEnabledElementsKey(2, 7) gives
     * "enabled_elements_2-7".
     */
    public static String getKey(final int widgetId, final String key) {
        return key + "-" + widgetId;
    }

    public static String getProviderKey(final Class<?> providerClass) {
        return WIDGET_PROVIDER_ENABLED_PREFIX + '-' + providerClass.getName();
    }

    /**
     * Intents that differ only in extras compare equal under Intent.filterEquals, so the widget id
     * also goes into a data URI as the appWidgetId query parameter, which keeps the intents of
     * different widgets distinct.
     */
    public static void prepareWidgetIntent(final int appWidgetId, final Intent intent) {
        final Uri data = Uri.parse("searchLibWidget:")
            .buildUpon().appendQueryParameter("appWidgetId", String.valueOf(appWidgetId)).build();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        if (data != null) {
            intent.setData(data);
        }
    }

    public static void setWidgetFullRenderNeeded(final Context context, final int appWidgetId, final boolean needed) {
        get(context).edit().putBoolean(getKey(appWidgetId, WIDGET_KEY_FULL_RENDERING_NEEDED), needed).apply();
    }
}
