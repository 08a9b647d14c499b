/*
 * Base info provider for the extended widget: it holds a WidgetExtDefaultConfig whose default
 * element layout is checked in the constructor. It exposes that config's element ids, line layout
 * and lines count, alongside fixed limits of four lines and four elements per line. Other methods
 * build collaborators from the shared SearchLibCommon.impl() state: informer settings covering all
 * placed widgets, a splash preview renderer, a "widget" deep link handler and a launch strategy
 * for opening news. notifyWidgetDisabled changes notification preferences only when this provider
 * belongs to the first installable widget component, and subclasses may override the provider
 * class and the news strategy.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.LaunchStrategies;
import ru.yandex.searchlib.deeplinking.LaunchStrategyBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.YandexInformersConfig;
import ru.yandex.searchlib.deeplinking.LaunchStrategies$YBroLaunchStep;
import ru.yandex.searchlib.deeplinking.TimeLaunchStep;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkHandler;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.splash.BaseSplashActivity;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;

import yads.bl0$$ExternalSyntheticLambda0;

@SuppressWarnings({"PMD.TooManyMethods"})
public abstract class WidgetExtInfoProvider implements WidgetInfoProvider {
    // One line of four ids, which fits the limits the constructor checks.
    public static final List<List<String>> DEFAULT_WIDGET_ELEMENT_IDS =
            Collections.singletonList(Arrays.asList(
                    "Time",
                    "Traffic",
                    "Battery",
                    "Weather"
            ));

    @NonNull
    public final WidgetExtDefaultConfig mDefaultConfig;

    // The layout in mDefaultConfig.protocol is checked against the same limits that
    // getMaxLinesCount and getMaxElementsPerLine report: at most 4 lines, and each line non-empty
    // with at most 4 ids. An empty layout skips every check. For example, lines of sizes [4, 2]
    // pass, while [3, 0] or five lines fail at construction.
    public WidgetExtInfoProvider(@NonNull final WidgetExtDefaultConfig defaultConfig) {
        mDefaultConfig = defaultConfig;
        // The cast is unchecked, so a wrong element type shows up only when the ids are read
        // later, not here.
        List<List<String>> defaultElementIds = (List<List<String>>) mDefaultConfig.protocol;
        if (!defaultElementIds.isEmpty()) {
            if (defaultElementIds.size() > 4) {
                bl0$$ExternalSyntheticLambda0.m$1("Number of default element lines must not exceed 4");
                throw null;
            }
            for (List<String> lineIds : defaultElementIds) {
                if (lineIds.isEmpty()) {
                    bl0$$ExternalSyntheticLambda0.m$1("Number of default element in line must not be empty");
                    throw null;
                }
                if (lineIds.size() > 4) {
                    bl0$$ExternalSyntheticLambda0.m$1("Number of default element in line must not exceed 4");
                    throw null;
                }
            }
        }
    }

    @NonNull
    @Override
    public final InformersSettings getInformersConsumerSettings(@NonNull final Context context) {
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        return new WidgetExtInformersConsumerSettings(context, this,
                SearchLibCommon.impl().mWidgetTrendConfig);
    }

    @Override
    @NonNull
    public final SplashPreviewRenderer getSplashPreviewRenderer() {
        return new WidgetExtPreviewRenderer(this);
    }

    @NonNull
    @Override
    public Class getAppWidgetProviderClass() {
        return WidgetExt.class;
    }

    @NonNull
    @Override
    public final List<String> getDefaultElementIds() {
        // Returns the config's flat id list, which is separate from the line layout returned by
        // getDefaultElementIdsByLines; the two are not compared with each other here.
        return (ArrayList<String>) mDefaultConfig.message;
    }

    @NonNull
    @Override
    public final List<List<String>> getDefaultElementIdsByLines() {
        return (List<List<String>>) mDefaultConfig.protocol;
    }

    @Override
    public final int getDefaultLinesCount() {
        // The count comes straight from the config and is not compared with the size of the line
        // layout or with the limit of 4.
        return mDefaultConfig.code;
    }

    @Override
    public final int getMaxElementsPerLine() {
        return 4;
    }

    @Override
    public final int getMaxLinesCount() {
        return 4;
    }

    @Override
    public final void start() {
        mDefaultConfig.start();
    }

    /**
     * Срабатывает при отключении виджетов.
     */
    @Override
    public final void notifyWidgetDisabled() {
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        // Only the first installable component is taken; later installable components are ignored,
        // even if one of them uses this provider.
        final List<SimpleWidgetComponent> widgetComponents = SearchLibCommon.impl().mWidgetComponents;
        SimpleWidgetComponent widgetComponent = null;
        if (widgetComponents != null) {
            for (final SimpleWidgetComponent component : widgetComponents) {
                if (component.isInstallable()) {
                    widgetComponent = component;
                    break;
                }
            }
        }
        // This is an identity check, so the status is written only when the chosen component's
        // provider is this exact instance. A null component list or no installable component also
        // skips the write.
        if (widgetComponent != null && widgetComponent.getWidgetInfoProvider() == this) {
            final NotificationBarController editor = SearchLibCommon.impl().mNotificationPreferences.edit();
            editor.setInstallStatusInternal(2, 6);
            editor.apply();
        }
    }

    @Override
    public final void registerDeepLinkHandler(final DeepLinkHandlerManager schemeHelper) {
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        final WidgetDeepLinkHandler widgetDeepLinkHandler = new WidgetDeepLinkHandler(
                SearchLibCommon.impl().mSearchUi,
                SearchLibCommon.impl().mMetricaLogger,
                SearchLibCommon.impl().mClidManager,
                this,
                SearchLibCommon.impl().mWidgetFeaturesConfig);
        final HashMap handlers = schemeHelper.handlers;
        // A handler already registered under "widget" is kept; the one built above is then dropped
        // unused.
        if (!handlers.containsKey("widget")) {
            handlers.put("widget", widgetDeepLinkHandler);
        }
    }

    @Override
    public final int[] getAppWidgetIds(@NonNull final Context context) {
        // Goes through getAppWidgetProviderClass, so a subclass that overrides it changes which
        // placed widgets are counted.
        return WidgetUtils.getAppWidgetIds(context, getAppWidgetProviderClass());
    }

    @Override
    public void buildNewsInformerLaunchStrategy(@NonNull final LaunchActivity activity,
                                                @NonNull final LaunchStrategyBuilder launchStrategies,
                                                @Nullable final String forcedNewsUrl) {
        final String defaultNewsUrl = activity.getString(R.string.searchlib_widget_news_default_url);
        // A non-null forcedNewsUrl takes priority even when it is empty; in that case the fallback
        // parameter below is left off.
        final String newsUrl = forcedNewsUrl != null ? forcedNewsUrl : defaultNewsUrl;
        // Builds a morda deep link with card=topnews and, when newsUrl is non-empty,
        // fallback=newsUrl, and then IoUtils.wrapSearchappDeepLink wraps it.
        final Uri.Builder uriBuilder = Uri.parse("morda://").buildUpon()
                .appendQueryParameter("card", "topnews");
        if (!TextUtils.isEmpty(newsUrl)) {
            uriBuilder.appendQueryParameter("fallback", newsUrl);
        }
        final Uri uri = IoUtils.wrapSearchappDeepLink(uriBuilder.build());

        final AppEntryPoint entryPoint = WidgetDeepLinkHandler.WIDGET_ENTRY_POINT;
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        final ClidManager clidManager = SearchLibCommon.impl().mClidManager;
        String clid = null;
        // An InterruptedException from the clid lookup is swallowed, and the deep-link step is
        // added with a null clid.
        try {
            clid = clidManager.getClidForEntryPoint(entryPoint, 2);
        } catch (InterruptedException e) {
            // clid stays null
        }
        // Steps are added in a fixed order: the searchapp deep link first, then the YBro step,
        // then the TimeLaunchStep, the last two both with the plain news URL.
        LaunchStrategies.addStepForSearchappDeeplink(launchStrategies, uri, entryPoint, clid);

        // Makes the same choice as newsUrl, so the later steps open the URL that the deep link
        // carries as its fallback.
        final Uri fallbackUrl = Uri.parse(forcedNewsUrl == null ? defaultNewsUrl : forcedNewsUrl);
        // This step is appended directly to mSteps, not through addStep as the TimeLaunchStep
        // below is.
        launchStrategies.mSteps.add(new LaunchStrategies$YBroLaunchStep(fallbackUrl));

        launchStrategies.addStep(new TimeLaunchStep(fallbackUrl));
    }

    // Renders a live preview of the full widget into a splash-screen view group, using the
    // provider it was created for.
    public static final class WidgetExtPreviewRenderer implements SplashPreviewRenderer {
        public final WidgetExtInfoProvider mWidgetInfoProvider;

        /**
         * @param widgetInfoProvider WidgetInfoProvider.
         */
        public WidgetExtPreviewRenderer(final WidgetExtInfoProvider widgetInfoProvider) {
            mWidgetInfoProvider = widgetInfoProvider;
        }

        @Override
        public final void renderSplashPreview(@NonNull final BaseSplashActivity activity,
                                              @NonNull final ViewGroup view,
                                              @NonNull final YandexInformersConfig informersConfig,
                                              @Nullable final TrendSettings trendConfig,
                                              @NonNull final Map yandexParams,
                                              @NonNull final PushHandler buttonCreator,
                                              final boolean isRoundedDesign) {
            final BlockParser blockParser = new BlockParser(mWidgetInfoProvider, 21);
            BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            WidgetFeaturesConfig featuresConfig = SearchLibCommon.impl().mWidgetFeaturesConfig;
            int[] emptyIds = WidgetUtils.EMPTY_IDS;
            // The rounded-corners flag is read here for the element provider and the render
            // params, and read again below to choose the renderer class.
            final boolean useRoundedCornersDesign = featuresConfig.useRoundedCornersDesign();
            // The element provider is given the activity, the Yandex params and the side informer
            // providers from shared state, plus the disabled elements from the features config.
            final WidgetElementProviderImpl widgetElementProvider = new WidgetElementProviderImpl(
                    activity, yandexParams, SearchLibCommon.impl().mSideInformersProviders,
                    -1, -1,
                    useRoundedCornersDesign, featuresConfig.getDisabledElements());
            final CoroutinesDispatchers coroutinesDispatchers = new CoroutinesDispatchers(
                    19, blockParser,
                    mWidgetInfoProvider);
            final PushHandler renderParams = new PushHandler(activity, coroutinesDispatchers,
                    widgetElementProvider, 1, useRoundedCornersDesign);
            // The feature flag picks one of two renderers; the result of render(...).apply(...) is
            // the child view added to view, and trendConfig is passed through even when it is
            // null.
            view.addView((featuresConfig.useRoundedCornersDesign()
                        ? new WidgetRendererFullRoundedCornersDesign(renderParams, widgetElementProvider,
                            mWidgetInfoProvider, blockParser, trendConfig, featuresConfig, yandexParams)
                        : new WidgetRendererFull(renderParams, widgetElementProvider, mWidgetInfoProvider,
                            blockParser, trendConfig, featuresConfig, yandexParams))
                    .render(activity, -1).apply(activity.getApplicationContext(), view));
        }
    }
}
