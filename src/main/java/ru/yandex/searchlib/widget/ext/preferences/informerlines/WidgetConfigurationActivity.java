/*
 * Configures a multi-line informer widget: it builds a preview model from the preferences stored
 * for mAppWidgetId, shows preference screens in tabs over a live preview, and writes the model
 * back to those preferences. createWidgetPreviewSettings reads the stored flags and counts, takes
 * element id lines from a PushHandler, and resolves each id to a WidgetElement. init creates the
 * renderer, requests the preview and wires the tab pager, while onResume rebuilds the renderer
 * only when the region preference changed. saveSettings, onResume and getElementLinesCount all
 * cast getWidgetPreviewSettings() to InformerLinesPreviewSettings, the type
 * createWidgetPreviewSettings returns.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

import yads.WidgetLayout;
import ru.yandex.searchlib.widget.ext.WidgetPreferencesSettings;

public class WidgetConfigurationActivity extends BaseConfigurationActivity {

    /**
     * Fixed list of two screen factories handed to PreferencesViewPagerAdapter in init;
     * Arrays.asList gives a fixed-size list, so factories cannot be added to or removed from it
     * later.
     */
    public final List<CommonPreferencesScreen$Factory> mPreferencesScreenFactories = Arrays.asList(
            new CommonPreferencesScreen$Factory(1),
            new CommonPreferencesScreen$Factory(0)
    );

    @NonNull
    @Override
    public final WidgetPreviewSettings createWidgetPreviewSettings() {
        final WidgetInfoProvider widgetInfoProvider = mWidgetInfoProvider;
        final CoroutinesDispatchers dispatchers = new CoroutinesDispatchers(19,
                new WidgetPreferencesSettings(mAppWidgetId, false), widgetInfoProvider);
        final BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        final boolean useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider,
                SearchLibCommon.impl().mWidgetFeaturesConfig);
        // The PushHandler is used here only as the source of element id lines, read from its
        // target field below.
        final PushHandler linesProvider = new PushHandler(this, dispatchers, mWidgetElementProvider, Integer.MAX_VALUE,
                useRoundedCornersDesign);
        final int transparency = Battery.getTransparency(this, mAppWidgetId);
        final WidgetInfoProvider currentInfoProvider = WidgetUtils.getWidgetInfoProvider(this, mAppWidgetId);
        // one line is reserved, so it is not counted for informer lines
        final int maxLinesCount = WidgetUtils.getMaxLinesCount(this, WidgetUtils.getWidgetSize(this, mAppWidgetId).y,
                currentInfoProvider.getDefaultLinesCount(), currentInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign) - 1;
        // Stays -1 when no count was ever saved; getElementLinesCount treats any negative value as
        // unset and falls back to the active item count.
        final int enabledLinesCount = Battery.get(this).getInt(Battery.getKey(mAppWidgetId, "enabledLinesCount"), -1);
        // Trend, personal collections and the search line default flag all read as true when
        // nothing is stored for this widget.
        final boolean trendEnabled = Battery.get(this).getBoolean(Battery.getKey(mAppWidgetId, "trend_enabled"), true);
        final boolean personalCollectionsEnabled = Battery.get(this)
                .getBoolean(Battery.getKey(mAppWidgetId, "personal_collections_enabled"), true);
        final boolean searchLineEnabled = Battery.isSearchLineEnabled(this, mAppWidgetId);
        final boolean searchLineEnabledDefault = Battery.get(this)
                .getBoolean(Battery.getKey(mAppWidgetId, "searchline_enabled_default"), true);
        final RegionImpl region = TransparencyUtils.getRegion(this);
        // Each inner list holds element id strings for one widget line, taken from the
        // WidgetLayout held as the provider's target.
        final ArrayList<List<String>> elementIdLines =
                (ArrayList<List<String>>) ((WidgetLayout) linesProvider.target).lines;
        final List<List<WidgetElement>> lines = new ArrayList<>(elementIdLines.size());
        // Ids the element provider cannot resolve are dropped, and a line left empty is dropped
        // entirely, so the result can have fewer lines than elementIdLines; for example
        // [["A","x"],["y"]] with only A known becomes [[A]].
        for (final List<String> elementIds : elementIdLines) {
            final List<WidgetElement> elements = new ArrayList<>(elementIds.size());
            for (final String elementId : elementIds) {
                final WidgetElement element = mWidgetElementProvider.getElement(elementId);
                if (element != null) {
                    elements.add(element);
                }
            }
            if (elements.size() > 0) {
                lines.add(elements);
            }
        }
        return new InformerLinesPreviewSettings(lines, enabledLinesCount, maxLinesCount, transparency, trendEnabled,
                personalCollectionsEnabled, searchLineEnabled, searchLineEnabledDefault, region, mAppWidgetId);
    }

    @Override
    public final void processIntentAndContinue(final Intent intent) {
        // A launching intent without the widget id leaves mAppWidgetId as INVALID_APPWIDGET_ID.
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // RESULT_OK is set at once, so the host sees success even when the user leaves without
        // saving.
        setResult(Activity.RESULT_OK);
    }

    @LayoutRes
    @Override
    public final int getContentLayoutId() {
        return R.layout.searchlib_widget_configuration_activity_content;
    }

    @Override
    public final void init(@Nullable final Intent savedInstanceState) {
        // The renderer is created before the preview layout is requested, the same order onResume
        // follows after a region change.
        createRenderer();
        requestPreviewLayout();
        // A "settings" click is reported for this widget each time init runs.
        mWidgetStat.reportWidgetClicked(getApplicationContext(), "settings", mAppWidgetId, null);
        final PreferencesViewPagerAdapter adapter = new PreferencesViewPagerAdapter(
                getSupportFragmentManager(),
                getResources(),
                mPreferencesScreenFactories
        );
        final View pagerView = findViewById(R.id.preferences_pager);
        Uris.nonNullView(pagerView);
        final PreferencesViewPager pager = (PreferencesViewPager) pagerView;
        final View tabLayoutView = findViewById(R.id.preferences_tabs);
        Uris.nonNullView(tabLayoutView);
        final TabLayout tabLayout = (TabLayout) tabLayoutView;
        pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page; the loop below then replaces each
        // tab's default view with an inflated TextView showing the page title in the tab layout's
        // text colors.
        tabLayout.setupWithViewPager(pager);
        final int activeTabIndex = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflating with attachToRoot false leaves attaching the view to setCustomView.
                final TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.searchlib_widget_preferences_tab_view, tabLayout, false);
                view.setText(adapter.getPageTitle(i));
                view.setTextColor(tabLayout.getTabTextColors());
                // Only the tab selected right after setup starts in the selected state.
                view.setSelected(i == activeTabIndex);
                tab.setCustomView(view);
                tab.updateView();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first element of getChangedPrefs() is used as a list of changed preference names; a
        // "REGION" change needs a new renderer, otherwise only the preview layout is requested
        // again.
        if (((ArrayList) ((InformerLinesPreviewSettings) getWidgetPreviewSettings()).getChangedPrefs().first)
                .contains("REGION")) {
            createRenderer();
        }
        requestPreviewLayout();
    }

    @Override
    public final void saveSettings() {
        final InformerLinesPreviewSettings linesModel = (InformerLinesPreviewSettings) getWidgetPreviewSettings();
        final List<?> itemsWithHeader = linesModel.mItems;
        final int[] emptyIds = WidgetUtils.EMPTY_IDS;
        final int maxLinesCount = mWidgetInfoProvider.getMaxLinesCount();
        for (int line = 0; line < Math.min(itemsWithHeader.size(), maxLinesCount - 1); ++line) {
            // get one of many line from model and save it!
            final List<String> list = linesModel.getEnabledElementIds(this, line);
            // Every "TimeBig" id is stored as "Time".
            Collections.replaceAll(list, "TimeBig", "Time");
            Battery.setEnabledElementIds(this, list, line, mAppWidgetId);
        }
        // Adding 1 puts the reserved line back into the stored count, mirroring the minus 1
        // applied to maxLinesCount when the model was built.
        Battery.setLinesCount(this, mAppWidgetId, linesModel.getActiveItemsCount() + 1);
        // Each value is written in its own edit and committed with apply().
        Battery.get(this).edit().putInt(Battery.getKey(mAppWidgetId, "transparency"), linesModel.mTransparency).apply();
        Battery.get(this).edit().putBoolean(Battery.getKey(mAppWidgetId, "trend_enabled"), linesModel.mIsTrendEnabled)
                .apply();
        Battery.get(this).edit().putBoolean(Battery.getKey(mAppWidgetId, "personal_collections_enabled"),
                linesModel.mIsPersonalCollectionsEnabled).apply();
        Battery.get(this).edit().putBoolean(Battery.getKey(mAppWidgetId, "searchline_enabled"),
                linesModel.mIsSearchLineEnabled).apply();
        Battery.get(this).edit().putInt(Battery.getKey(mAppWidgetId, "enabledLinesCount"),
                linesModel.mEnabledItemsCount).apply();
    }
    
    @Override
    public final int getElementLinesCount() {
        final InformerLinesPreviewSettings linesModel = (InformerLinesPreviewSettings) getWidgetPreviewSettings();
        final int activeItemsCount = linesModel.getActiveItemsCount();
        final int enabledItemsCount = linesModel.mEnabledItemsCount;
        // A negative enabled count means unset; with 3 active items and 2 enabled the result is 2,
        // and with enabled at -1 it is 3.
        return enabledItemsCount >= 0 ? Math.min(activeItemsCount, enabledItemsCount) : activeItemsCount;
    }
}
