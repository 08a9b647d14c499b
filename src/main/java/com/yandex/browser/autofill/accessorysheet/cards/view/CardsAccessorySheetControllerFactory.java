/*
 * Gathers the dependencies a card accessory sheet needs (the activity and application, the dark
 * theme, a report manager, the accessory sheet view provider, display info, a shortcut handler, a
 * snackbar controller and a personal data manager facade) and keeps each in a final field. Apart
 * from storing them, the constructor only creates one lazy value, and it does so after every field
 * has been set.
 */
package com.yandex.browser.autofill.accessorysheet.cards.view;

import android.app.Activity;
import android.app.Application;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.DisplayInfo;

import kotlin.LazyKt;

public final class CardsAccessorySheetControllerFactory {

    public final Activity activity;

    public final Application application;

    public final DarkTheme darkTheme;

    public final PassmanReportManager reportManager;

    public final AccessorySheetViewProvider accessorySheetViewProvider;

    public final DisplayInfo displayInfo;

    /**
     * Declared as the AutofillShortcutHandler interface although the constructor requires
     * AutofillShortcutHandlerImpl, so readers of this field see only the interface.
     */
    public final AutofillShortcutHandler autofillShortcutHandler;

    /**
     * Typed as the concrete MapiClientImpl class, so callers must pass that class itself rather
     * than some other implementation.
     */
    public final MapiClientImpl snackbarController;
    /**
     * Typed as Object but holds the value returned by LazyKt.lazy, so readers must go
     * through that lazy wrapper rather than casting to the final object.
     */
    public final Object webContentsForSettings;

    public final PersonalDataManagerFacade personalDataManager;

    public CardsAccessorySheetControllerFactory(Activity activity, Application application,
                                                DarkTheme darkTheme, PassmanReportManager reportManager,
                                                AccessorySheetViewProvider accessorySheetViewProvider,
                                                DisplayInfo displayInfo,
                                                AutofillShortcutHandlerImpl autofillShortcutHandler,
                                                MapiClientImpl snackbarController,
                                                PersonalDataManagerFacade personalDataManager) {
        int mode;
        this.activity = activity;
        this.application = application;
        this.darkTheme = darkTheme;
        this.reportManager = reportManager;
        this.accessorySheetViewProvider = accessorySheetViewProvider;
        this.displayInfo = displayInfo;
        this.autofillShortcutHandler = autofillShortcutHandler;
        this.snackbarController = snackbarController;

        this.personalDataManager = personalDataManager;
        mode = 3;
        // The initializer is built from the number 27 alone and captures neither this factory nor
        // any constructor argument.
        this.webContentsForSettings = LazyKt.lazy(mode,
                new DeviceLambda0(27));
    }
}
