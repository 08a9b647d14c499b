/*
 * Builds the bottom-sheet controller that hosts summarization content in the main browser
 * activity. The provider reads a restricted-height animation duration from feature config and
 * builds a WebSearcher from the theme source, activity init, state model and container provider.
 * When SUMMARIZATION_2 is enabled it also changes the container's background. It then hands all of
 * these, plus fixed source tags, to a NeurotoolsBottomSheetController.
 */
package com.yandex.browser.summarization.internal.ui.di;

import coil.util._Collections;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider;
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentViewProvider;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public interface SummarizationUiActivityModule {
    /**
     * optionalThemeSource reaches the controller only through the WebSearcher built below; the
     * controller itself never receives it directly.
     */
    static NeurotoolsBottomSheetController provideSummarizationBottomSheetController(ActivityCallbackDispatcher activityCallbackDispatcher, YandexBrowserMainActivity activity, SummarizationContainerViewProvider containerViewProvider, SummarizationContentViewProvider contentViewProvider, DarkTheme darkTheme, SummarizationStateInternalModel summarizationStateInternalModel, AccessibilityManagerController accessibilityManagerController, Optional optionalThemeSource, StatusBarManagerImpl statusBarManager, NavigationBarManagerImpl navBarManager, ActivitiesInit activitiesInit) {
        VizorFeature vizorFeature = Features.VIDEO_SUMMARIZATION;
        // Dereferences the feature constant, so a null constant fails here with
        // NullPointerException before config is read.
        vizorFeature.getClass();
        // The duration is read once for each controller build and passed by value, so a config
        // change only affects controllers built afterwards.
        long animationDuration = ConfigCore.getParam_kN8jCws(vizorFeature, "restricted_height_animation_duration", 0);
        WebSearcher webSearcher = new WebSearcher(optionalThemeSource, activitiesInit, summarizationStateInternalModel, containerViewProvider);
        // When the flag is off, the content container keeps whatever background it already has.
        // When it is on, the swap happens before the controller is constructed.
        if (Features.SUMMARIZATION_2.isEnabled()) {
            _Collections.setBackgroundDrawableRes(containerViewProvider.getContentContainer(),
                    R.drawable.summarization_bottom_sheet_background_v2);
        }
        // Argument order must match the controller constructor: animationDuration sits between the
        // bar managers and the three source tags, and webSearcher comes last.
        return new NeurotoolsBottomSheetController(
            activityCallbackDispatcher,
            activity,
            containerViewProvider,
            contentViewProvider,
            darkTheme,
            summarizationStateInternalModel,
            accessibilityManagerController,
            statusBarManager,
            navBarManager,
            animationDuration,
            InaccessibilitySource.SUMMARIZATION_BOTTOM_SHEET,
            StatusBarColorSource.BOTTOM_SHEET_SUMMARIZATION,
            NavigationBarColorSource.BOTTOM_SHEET_SUMMARIZATION,
            webSearcher
        );
    }
}
