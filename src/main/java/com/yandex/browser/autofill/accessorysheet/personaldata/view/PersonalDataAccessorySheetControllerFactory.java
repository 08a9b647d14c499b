/*
 * Gathers everything needed to build a personal-data accessory sheet controller. This covers
 * Android context objects, theming, reporting, the sheet's view provider, a country source, the
 * personal data repository and shortcut handling. The constructor only stores its arguments in
 * public final fields and builds nothing itself, so any code that creates the controller reads
 * those fields directly.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.view;

import android.app.Activity;
import android.app.Application;

import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;

public final class PersonalDataAccessorySheetControllerFactory {
    public final Activity activity;
    public final AccessorySheetViewProvider accessorySheetViewProvider;
    public final Application application;
    public final AutofillShortcutHandler autofillShortcutHandler;
    /**
     * Declared as a CacheRequestsQueue but named countryProvider. The constructor fills it from
     * its cacheRequestsQueue argument.
     */
    public final CacheRequestsQueue countryProvider;
    public final DarkTheme darkTheme;
    public final PersonalDataRepositoryWrapper personalDataRepository;
    public final PassmanReportManager reportManager;

    /**
     * The argument order differs from the field order, so check positions carefully when adding a
     * dependency. The handler arrives as the concrete AutofillShortcutHandlerImpl but is stored
     * under the AutofillShortcutHandler interface type.
     */
    public PersonalDataAccessorySheetControllerFactory(Activity activity, Application application, DarkTheme darkTheme, PassmanReportManager passmanReportManager, AccessorySheetViewProvider accessorySheetViewProvider, CacheRequestsQueue cacheRequestsQueue, PersonalDataRepositoryWrapper personalDataRepositoryWrapper, AutofillShortcutHandlerImpl autofillShortcutHandlerImpl) {
        this.activity = activity;
        this.application = application;
        this.darkTheme = darkTheme;
        this.reportManager = passmanReportManager;
        this.accessorySheetViewProvider = accessorySheetViewProvider;
        this.countryProvider = cacheRequestsQueue;
        this.personalDataRepository = personalDataRepositoryWrapper;
        this.autofillShortcutHandler = autofillShortcutHandlerImpl;
    }
}
