/*
 * Runs a widget configuration screen that edits settings and shows a live preview of the widget.
 * onCreate calls the subclass hooks in a fixed order: processIntentAndContinue first, then the
 * logger, stats and shared layout are set up with the subclass content inside an expandable
 * preview container, and init runs last. Preview settings are created lazily and cached in
 * mWidgetPreviewSettings; onNewIntent and resetSettingsAndRecreateRenderer clear the cache, so the
 * next access builds a new instance. createRenderer chooses a full renderer or a search-line-only
 * renderer, requestPreviewLayout renders RemoteViews with it, and applyPreviewRemoteViews inflates
 * them into the preview. onPause saves the settings and, if any preferences changed, sends a
 * PREFS_CHANGED intent and rebuilds the renderer.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import static android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.StandardMenuPopup$1;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.splash.PreviewInformersData;
import ru.yandex.searchlib.widget.ext.WidgetStat;
import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.DisabledTrendSettings;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.ToolbarHelper$1;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.util.GlobalLayoutListener;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings;
import ru.yandex.searchlib.widget.ext.WidgetRenderer;
import ru.yandex.searchlib.widget.ext.WidgetRendererFull;
import ru.yandex.searchlib.widget.ext.WidgetRendererFullRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.WidgetRendererSearchLineRoundedCornersDesign;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchlib.widget.ext.preferences.informerlines.InformerLinesPreferencesScreen;

import yads.b41;
import yads.i22;

public abstract class BaseConfigurationActivity extends AppCompatActivity {
    /**
     * Starts as INVALID_APPWIDGET_ID. onCreate reads it only after processIntentAndContinue has
     * run, so any id set there is what the widget info lookup, the intents and the rendering use.
     */
    public int mAppWidgetId = INVALID_APPWIDGET_ID;

    public MetricaLogger mMetricaLogger;
    public WidgetInfoProvider mWidgetInfoProvider;

    public ViewGroup mWidgetPreviewContainer;
    public ViewGroup mWidgetPreview;
    public WidgetPreviewSettings mWidgetPreviewSettings;
    public WidgetRenderer mRenderer;

    public WidgetStat mWidgetStat;

    /**
     * Every entry must be an InformerLinesPreferencesScreen, because
     * resetSettingsAndRecreateRenderer casts each listener to that type before calling
     * initElementsList.
     */
    public final HashSet<WidgetPreviewSettingsChangeListener> mPreviewSettingsChangeListeners =
            new HashSet<>();

    public WidgetElementProviderImpl mWidgetElementProvider;

    /**
     * Called first in both onCreate and onNewIntent, before any view lookup and before init.
     */
    public abstract void processIntentAndContinue(Intent intent);

    /**
     * Called last in onCreate, so the preview container, preview view and toolbar are already
     * assigned when it runs.
     */
    public abstract void init(Intent intent);

    /**
     * The layout with this id is inflated and attached as a child of the expandable preview
     * container.
     */
    public abstract int getContentLayoutId();

    /**
     * Runs at the start of onPause, before the changed preferences are read.
     */
    public abstract void saveSettings();

    /**
     * Passed both to the data provider built in createRenderer and to the element layout re-init
     * in requestPreviewLayout.
     */
    public abstract int getElementLinesCount();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // This must come before the provider lookup on the next line, because that lookup reads
        // mAppWidgetId.
        processIntentAndContinue(intent);

        mWidgetInfoProvider = WidgetUtils.getWidgetInfoProvider(this, mAppWidgetId);

        mMetricaLogger = SearchLibCommon.impl().mMetricaLogger;
        mWidgetStat = new WidgetStat(
                mMetricaLogger, SearchLibCommon.impl().mWidgetFeaturesConfig);

        setContentView(R.layout.searchlib_widget_base_configuration_activity);

        final View expandablePreviewContainerView = findViewById(R.id.expandable_preview_container);
        Uris.nonNullView(expandablePreviewContainerView);
        final ExpandableViewContainer expandablePreviewContainer =
                (ExpandableViewContainer) expandablePreviewContainerView;
        final LayoutInflater inflater = LayoutInflater.from(this);
        final int contentLayoutId = getContentLayoutId();
        // Because attachToRoot is true, the subclass content becomes a child of the expandable
        // container rather than being returned detached.
        inflater.inflate(contentLayoutId,
                expandablePreviewContainer,
                true);

        expandablePreviewContainer.setExpandButtonClickListener(
                new ToolbarHelper$1(this, 4));

        final GlobalLayoutListener expandableCollapser =
                new GlobalLayoutListener(5, this, expandablePreviewContainer);

        // Only this outer listener is registered with the view tree observer. The collapser is
        // handed to it instead of being registered on its own.
        final GlobalLayoutListener expandablePreviewContainerOnLayout =
                new GlobalLayoutListener(0, expandablePreviewContainer, expandableCollapser);
        expandablePreviewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                expandablePreviewContainerOnLayout);

        Uris.preventLandscapeOnPhones(this);
        final View toolbarView = findViewById(R.id.toolbar);
        Uris.nonNullView(toolbarView);
        final Toolbar toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);

        final ActionBar supportActionBar = getSupportActionBar();

        // This returns non-null because a Toolbar was installed as the support action bar just
        // above.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ToolbarHelper$1(this, 0));
        final View previewContainerView = findViewById(R.id.widget_preview_container);
        Uris.nonNullView(previewContainerView);
        mWidgetPreviewContainer = (ViewGroup) previewContainerView;
        final View previewView = findViewById(R.id.widget_preview);
        Uris.nonNullView(previewView);
        mWidgetPreview = (ViewGroup) previewView;

        final View activityContainerView = findViewById(R.id.configuration_activity_container);
        Uris.nonNullView(activityContainerView);
        final NestedScrollView activityContainerScroll = (NestedScrollView) activityContainerView;
        // With fillViewport set, the scroll view stretches its child to the full height when the
        // content is shorter than the screen.
        activityContainerScroll.setFillViewport(true);

        init(intent);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        processIntentAndContinue(intent);
        // Dropping the cached settings here means init gets a fresh instance from
        // getWidgetPreviewSettings for the new intent.
        mWidgetPreviewSettings = null;
        init(intent);
    }

    @Override
    public final void onPause() {
        saveSettings();

        // The pair's first value is the list of changed preference names. Its second value is an
        // optional Bundle of extra stats, which can be null and is checked before use.
        final Pair widgetStat = getWidgetPreviewSettings().getChangedPrefs();
        final ArrayList<String> changedPrefs = (ArrayList<String>) widgetStat.first;
        if (!changedPrefs.isEmpty()) {
            final Context appContext = getApplicationContext();
            final Bundle actionStats = (Bundle) widgetStat.second;
            // The intent carries the changed names under "changedPrefs" plus any stats extras. It
            // is tagged with the widget id before WidgetExtEventsHandler is started with it.
            final Intent originIntent = new Intent("ru.yandex.searchlib.widget.PREFS_CHANGED")
                    .putStringArrayListExtra("changedPrefs", changedPrefs);
            if (actionStats != null) {
                originIntent.putExtras(actionStats);
            }
            Battery.prepareWidgetIntent(mAppWidgetId, originIntent);
            WidgetExtEventsHandler.start(appContext, originIntent);
            // This runs only when something changed. It discards the cached settings, refreshes
            // the listeners and builds a new renderer, so the preview starts from a new settings
            // object.
            resetSettingsAndRecreateRenderer();
        }
        super.onPause();
    }

    public abstract WidgetPreviewSettings createWidgetPreviewSettings();

    /**
     * Lazily creates the settings and caches them until a reset or new intent sets the field back
     * to null.
     */
    public final WidgetPreviewSettings getWidgetPreviewSettings() {
        if (mWidgetPreviewSettings == null) {
            mWidgetPreviewSettings = createWidgetPreviewSettings();
        }
        return mWidgetPreviewSettings;
    }

    public WidgetLayoutSettings getWidgetLayoutSettings() {
        // A new object is built on each call, wrapping the current preview settings and the widget
        // info provider.
        return new CoroutinesDispatchers(19, getWidgetPreviewSettings(), mWidgetInfoProvider);
    }

    /**
     * Builds the element provider and the data provider, then uses the element count from the data
     * provider to choose a renderer. With one or more elements it uses a full renderer with trend
     * settings; with none it uses a search-line renderer with DisabledTrendSettings. In each case
     * the rounded-corners check picks the design variant.
     */
    public final void createRenderer() {
        final Collection sideInformersProviders = SearchLibCommon.impl().mSideInformersProviders;
        final PreviewInformersData informersDataProvider = new WidgetPreviewInformersData(
                this,
                sideInformersProviders
        );
        final WidgetFeaturesConfig widgetFeaturesConfig =
                SearchLibCommon.impl().mWidgetFeaturesConfig;

        WidgetElementProviderImpl widgetElementsProvider;
        // The rounded-corners flag is computed once for the element provider and the data
        // provider. The renderer branches below re-query useRoundedCornersDesign with the same
        // arguments.
        boolean isRC = WidgetUtils.useRoundedCornersDesign(mWidgetInfoProvider, widgetFeaturesConfig);
        widgetElementsProvider = new WidgetElementProviderImpl(
                this, (Map) informersDataProvider.getInformersData(),
                sideInformersProviders, -1,
                -1,
                isRC,
                widgetFeaturesConfig.getDisabledElements()
        );

        mWidgetElementProvider = widgetElementsProvider;

        PushHandler widgetDataProvider =
                new PushHandler(this, getWidgetLayoutSettings(), widgetElementsProvider, getElementLinesCount(), isRC);

        // The count is the size of the list held inside the data provider built just above. It
        // depends on getElementLinesCount and the layout settings.
        final int elementsCount = ((ArrayList) ((i22) widgetDataProvider.a).a).size();
        // Without element lines only the search line is rendered
        final WidgetPreviewSettings previewSettings = elementsCount > 0
                ? getWidgetPreviewSettings()
                : new WidgetSearchLinePreviewSettings(Collections.<String>emptyList(), 0, 0);
        if (elementsCount > 0) {
            TrendSettings trendSettings;
            WidgetInfoProvider widgetInfoProvider;

            trendSettings = elementsCount <= 0 ? new DisabledTrendSettings() : new
                    ScarabLogsProvider(
                    getApplicationContext(),
                    previewSettings,
                    SearchLibCommon.impl().mWidgetTrendConfig
            );
            widgetInfoProvider = mWidgetInfoProvider;
            WidgetRendererFull rendererFull;

            Map informersData;

            informersData = informersDataProvider.getInformersData();
            // Picks the rounded-corners full renderer or the plain full renderer. Both receive the
            // same providers, settings and informers data.
            if (WidgetUtils.useRoundedCornersDesign(widgetInfoProvider, widgetFeaturesConfig)) {
                rendererFull = new WidgetRendererFullRoundedCornersDesign(
                        widgetDataProvider,
                        widgetElementsProvider,
                        widgetInfoProvider,
                        previewSettings,
                        trendSettings,
                        widgetFeaturesConfig,
                        informersData
                );
            } else {
                rendererFull = new WidgetRendererFull(
                        widgetDataProvider, widgetElementsProvider,
                        widgetInfoProvider, previewSettings, trendSettings,
                        widgetFeaturesConfig,
                        informersData
                );
            }
            mRenderer = rendererFull;
        } else {
            DisabledTrendSettings provider;

            // A count of zero lands here, so trends are always disabled for the search-line-only
            // preview.
            provider = new DisabledTrendSettings();
            WidgetInfoProvider widgetRendererSearchLine;

            widgetRendererSearchLine = mWidgetInfoProvider;
            final Map informersData =
                    informersDataProvider.getInformersData();

            if (WidgetUtils.useRoundedCornersDesign(widgetRendererSearchLine, widgetFeaturesConfig)) {
                mRenderer = new WidgetRendererSearchLineRoundedCornersDesign(
                    provider,
                    previewSettings,
                    widgetFeaturesConfig,
                    informersData,
                    widgetRendererSearchLine,
                        true);

            } else {
                mRenderer = new b41(
                        previewSettings,
                        provider,
                        widgetFeaturesConfig,
                        informersData,
                        widgetRendererSearchLine,
                        true);
            }
        }
    }

    public void resetSettingsAndRecreateRenderer() {
        // The cache is cleared before the listeners and createRenderer run, so createRenderer's
        // call to getWidgetPreviewSettings creates a new instance.
        mWidgetPreviewSettings = null;
        for (WidgetPreviewSettingsChangeListener listener : mPreviewSettingsChangeListeners) {
            ((InformerLinesPreferencesScreen) listener).initElementsList();
        }
        createRenderer();
    }

    /**
     * mRenderer must already exist, so createRenderer has to run first. For a full renderer, the
     * element layout is re-initialised with freshly built layout settings and the current line
     * count before render. The rounded flag is taken from the renderer's class, so settings
     * changed since createRenderer show in the preview.
     */
    public final void requestPreviewLayout() {
        RemoteViews remoteViews;
        if (mRenderer instanceof WidgetRendererFull) {
            WidgetRendererFull widgetRendererFull = (WidgetRendererFull) mRenderer;

            WidgetLayoutSettings layoutSettings = getWidgetLayoutSettings();
            int elementLinesCount = getElementLinesCount();

            int widgetId = mAppWidgetId;

            widgetRendererFull.mWidgetElementsLayout.init(this, layoutSettings,
                    widgetRendererFull.mWidgetElementProvider, elementLinesCount,
                    widgetRendererFull instanceof WidgetRendererFullRoundedCornersDesign);
            remoteViews = widgetRendererFull.render(this, widgetId);
        } else {
            remoteViews = mRenderer.render(this, mAppWidgetId);
        }
        applyPreviewRemoteViews(remoteViews, true);
    }

    public void applyPreviewRemoteViews(RemoteViews remoteViews, boolean createBackgroundDrawable) {
        // When the flag is true, the container background is cleared and a layout listener with a
        // callback is registered on the container's view tree observer.
        if (createBackgroundDrawable) {
            mWidgetPreviewContainer.setBackground(null);

            final View mWidgetPreviewContainer = this.mWidgetPreviewContainer;
            final StandardMenuPopup$1 callback = new StandardMenuPopup$1(this, 6);
            final GlobalLayoutListener listener =
                    new GlobalLayoutListener(0, mWidgetPreviewContainer, callback);
            final ViewTreeObserver mwidgetPreviewContainerViewObserver =
                    mWidgetPreviewContainer.getViewTreeObserver();
            mwidgetPreviewContainerViewObserver.addOnGlobalLayoutListener(listener);
        }

        ViewGroup previewWidgetView = null;
        // If applying the RemoteViews throws, the error is reported to the metrica logger and the
        // current preview is left unchanged.
        try {
            previewWidgetView = (ViewGroup) remoteViews.apply(
                    getApplicationContext(),
                    mWidgetPreview
            );
        } catch (final Exception e) {
            SearchLibCommon.impl().mMetricaLogger.reportError(
                    "BaseConfigurationActivity.applyPreviewRemoteViews", e);
        }
        if (previewWidgetView != null) {
            // On success the old preview children are replaced by the new view, which fills the
            // preview and is centred.
            mWidgetPreview.removeAllViewsInLayout();
            mWidgetPreview.addView(
                    previewWidgetView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    ));
        }
    }
}
