/*
 * Builds widget elements from string ids. Built-in ids such as Time, Weather, Traffic, the two
 * rates and Battery map to element classes chosen by the rounded-corners flag and fed with
 * informer data. Ids from side informer providers are routed to the provider that declared them.
 * The constructor fixes the usable built-in ids from the disabled list, indexes side providers by
 * element id and loads a replacement map from stored preferences. getElement resolves one id or a
 * list of ids, where a list becomes one composite element, and each result passes through
 * replaceIfNeeded so a stored mapping can swap one element for another.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.widget.ext.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TrafficInformerData;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.informers.main.RatesInformerData;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.RedesignableMeasurableWidgetInformersProvider;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.ext.elements.CompositeWidgetElement;
import ru.yandex.searchlib.widget.ext.elements.NewsElement;
import ru.yandex.searchlib.widget.ext.elements.TimeElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.TrafficElement;
import ru.yandex.searchlib.widget.ext.elements.TrafficElementRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementApi15;
import ru.yandex.searchlib.widget.ext.elements.battery.BatteryElementRoundedCornersDesignApi15;
import ru.yandex.searchlib.widget.ext.elements.rates.RatesElementEur;
import ru.yandex.searchlib.widget.ext.elements.rates.RatesElementEurRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.elements.rates.RatesElementUsdRoundedCornersDesign;

public final class WidgetElementProviderImpl {

    /**
     * Built-in element ids in the order they are offered; News is listed here but is filtered out
     * both in the constructor and in getElementInner.
     */
    public static final String[] AVAILABLE_ELEMENT_IDS;

    static {
        AVAILABLE_ELEMENT_IDS = new String[]{
                "Time",
                "Weather",
                "RatesEUR",
                "RatesUSD",
                "Traffic",
                "Battery",
                "News"
        };
    }

    public static final String[] MAIN_INFORMER_ELEMENT_IDS = { // маппинг id-шников, инициализатор описывает порядок 4ех стандартных информеров
            "Weather",
            "Traffic",
            "RatesUSD",
            "RatesEUR"
    };

    public final Context mAppContext;
    /**
     * Keyed by the element id that WidgetUtils.getSideInformerElementId derives, with one entry
     * for each informer id a provider declares.
     */
    @NonNull
    public final HashMap<String, RedesignableWidgetInformersProvider> mSideInformersProviders;
    /**
     * Maps the same element id back to the raw informer id, which is used to look up data in
     * mInformersData and to ask the provider for its element.
     */
    @NonNull
    public final HashMap<String, String> mSideInformersIds;
    /**
     * Built-in cases look up the keys weather, currency and traffic here; a missing key passes
     * null data to the element constructor.
     */
    @NonNull
    public final Map<String, InformerData> mInformersData;
    @NonNull
    public final ArrayList<String> mInformersIds;
    /**
     * replaceIfNeeded treats a null map as "no replacements" and returns elements unchanged.
     */
    @Nullable
    public final HashMap<String, String> mWidgetElementReplaceMap;

    @NonNull
    public final List<String> mDisabledElements;

    public final boolean mUseRoundedCornersDesign;
    /**
     * Both are -1 when the shorter constructors are used; they are only handed to measurable side
     * providers.
     */
    public final int mWidgetWidth;
    public final int mWidgetHeight;

    public WidgetElementProviderImpl(@NonNull Context context, @NonNull Map<String, InformerData> informersData, Collection<RedesignableWidgetInformersProvider> sideInformersProviders, boolean useRoundedCornersDesign, @Nullable List<String> disabledElements) {
        this(context, informersData, sideInformersProviders, -1, -1, useRoundedCornersDesign, disabledElements);
    }

    public WidgetElementProviderImpl(@NonNull Context context, Collection<RedesignableWidgetInformersProvider> sideInformersProviders) {
        // No informer data, the standard design and nothing disabled.
        this(context, Collections.<String, InformerData>emptyMap(), sideInformersProviders, false, null);
    }

    public WidgetElementProviderImpl(@NonNull Context context, @NonNull Map<String, InformerData> informersData, Collection<RedesignableWidgetInformersProvider> sideInformersProviders, int widgetWidth, int widgetHeight, boolean useRoundedCornersDesign, @Nullable List<String> disabledElements) {
        mAppContext = context.getApplicationContext();
        mInformersData = informersData;
        mSideInformersProviders = new HashMap<>();
        mSideInformersIds = new HashMap<>();

        mWidgetWidth = widgetWidth;
        mWidgetHeight = widgetHeight;
        mUseRoundedCornersDesign = useRoundedCornersDesign;
        // Null becomes an empty list, so the contains checks that follow need no null guard.
        mDisabledElements = disabledElements != null ? disabledElements : Collections.<String>emptyList();

        // The replacement string is read only once, so later changes to the stored value are not
        // seen by this instance.
        String elementsForReplace = Battery.get(mAppContext).getString("elements_for_replace", null);
        mWidgetElementReplaceMap = Battery.parseToMap(elementsForReplace);

        for (RedesignableWidgetInformersProvider sideInformersProvider : sideInformersProviders) {
            if (sideInformersProvider != null) {
                // Each entry of extraDirectiveHandlers, cast to a set of strings, is one side
                // informer id declared by this provider.
                Set<String> extraInformerIds = (Set<String>) sideInformersProvider.getInformerIdsProvider().extraDirectiveHandlers;
                for (String extraInformerId : extraInformerIds) {
                    String elementId = WidgetUtils.getSideInformerElementId(extraInformerId);
                    // If two providers produce the same element id, the provider visited later
                    // overwrites the earlier one in both maps.
                    mSideInformersProviders.put(elementId, sideInformersProvider);
                    mSideInformersIds.put(elementId, extraInformerId);
                }
            }
        }

        // Keeps built-in ids in their declared order, minus disabled ones and News; for example,
        // disabling Battery leaves Time, Weather, RatesEUR, RatesUSD, Traffic.
        ArrayList<String> availableIds = new ArrayList<>(AVAILABLE_ELEMENT_IDS.length);
        for (String elementId : AVAILABLE_ELEMENT_IDS) {
            if (!(mDisabledElements.contains(elementId) || "News".equals(elementId))) {
                availableIds.add(elementId);
            }
        }

        mInformersIds = availableIds;
    }

    @NonNull
    public ArrayList<String> getAvailableElementIds() {
        // Built-in ids come first in fixed order, and side ids follow in HashMap key order, which
        // has no defined sequence.
        Collection<String> extraIds = mSideInformersProviders.keySet();
        ArrayList<String> ids = new ArrayList<>(mInformersIds.size() + extraIds.size());
        ids.addAll(mInformersIds);
        ids.addAll(extraIds);
        return ids;
    }

    public WidgetElement getElement(List<String> ids) {
        // A lone full-line side element, or TimeBig, is returned on its own rather than wrapped in
        // a composite.
        if (ids.size() == 1 && (isFullLineElement(ids.get(0)) || "TimeBig".equals(ids.get(0)))) {
            return replaceIfNeeded(getElementInner(ids.get(0)));
        }

        ArrayList<WidgetElement> elements = new ArrayList<>(ids.size());
        // Ids that resolve to null, such as disabled, News or unknown ids, are dropped; the
        // element added has no replacement applied, and replacement is applied once to the
        // composite.
        for (String id : ids) {
            if (getElement(id) != null) {
                elements.add(getElementInner(id));
            }
        }

        ArrayList<String> id = new ArrayList<>(elements.size());
        ArrayList<String> name = new ArrayList<>(elements.size());
        for (WidgetElement element : elements) {
            id.add(element.getId());
            name.add(element.getName(mAppContext));
        }
        // Ids are joined with a comma and names with a comma and space; two children with ids a
        // and b give the composite id "a,b", and an empty list gives an empty id and name.
        String finalId = TextUtils.join(",", id);
        String finalName = TextUtils.join(", ", name);

        WidgetElement widgetElement = mUseRoundedCornersDesign ?
                new CompositeWidgetElement(finalId, finalName, elements, R.layout.searchlib_widget_rounded_corners_design_elements_container) :
                new CompositeWidgetElement(finalId, finalName, elements, R.layout.searchlib_widget_elements_container);
        // Replacement is looked up by the joined composite id, so a stored mapping must use that
        // exact comma-joined key to swap a combination.
        return replaceIfNeeded(widgetElement);
    }

    @Nullable
    public WidgetElement getElement(@NonNull String id) {
        return replaceIfNeeded(getElementInner(id));
    }

    public WidgetElement getElementInner(@NonNull String id) {
        // Disabled ids and News return null here, and callers treat null as "not available".
        if (mDisabledElements.contains(id) || "News".equals(id)) {
            return null;
        }

        // Each built-in case chooses a class by the rounded-corners flag, and the integer argument
        // picks a variant; for example, Time passes 0 and TimeBig passes 1.
        switch (id) {
            case "Time":
                return mUseRoundedCornersDesign ? new TimeElementRoundedCornersDesign(0) : new NewsElement(0);
            case "TimeBig":
                return mUseRoundedCornersDesign ? new TimeElementRoundedCornersDesign(1) : new NewsElement(1);
            case "News":
                return new NewsElement(mUseRoundedCornersDesign);
            case "Weather":
                // The stored data is cast to the expected type, and data of another type under
                // this key would throw ClassCastException.
                BaseWeatherInformerData wfi = (BaseWeatherInformerData) mInformersData.get("weather");
                return mUseRoundedCornersDesign ? new TrafficElementRoundedCornersDesign(wfi, 1) : new TrafficElement(wfi, 1);
            case "Battery":
                // The argument is 1 when the job scheduler is compatible and 0 otherwise, in
                // either design.
                return Utils.isJobSchedulerCompatible(mAppContext) ?
                        mUseRoundedCornersDesign ? new BatteryElementRoundedCornersDesignApi15(1) : new BatteryElementApi15(1)
                        : mUseRoundedCornersDesign ? new BatteryElementRoundedCornersDesignApi15(0) : new BatteryElementApi15(0);
            case "RatesEUR":
                // Both rates ids read the same currency data and differ only by the integer
                // argument: 0 for EUR and 1 for USD.
                RatesInformerData rfi = (RatesInformerData) mInformersData.get("currency");
                return mUseRoundedCornersDesign ? new RatesElementEurRoundedCornersDesign(rfi, 0) : new RatesElementEur(rfi, 0);
            case "RatesUSD":
                RatesInformerData rf = (RatesInformerData) mInformersData.get("currency");
                return mUseRoundedCornersDesign ? new RatesElementUsdRoundedCornersDesign(rf, 1) : new RatesElementEur(rf, 1);
            case "Traffic":
                TrafficInformerData ti = (TrafficInformerData) mInformersData.get("traffic");
                return mUseRoundedCornersDesign ? new TrafficElementRoundedCornersDesign(ti, 0) : new TrafficElement(ti, 0);
        }
        // Ids that match no built-in case fall through to side providers; an id with no provider,
        // or with a provider but no recorded informer id, yields null.
        RedesignableWidgetInformersProvider customTpeWidgetInformersProvider = mSideInformersProviders.get(id);
        String informerId = mSideInformersIds.get(id);
        if (customTpeWidgetInformersProvider != null) {
            // Measurable providers also receive the stored widget width and height; other
            // providers get the informer id, its data and the design flag.
            return informerId != null ? customTpeWidgetInformersProvider instanceof RedesignableMeasurableWidgetInformersProvider ?
                    ((RedesignableMeasurableWidgetInformersProvider) customTpeWidgetInformersProvider).getWidgetElement(informerId, mInformersData.get(informerId), mWidgetWidth, mWidgetHeight, mUseRoundedCornersDesign)
                    : customTpeWidgetInformersProvider instanceof RedesignableWidgetInformersProvider
                    ? ((RedesignableWidgetInformersProvider) customTpeWidgetInformersProvider).getWidgetElement(informerId, mInformersData.get(informerId), mUseRoundedCornersDesign) :
                    customTpeWidgetInformersProvider.getWidgetElement(informerId, mInformersData.get(informerId)) : null;
        }
        return null;
    }

    // Only side informers take a whole line; built-in elements do not
    public boolean isFullLineElement(@NonNull String id) {
        switch (id) {
            case "Time":
            case "News":
            case "TimeBig":
            case "Battery":
            case "Traffic":
            case "RatesUSD":
            case "RatesEUR":
            case "Weather":
                return false;
        }
        // An unknown id with no side provider also returns false.
        return mSideInformersProviders.get(id) != null;
    }

    public WidgetElement replaceIfNeeded(WidgetElement element) {

        // Only one replacement step is made: the target is built with getElementInner and is not
        // replaced again, so chained mappings cannot loop. A target that resolves to null, such as
        // a disabled id, keeps the original element.
        if (element != null && mWidgetElementReplaceMap != null && mWidgetElementReplaceMap.containsKey(element.getId())) {
            String replaceToId = mWidgetElementReplaceMap.get(element.getId());
            if (replaceToId != null) {
                WidgetElement replaceTo = getElementInner(replaceToId);
                return (replaceTo != null) ? replaceTo : element;
            }
        }
        return element;
    }
}
