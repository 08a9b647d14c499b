package com.yandex.browser.autofill;

import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yatagan.Optional;

/**
 * The collaborators the keyboard accessory view is built from, held by
 * AutofillKeyboardAccessoryHelperDependencies until the first show() builds the accessory
 * (the keyboard-accessory role of the merged yads.AliceMenuActionsHandler).
 */
public final class AutofillKeyboardAccessoryUiDependencies {
    public final KeyboardController keyboardController;
    public final PassmanReportManager passmanReportManager;
    public final Optional optionalDependency;
    public final AutofillKeyboardAccessoryInitializer accessoryInitializer;
    public final AutofillKeyboardAccessoryResourcesProvider resourcesProvider;
    public final AutofillShortcutHandler shortcutHandler;
    public final DarkTheme darkTheme;
    public final FillFromYandexIdController fillFromYandexIdController;
    public final AutofillPasswordGeneratorBottomSheetController passwordGeneratorController;
    public final Optional extraOptionalDependency;
    public final FeedbackHelperImpl feedbackHelper;

    public AutofillKeyboardAccessoryUiDependencies(KeyboardController keyboardController,
            PassmanReportManager passmanReportManager, Optional cardmanReportManager,
            AutofillKeyboardAccessoryInitializer accessoryInitializer,
            AutofillKeyboardAccessoryResourcesProvider resourcesProvider,
            AutofillShortcutHandler shortcutHandler, DarkTheme darkTheme,
            FillFromYandexIdController fillFromYandexIdController,
            AutofillPasswordGeneratorBottomSheetController passwordGeneratorController,
            Optional accessorySheetController, FeedbackHelperImpl feedbackHelper) {
        this.keyboardController = keyboardController;
        this.passmanReportManager = passmanReportManager;
        this.optionalDependency = cardmanReportManager;
        this.accessoryInitializer = accessoryInitializer;
        this.resourcesProvider = resourcesProvider;
        this.shortcutHandler = shortcutHandler;
        this.darkTheme = darkTheme;
        this.fillFromYandexIdController = fillFromYandexIdController;
        this.passwordGeneratorController = passwordGeneratorController;
        this.extraOptionalDependency = accessorySheetController;
        this.feedbackHelper = feedbackHelper;
    }
}
