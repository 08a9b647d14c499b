/*
 * Backs the passwords tab of an autofill accessory sheet: it exposes a data-state flow that starts
 * as Idle, and it ties the sheet's lifecycle to the shared password storage. The constructor sets
 * up a storage observer and a load callback, and the load is deferred until the storage has
 * produced its first update. onResume and onPause each run a storage task at once or queue it for
 * after init, and onDispose unregisters the observer. Add and edit clicks log an event tagged with
 * the sheet type, then open the passwords settings activity, either prefilled with the active
 * tab's origin or opened on the chosen saved form.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.viewmodel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import coil.disk.DiskLruCache$Editor;
import coil.size.Dimension;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState$Idle;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplTask;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.tabs.ActiveTabProvider;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.yatagan.Optional;

import kotlinx.coroutines.flow.FlowKt;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import yads.FeedbackFormComponent;

/**
 * A view model for the sheet's password tab; its callbacks are driven by the
 * AccessorySheetViewModel base class, and its only shared state is the data flow and the storage
 * observer.
 */
public final class PasswordsAccessorySheetViewModel extends AccessorySheetViewModel {
    public final FeedbackFormComponent suggestionsResolver;
    public final PasswordStorageProvider passwordStorageProvider;
    public final DatasetBuilder faviconsHolder;
    public final PassmanActiveTabProviderImpl activeTabProvider;
    public final AutofillShortcutHandler autofillShortcutHandler;
    public final AutofillPasswordGeneratorBottomSheetController passwordGenerationViewController;
    public final DiskLruCache$Editor passwordsAccessorySearchController;
    public final PasswordStorageObserver passwordStorageObserver;
    /**
     * Sheet type label returned by getType and passed to every accessory sheet event logged here.
     */
    public final String type = "password";

    /**
     * Mutable backing flow; dataState is a read-only view of it, so outside callers can observe
     * but not emit.
     */
    public final MutableStateFlow _dataState;
    public final StateFlow dataState;

    // Generic item callback; always reports the edit with a false flag.
    @Override
    public final void onEditItemClick(Object item, boolean eventFlag) {
        // The cast requires item to be a Password, otherwise it throws ClassCastException.
        onEditItemClick((Password) item, false);
    }

    public PasswordsAccessorySheetViewModel(
            WebContents webContents,
            Application application,
            PassmanReportManager passmanReportManager,
            FeedbackFormComponent suggestionsResolver,
            PasswordStorageProvider passwordStorageProvider,
            DatasetBuilder faviconsHolder,
            PassmanActiveTabProviderImpl activeTabProvider,
            AutofillShortcutHandler autofillShortcutHandler,
            AutofillPasswordGeneratorBottomSheetController passwordGenerationViewController,
            DiskLruCache$Editor passwordsAccessorySearchController) {
        super(passmanReportManager, webContents, application, autofillShortcutHandler);
        this.suggestionsResolver = suggestionsResolver;
        this.passwordStorageProvider = passwordStorageProvider;
        this.faviconsHolder = faviconsHolder;
        this.activeTabProvider = activeTabProvider;
        this.autofillShortcutHandler = autofillShortcutHandler;
        this.passwordGenerationViewController = passwordGenerationViewController;
        this.passwordsAccessorySearchController = passwordsAccessorySearchController;
        
        AccessorySheetDataState$Idle idle = AccessorySheetDataState$Idle.INSTANCE;
        // Seeds the flow with Idle, so collectors see that state until something updates the
        // backing flow.
        MutableStateFlow stateFlowImpl = StateFlowKt.MutableStateFlow(idle);
        this._dataState = stateFlowImpl;
        this.dataState = FlowKt.asStateFlow(stateFlowImpl);
        
        // The observer keeps a reference to this view model; onDispose removes it from the same
        // storage instance.
        PasswordStorageObserver observer = new PasswordStorageObserver(this);
        this.passwordStorageObserver = observer;
        
        PasswordStorageProvider provider = this.passwordStorageProvider;
        PasswordStorageImpl storage = provider.get();
        PasswordsLoadCallback callback = new PasswordsLoadCallback(this, 0);
        
        PasswordStorageImpl storageImpl = storage;
        // Pairs the storage with the load callback, and runAfterFirstUpdate holds the callback
        // until the storage has had its first update, so the constructor itself does not wait on
        // storage.
        PasswordsAccessorySheetViewModel$FormsRunnable lambda = new PasswordsAccessorySheetViewModel$FormsRunnable(storageImpl, callback);
        storageImpl.runAfterFirstUpdate(lambda);
    }

