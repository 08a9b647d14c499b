/*
 * Edits which elements appear on one widget line, and in what order, where the line index comes
 * from the "LINE" intent extra. createWidgetPreviewSettings puts the line's saved enabled elements
 * first in saved order, then the remaining available ones, leaving out full-line elements.
 * initElementsList turns that model into InformersOrderElementModel entries and binds them to the
 * RecyclerView through a DialogSession. saveSettings stores the model's enabled ids for that line
 * only, and finish reports RESULT_OK only when the "ELEMENTS" preference changed.
 * createWidgetPreviewSettings and saveSettings read mAppWidgetId and mLine, which
 * processIntentAndContinue sets from the intent.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;

public class InformersOrderConfigurationActivity extends BaseConfigurationActivity {

    /**
     * Index of the widget line being edited; 0 when the intent carries no "LINE" extra.
     */
    public int mLine;

    public RecyclerView mElementsList;
    public WidgetElementsAdapter mWidgetElementsAdapter;
    /**
     * Created on the first initElementsList call and reused on later calls.
     */
    public DialogSession mItemsListController;

    @LayoutRes
    @Override
    public final int getContentLayoutId() {
        return R.layout.searchlib_widget_informers_configuration_activity_content;
    }

    @Override
    public final int getElementLinesCount() {
        // The preview shows a single element line.
        return 1;
    }

    @Override
    public final void applyPreviewRemoteViews(RemoteViews previewRemoteViews,
                                              boolean forFullScreenElement) {
        // The search line and control buttons are hidden so the preview shows only the line being
        // edited.
        previewRemoteViews.setViewVisibility(R.id.searchlib_search_line, View.GONE);
        previewRemoteViews.setViewVisibility(R.id.widget_control_buttons_line, View.GONE);
        super.applyPreviewRemoteViews(previewRemoteViews, forFullScreenElement);
    }

    @NonNull
    @Override
    public final WidgetPreviewSettings createWidgetPreviewSettings() {
        final int appWidgetId = mAppWidgetId;
        final WidgetElementProviderImpl elementProvider = mWidgetElementProvider;
        // A copy, so the removals in the first loop leave the provider's own list untouched.
        final List<String> availableIds = new ArrayList<>(elementProvider.getAvailableElementIds());
        final ArrayList<WidgetElement> elements = new ArrayList<>(availableIds.size());
        // enabled elements go first, in their saved order
        for (final String elementId : (List<String>) Battery.getEnabledElementIds(this, mLine, appWidgetId)) {
            // Saved ids that are unavailable or full-line are skipped; removing each placed id
            // keeps the second loop and any repeated saved id from adding it twice, so saved [B,A]
            // with available [A,B,C] yields [B,A,C].
            if (availableIds.contains(elementId) && !elementProvider.isFullLineElement(elementId)) {
                final WidgetElement element = elementProvider.getElement(elementId);
                if (element != null) {
                    elements.add(element);
                    availableIds.remove(elementId);
                }
            }
        }
        for (final String elementId : availableIds) {
            if (!elementProvider.isFullLineElement(elementId)) {
                final WidgetElement element = elementProvider.getElement(elementId);
                if (element != null) {
                    elements.add(element);
                }
            }
        }
        final int transparency = Battery.getTransparency(this, mAppWidgetId);
        final boolean trendEnabled = Battery.get(this).getBoolean(Battery.getKey(mAppWidgetId, "trend_enabled"), true);
        final boolean personalCollectionsEnabled = Battery.get(this)
                .getBoolean(Battery.getKey(mAppWidgetId, "personal_collections_enabled"), true);
        final int maxElementsPerLine = mWidgetInfoProvider.getMaxElementsPerLine();
        // Counted from the saved list as stored, before the filtering above.
        final int enabledElementsCount = Battery.getEnabledElementIds(this, mLine, appWidgetId).size();
        final boolean searchLineEnabled = Battery.isSearchLineEnabled(this, appWidgetId);
        final boolean searchLineEnabledDefault = Battery.get(this)
                .getBoolean(Battery.getKey(appWidgetId, "searchline_enabled_default"), true);
        return new InformersOrderPreviewSettings(elements, mLine, maxElementsPerLine, enabledElementsCount,
                transparency, trendEnabled, personalCollectionsEnabled, searchLineEnabled, searchLineEnabledDefault);
    }

    @Override
    public final void processIntentAndContinue(Intent intent) {
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // The title is replaced only when the "TITLE" extra is present and non-empty.
        mLine = intent.getIntExtra("LINE", 0);
        if (intent.hasExtra("TITLE")) {
            final String title = intent.getStringExtra("TITLE");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    public final void init(Intent intent) {
        createRenderer();
        requestPreviewLayout();
        final View elementsList = findViewById(R.id.elements_list);
        Uris.nonNullView(elementsList);
        mElementsList = (RecyclerView) elementsList;
        mElementsList.setNestedScrollingEnabled(false);
        initElementsList((InformersOrderPreviewSettings) getWidgetPreviewSettings());
    }

    @Override
    public final void saveSettings() {
        final InformersOrderPreviewSettings linesModel = (InformersOrderPreviewSettings) getWidgetPreviewSettings();
        // Only the list for mLine is overwritten; other lines keep their stored ids.
        Battery.setEnabledElementIds(this, linesModel.getEnabledElementIds(), mLine, mAppWidgetId);
    }

    @Override
    public final void finish() {
        final InformersOrderPreviewSettings linesModel = (InformersOrderPreviewSettings) getWidgetPreviewSettings();
        // The result is set before super.finish() so the caller receives it; any other change set
        // gives RESULT_CANCELED.
        if (((ArrayList) linesModel.getChangedPrefs().first).contains("ELEMENTS")) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public final void resetSettingsAndRecreateRenderer() {
        super.resetSettingsAndRecreateRenderer();
        // After a reset the list is rebuilt from the fresh model so it shows the reset values.
        initElementsList((InformersOrderPreviewSettings) getWidgetPreviewSettings());
    }

    /**
     * Builds the element models for the list and binds them to the list controller,
     * creating the controller on first use.
     *
     * @param previewSettings current preview settings
     */
    public final void initElementsList(final InformersOrderPreviewSettings previewSettings) {
        // activeItemsCount is the per-line element limit, passed to both the decoration and the
        // adapter.
        final int enabledItemsCount = previewSettings.getEnabledElementIds().size();
        final int activeItemsCount = mWidgetInfoProvider.getMaxElementsPerLine();
        final InformerLinesPreferencesScreen.LinesModelChangedListener linesModelChangedListener =
                new InformerLinesPreferencesScreen.LinesModelChangedListener(this);
        if (mItemsListController == null) {
            mItemsListController = new DialogSession(
                    mElementsList,
                    linesModelChangedListener,
                    new InformersOrderConfigurationActivity$ElementDecoration(this, activeItemsCount)
            );
        } else {
            mItemsListController.setActiveItemsCount(activeItemsCount);
        }
        final List<?> items = previewSettings.mItems;
        final ArrayList<InformersOrderElementModel> models = new ArrayList<>(items.size());
        // Items are ordered with enabled elements first, so i < enabledItemsCount marks the
        // leading ones enabled; with 2 enabled of 5 items, items 0 and 1 start enabled.
        for (int i = 0; i < items.size(); i++) {
            final WidgetElement element = (WidgetElement) items.get(i);
            final InformersOrderElementModel elementModel
                    = new InformersOrderElementModel(element, i < enabledItemsCount);
            getApplicationContext();
            models.add(elementModel);
        }
        mWidgetElementsAdapter = new WidgetElementsAdapter(
                models,
                linesModelChangedListener,
                activeItemsCount
        );
        // A new adapter is bound on every call, replacing the previous one.
        mItemsListController.init(mWidgetElementsAdapter);
    }

    @NonNull
    @Override
    public final WidgetLayoutSettings getWidgetLayoutSettings() {
        // Layout settings cover only mLine, capped at the provider's max elements per line.
        return new LineWidgetLayoutSettings(getWidgetPreviewSettings(), mLine,
                mWidgetInfoProvider.getMaxElementsPerLine());
    }
}
