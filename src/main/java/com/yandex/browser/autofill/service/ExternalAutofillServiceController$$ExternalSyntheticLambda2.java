/*
 * Handles a save request once the client configuration is available. It rebuilds the request's
 * metadata and finishes at once when no fields were found. Otherwise it either defers the save
 * behind a master-password lock check or hands it to the controller for authentication. The
 * assertionDialog's callbacks field carries the platform SaveCallback. The pending callback stored
 * in aliceLanguage is the one that ExternalAutofillServiceController$$ExternalSyntheticLambda0
 * cancels and clears.
 */
package com.yandex.browser.autofill.service;

import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;

import androidx.core.util.Consumer;

import coil.ComponentRegistry$Builder;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.autofill.service.data.metadata.ClientMetadata;
import com.yandex.browser.autofill.service.logging.DebugModeLogger;
import com.yandex.browser.loader.ServiceBrowserLoader;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.List;


import org.chromium.components.webauthn.Fido2CredentialRequest$$ExternalSyntheticLambda2;

import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel;

public final /* synthetic */ class ExternalAutofillServiceController$$ExternalSyntheticLambda2 implements Consumer {
    public final /* synthetic */ ExternalAutofillServiceController f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ SaveRequest f$4;
    public final /* synthetic */ AssertionDialog f$5;

    public /* synthetic */ ExternalAutofillServiceController$$ExternalSyntheticLambda2(ExternalAutofillServiceController iotSdkDependencies, List list, String str, String str2, SaveRequest saveRequest, AssertionDialog assertionDialog) {
        this.f$0 = iotSdkDependencies;
        this.f$1 = list;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = saveRequest;
        this.f$5 = assertionDialog;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ClientConfigData clientConfigData = (ClientConfigData) obj;
        this.f$0.getClass();
        // A save request is always built as non-manual, so the pagination model gets false where
        // the fill path passes its manual flag.
        ExamplePaginationModel examplePaginationModel = new ExamplePaginationModel(this.f$1, false);
        String str = this.f$2;
        String str2 = this.f$3;
        SaveRequest saveRequest = this.f$4;
        AssertionDialog assertionDialog = this.f$5;
        ComponentRegistry$Builder componentRegistry$Builder = new ComponentRegistry$Builder(examplePaginationModel, clientConfigData, str, str2);
        ClientMetadata clientMetadata = componentRegistry$Builder.build_3();
        // With no autofill ids there is nothing to save. Reporting success ends the save without
        // sending an error back to the client app.
        if (clientMetadata.getAutofillIds().length == 0) {
            ((SaveCallback) assertionDialog.callbacks).onSuccess();
            return;
        }
        // The Optional in onReportEvent holds the debug logger only when one is present. A null
        // value skips the metadata dump.
        Object value = ((Optional) this.f$0.onReportEvent).value;
        if (value != null) {
            ((DebugModeLogger) value).writeString("[SAVE METADATA]\n" + clientMetadata + "\n");
        }
        // When mBrowserProcessStarted is set, the save waits for the lock check. The callback is kept in
        // aliceLanguage, where the cancel listener can cancel and clear it.
        if (((ServiceBrowserLoader) this.f$0.coroutineScope).mBrowserProcessStarted) {
            // The final argument is 2 here and 1 in the fill handler, which builds the same class
            // with different captured values.
            Fido2CredentialRequest$$ExternalSyntheticLambda2 fido2CredentialRequest$$ExternalSyntheticLambda2 = new Fido2CredentialRequest$$ExternalSyntheticLambda2(this.f$0, saveRequest, assertionDialog, clientMetadata, clientConfigData, 2);
            ExternalAutofillServiceController iotSdkDependencies = this.f$0;
            iotSdkDependencies.getClass();
            CancelableCallback cancelableCallback = new CancelableCallback(fido2CredentialRequest$$ExternalSyntheticLambda2, null);
            // The callback is stored before the check starts, so a cancel that arrives while the
            // check runs can still reach and clear it.
            iotSdkDependencies.aliceLanguage = cancelableCallback;
            ((MasterPasswordStorageController) ((Lazy) iotSdkDependencies.authorizationApi).get()).checkIsProtectedAndLocked(cancelableCallback);
            return;
        }
        this.f$0.onSaveAuthenticationNeeded(saveRequest, assertionDialog);
    }
}
