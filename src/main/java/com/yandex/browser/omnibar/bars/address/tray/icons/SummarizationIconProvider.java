/*
 * Holds a lazily built SummarizationIcon for the main activity. No icon exists until the Lazy in
 * the field is first read. At that point the icon's constructor runs and registers its LiveData
 * observers, theme listener and activity-destroy listener, so delaying creation also delays those
 * subscriptions.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.summarization.data.SummarizationIconController;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SummarizationIconProvider {
    /**
     * Typed as Object but holds a kotlin Lazy of SummarizationIcon, so callers must cast it.
     */
    public final Object omniboxSummarizationIcon;

    public SummarizationIconProvider(
            YandexBrowserMainActivity activity,
            ActivityCallbackDispatcher callbackDispatcher,
            SwitchThemeController themeController,
            SummarizationStateInternalModel stateModel,
            SummarizationIconController iconController,
            SummarizationReporter reporter,
            DoubleCheckProvider restrictionProvider,
            SummarizationArticleDataModelImpl summarizationArticleDataModel,
            SummarizationArticleDataModelImpl summarizationReadiness,
            Lazy activeTabProvider,
            Optional menuAwareIconStateHolder,
            StrategyHandlerManager strategyHandlerManager,
            Optional trayIconPromoController,
            TabSwipeGestureObservable tabSwipeGestureObservable) {

        // NONE mode builds without locking, so the first access should come from one thread. The
        // arguments are reordered to match the icon's constructor: the article data model goes in
        // as availability, and the reporter comes after readiness.
        this.omniboxSummarizationIcon = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SummarizationIcon(
                activity,
                callbackDispatcher,
                themeController,
                stateModel,
                iconController,
                summarizationArticleDataModel,
                summarizationReadiness,
                reporter,
                restrictionProvider,
                activeTabProvider,
                trayIconPromoController,
                menuAwareIconStateHolder,
                strategyHandlerManager,
                tabSwipeGestureObservable));
    }
}