    @Override
    public final StateFlow getDataState() {
        return this.dataState;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public final GURL getActiveUrl() {
        // A null value means there is no active-tab provider yet; the method then returns null.
        Object value = this.activeTabProvider.mActiveTabProvider.value;
        Optional tab = Optional.Empty;
        
        if (value != null) {
            ActiveTabProvider activeTabProvider = (ActiveTabProvider) value;
            ChromiumTab currentTab = activeTabProvider.getCurrentTab();
            // getActiveUrl returns null when there is no provider, no current tab or no tab URL;
            // the Optional only carries a found URL.
            GURL url = currentTab != null ? currentTab.getUrl() : null;
            
            if (url != null) {
                tab = new Optional(url);
            }
        }
        
        return (GURL) tab.value;
    }

    @Override
    public final void onAddItemClick() {
        String type = getType();
        PassmanReportManager.logAccessorySheetEvent("my_data_add_data", type, null);
        
        String decodedOrigin = null;
        GURL activeUrl = getActiveUrl();
        if (activeUrl != null) {
            // The URL is cut down to its origin, so the path and query never reach the new
            // password form.
            String origin = activeUrl.getOrigin().getSpec();
            if (origin != null) {
                // Punycode is decoded so that the form shows a readable host rather than its
                // ASCII-encoded form.
                decodedOrigin = UriUtils.decodeFromPunycode(origin);
            }
        }
        String formattedUrl = decodedOrigin != null ? Dimension.formatNormalizedUrl(decodedOrigin, true) : null;
        // formattedUrl is null when there is no usable active URL. The cast means the handler must
        // be the Impl, or this throws ClassCastException.
        PassmanPasswordsActivity.startForNewPassword(((AutofillShortcutHandlerImpl) this.autofillShortcutHandler).activity, formattedUrl, true);
    }

    @Override
    public final void onDispose() {
        PasswordStorageProvider provider = this.passwordStorageProvider;
        PasswordStorageImpl storage = provider.get();
        PasswordStorageObserver observer = this.passwordStorageObserver;
        // Unregisters the observer created in the constructor, using the storage instance the
        // provider returns now.
        storage.removeObserver(observer);
    }

    public final void onEditItemClick(Password password, boolean eventFlag) {
        String type = getType();
        // Boxed because the logger takes a nullable Boolean; the add path passes null instead.
        Boolean boxedFlag = eventFlag;
        PassmanReportManager.logAccessorySheetEvent("my_data_edit", type, boxedFlag);

        // The password's saved form is serialised to a Bundle, which the activity receives as the
        // initial_password extra.
        Bundle bundle = password.getFormProvider().form.saveToBundle();
        Context activity = ((AutofillShortcutHandlerImpl) this.autofillShortcutHandler).activity;
        
        int i = PassmanPasswordsActivity.$r8$clinit;
        // Opens the passwords activity directly on this one form; standalone_edit_mode and
        // open_password_form tell it to skip the list view.
        Intent intent = new Intent(activity, PassmanPasswordsActivity.class);
        intent.setFlags(131072);
        intent.putExtra("open_password_form", true);
        intent.putExtra("initial_password", bundle);
        intent.putExtra("standalone_edit_mode", true);
        activity.startActivity(intent);
    }

    // Runs at once when the storage bridge is ready, otherwise after init.
    @Override
    public final void onPause() {
        PasswordStorageProvider provider = this.passwordStorageProvider;
        PasswordStorageImpl storage = provider.get();
        // Task variant 1 is the pause counterpart of the variant 0 task queued in onResume.
        PasswordStorageImplTask lambda = new PasswordStorageImplTask(storage, 1);
        PasswordStorageImpl storageImpl = storage;
        
        if (storageImpl.mPasswordStorageBridge != null) {
            lambda.run();
        } else {
            // Each call queues one more task, so repeated pauses before the bridge exists queue
            // several copies.
            storageImpl.mAfterInitTasks.add(lambda);
        }
    }

    // Runs at once when the storage bridge is ready, otherwise after init.
    @Override
    public final void onResume() {
        PasswordStorageProvider provider = this.passwordStorageProvider;
        PasswordStorageImpl storage = provider.get();
        // Task variant 0 is used on resume. It follows the same run-or-queue rule as onPause, so
        // the resume and pause tasks run in call order even when they are queued before init.
        PasswordStorageImplTask lambda = new PasswordStorageImplTask(storage, 0);
        PasswordStorageImpl storageImpl = storage;
        
        if (storageImpl.mPasswordStorageBridge != null) {
            lambda.run();
        } else {
            storageImpl.mAfterInitTasks.add(lambda);
        }
    }
}
