/*
 * Stores eleven collaborators passed to the constructor in public final fields. The class declares
 * no methods, so it does no work with these values itself. Every value is assigned once in the
 * constructor and cannot be replaced afterwards, so all readers see the same instances for the
 * factory's lifetime.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.view;

import android.app.Activity;
import android.app.Application;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;

/**
 * Factory for the passwords accessory sheet controller; holds its dependencies.
 */
public final class PasswordsAccessorySheetControllerFactory {

    /**
     * Activity and Application are held side by side, so both an activity-scoped and an
     * application-wide context stay reachable from one object.
     */
    public final Activity activity;
    public final Application application;
    public final DarkTheme darkTheme;
    public final PassmanReportManager reportManager;
    public final AccessorySheetViewProvider accessorySheetViewProvider;
    /**
     * Declared as PasswordStorageProvider, although the constructor only accepts a
     * UiPasswordStorageProvider.
     */
    public final PasswordStorageProvider passwordStorageProvider;
    public final DatasetBuilder faviconsHolder;
    public final PassmanActiveTabProviderImpl activeTabProvider;
    /**
     * Declared as AutofillShortcutHandler, although the constructor only accepts an
     * AutofillShortcutHandlerImpl.
     */
    public final AutofillShortcutHandler autofillShortcutHandler;
    public final AutofillPasswordGeneratorBottomSheetController passwordGenerationViewController;
    public final DiskLruCache$Editor passwordsAccessorySearchController;

    /**
     * The parameter types for the storage provider and shortcut handler are narrower than their
     * fields, so callers must pass those specific implementations while readers see only the wider
     * types.
     */
    public PasswordsAccessorySheetControllerFactory(Activity activity, Application application,
            DarkTheme darkTheme, PassmanReportManager reportManager,
            AccessorySheetViewProvider accessorySheetViewProvider,
            UiPasswordStorageProvider passwordStorageProvider, DatasetBuilder faviconsHolder,
            PassmanActiveTabProviderImpl activeTabProvider,
            AutofillShortcutHandlerImpl autofillShortcutHandler,
            AutofillPasswordGeneratorBottomSheetController passwordGenerationViewController,
            DiskLruCache$Editor passwordsAccessorySearchController) {
        // Assignments copy references without null checks, so a null argument is stored as is and
        // surfaces only when a field is used.
        this.activity = activity;
        this.application = application;
        this.darkTheme = darkTheme;
        this.reportManager = reportManager;
        this.accessorySheetViewProvider = accessorySheetViewProvider;
        this.passwordStorageProvider = passwordStorageProvider;
        this.faviconsHolder = faviconsHolder;
        this.activeTabProvider = activeTabProvider;
        this.autofillShortcutHandler = autofillShortcutHandler;
        this.passwordGenerationViewController = passwordGenerationViewController;
        this.passwordsAccessorySearchController = passwordsAccessorySearchController;
    }
}
