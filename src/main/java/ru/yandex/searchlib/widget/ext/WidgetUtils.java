/*
 * Static helpers for the library's app widgets: gathering widget ids across every registered
 * widget component, resolving and caching the WidgetInfoProvider for a widget id, turning widget
 * option bundles into dp sizes, and choosing how many informer lines fit a given height. Provider
 * lookup checks WIDGET_INFO_PROVIDER_CACHE first, then asks AppWidgetManager for the widget's
 * provider class and matches it against the components' provider classes, falling back to the
 * default WidgetExt class. Errors from AppWidgetManager and SparseArray are reported to the
 * metrica logger and replaced with default or empty results.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;


import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

public abstract class WidgetUtils {
    public static final String DEFAULT_WIDGET_PROVIDER_CLASS = WidgetExt.class.getName();
    /**
     * Shared zero-length result, returned instead of null so callers can always check length.
     */
    public static final int[] EMPTY_IDS = new int[0];
    public static final Point INVALID_SIZE_POINT = new Point(-1, -1);
    /**
     * Cache from widget id to WidgetInfoProvider.
     */
    public static final SparseArray WIDGET_INFO_PROVIDER_CACHE = new SparseArray<>();

    /**
     * Prefixes every side informer id with "Side.", keeping their order; for example "x" becomes
     * "Side.x".
     */
    public static ArrayList getSideInformerElementIds(RedesignableWidgetInformersProvider redesignableWidgetInformersProvider) {
        Collection<String> collection = redesignableWidgetInformersProvider.getInformerIdsProvider().extraDirectiveHandlers;
        ArrayList arrayList = new ArrayList(collection.size());
        for (String str : collection) {
            arrayList.add(getSideInformerElementId(str));
        }
        return arrayList;
    }

    public static Point getWidgetSize(Context context, int i) {
        // Id 0 is treated as no widget and yields (-1, -1) without querying AppWidgetManager.
        return i == 0 ? INVALID_SIZE_POINT : getWidgetSize(context, AppWidgetManager.getInstance(context).getAppWidgetOptions(i));
    }

    public static Point getWidgetSize(Context context, Bundle bundle) {
        int width;
        int height;
        Resources resources = context.getResources();
        if (bundle != null) {
            // Orientation 2 is landscape, where the launcher's usable size is max width by min
            // height; portrait uses min width by max height. A missing key gives -1.
            boolean landscape = resources.getConfiguration().orientation == 2;
            width = landscape ? bundle.getInt("appWidgetMaxWidth", -1) : bundle.getInt("appWidgetMinWidth", -1);
            if (landscape) {
                height = bundle.getInt("appWidgetMinHeight", -1);
            } else {
                height = bundle.getInt("appWidgetMaxHeight", -1);
            }
        } else {
            // Without options the size falls back to dimension resources converted from pixels to
            // dp, for example 300 px at density 2.0 gives 150.
            width = (int) (resources.getDimension(R.dimen.searchlib_widgetext_width) / resources.getDisplayMetrics().density);
            height = (int) (resources.getDimension(R.dimen.searchlib_widgetext_width) / resources.getDisplayMetrics().density);
        }
        return new Point(width, height);
    }

    public static String getSideInformerElementId(String str) {
        return "Side." + str;
    }

    public static boolean useRoundedCornersDesign(WidgetInfoProvider widgetInfoProvider, WidgetFeaturesConfig widgetFeaturesConfig) {
        // Throws NullPointerException when no provider is given, even though only the config
        // decides the result.
        widgetInfoProvider.getClass();
        return widgetFeaturesConfig.useRoundedCornersDesign();
    }

    public static int getMaxLinesCount(Context context, int i, int i2, int i3, int i4, boolean z) {
        // A height of -1 (size unknown) returns the default count i2 unchanged.
        if (i == -1) {
            return i2;
        }
        // Walks down from i3 and returns the first count whose height fits in i; for example i =
        // 200, i3 = 4 and i4 = 1, where 4 lines need 220 and 3 need 180, returns 3. i4 is returned
        // without being checked.
        while (i3 > i4) {
            if (i >= getWidgetHeight(context, i3, z)) {
                return i3;
            }
            i3--;
        }
        return i4;
    }

    public static int getWidgetHeight(Context context, int i, boolean z) {
        Resources resources = context.getResources();
        // Line counts below 2 use the minimum resize height, 2 and 3 use their own dimensions, and
        // 4 or more use the four-line height; z selects the rounded-corners set, and the result is
        // converted to dp.
        return (int) ((i < 1 ? resources.getDimension(z ? R.dimen.searchlib_widgetext_rounded_corners_design_min_resize_height : R.dimen.searchlib_widgetext_min_resize_height) : resources.getDimension(i != 1 ? i != 2 ? i != 3 ? z ? R.dimen.searchlib_widgetext_rounded_corners_design_4_lines_height : R.dimen.searchlib_widgetext_4_lines_height : z ? R.dimen.searchlib_widgetext_rounded_corners_design_3_lines_height : R.dimen.searchlib_widgetext_3_lines_height : z ? R.dimen.searchlib_widgetext_rounded_corners_design_2_lines_height : R.dimen.searchlib_widgetext_2_lines_height : z ? R.dimen.searchlib_widgetext_rounded_corners_design_min_resize_height : R.dimen.searchlib_widgetext_min_resize_height)) / resources.getDisplayMetrics().density);
    }

    public static WidgetInfoProvider getWidgetInfoProvider(Context context, int i) {
        String str;
        SparseArray sparseArray = WIDGET_INFO_PROVIDER_CACHE;
        WidgetInfoProvider widgetInfoProvider = null;
        try {
            // SparseArray access is wrapped because an ArrayIndexOutOfBoundsException is reported
            // here instead of failing the widget update.
            widgetInfoProvider = (WidgetInfoProvider) sparseArray.get(i);
        } catch (ArrayIndexOutOfBoundsException e) {
            SearchLibCommon.impl().mMetricaLogger.reportError("Error in SparseArray.get()", e);
        }
        if (widgetInfoProvider == null) {
            try {
                AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(i);
                ComponentName componentName;
                // When the widget has no info or no provider component, the default WidgetExt
                // class is used for matching.
                if (appWidgetInfo == null || (componentName = appWidgetInfo.provider) == null) {
                    str = DEFAULT_WIDGET_PROVIDER_CLASS;
                } else {
                    str = componentName.getClassName();
                }
            } catch (Exception e2) {
                SearchLibCommon.impl().mMetricaLogger.reportError("Failed to get appWidget info", e2);
                str = DEFAULT_WIDGET_PROVIDER_CLASS;
            }
            widgetInfoProvider = getWidgetInfoProvider(str);
            try {
                // The resolved provider is cached per widget id, so later calls skip
                // AppWidgetManager.
                sparseArray.put(i, widgetInfoProvider);
            } catch (ArrayIndexOutOfBoundsException e3) {
                SearchLibCommon.impl().mMetricaLogger.reportError("Error in SparseArray.put()", e3);
            }
        }
        return widgetInfoProvider;
    }

    public static WidgetInfoProvider getWidgetInfoProvider(String str) {
        // Returns the first component whose provider class name equals str; with no match it
        // repeats the search for the default class.
        for (SimpleWidgetComponent simpleWidgetComponent : (List<SimpleWidgetComponent>) SearchLibCommon.impl().mWidgetComponents) {
            WidgetInfoProvider widgetInfoProvider = simpleWidgetComponent.getWidgetInfoProvider();
            if (str.equals(widgetInfoProvider.getAppWidgetProviderClass().getName())) {
                return widgetInfoProvider;
            }
        }
        return getWidgetInfoProvider(DEFAULT_WIDGET_PROVIDER_CLASS);
    }

    public static int[] getAllAppWidgetIds(Context context) {
        List<SimpleWidgetComponent> widgetComponents = (List<SimpleWidgetComponent>) SearchLibCommon.impl().mWidgetComponents;
        int[] iArr = EMPTY_IDS;
        if (widgetComponents == null) {
            return iArr;
        }
        // Ids from each component are placed in front of those already collected; for example [5,
        // 6] followed by [7] gives [7, 5, 6]. The first non-empty array is used as returned,
        // without a copy.
        for (SimpleWidgetComponent simpleWidgetComponent : widgetComponents) {
            int[] appWidgetIds = simpleWidgetComponent.getWidgetInfoProvider().getAppWidgetIds(context);
            if (appWidgetIds.length != 0) {
                if (iArr.length == 0) {
                    iArr = appWidgetIds;
                } else {
                    int length = appWidgetIds.length;
                    int[] copyOf = Arrays.copyOf(appWidgetIds, iArr.length + length);
                    System.arraycopy(iArr, 0, copyOf, length, iArr.length);
                    iArr = copyOf;
                }
            }
        }
        return iArr;
    }

    public static int[] getAppWidgetIds(Context context, Class cls) {
        // With no resources the context cannot be used, so no ids are reported.
        if (context.getResources() == null) {
            return EMPTY_IDS;
        }
        try {
            // Any failure from AppWidgetManager is reported and treated as no widgets.
            return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
        } catch (Exception e) {
            SearchLibCommon.impl().mMetricaLogger.reportError("Exception when calling WidgetUtils.getAllAppWidgetIds()", e);
            return EMPTY_IDS;
        }
    }
}
