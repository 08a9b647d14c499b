/*
 * Builds the FillResponse for a password fill request from the request metadata and client
 * configuration, and answers it through the editor. After an analytics event and an optional debug
 * dump, it picks one of three outcomes. If the config's package info does not match the requesting
 * app, it returns a manual-fill dataset or nothing. If mBrowserProcessStarted is false, it returns
 * a response gated by authentication that opens AutofillActivity. Otherwise it runs a deferred
 * master-password lock check whose callback is kept in aliceLanguage for the cancel listener. Each
 * path except the deferred one answers the editor once and returns.
 */
package com.yandex.browser.autofill.service;

import com.yandex.browser.autofill.service.logging.ViewNodeDataReporter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.service.autofill.FillCallback;
import android.service.autofill.FillResponse;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import androidx.room.RoomApp;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.autofill.service.data.config.ConfigPackageInfo;
import com.yandex.browser.autofill.service.data.metadata.ClientMetadata;
import com.yandex.browser.autofill.service.logging.DebugModeLogger;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.loader.ServiceBrowserLoader;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.personalinfo.PersonalInfoReporter;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.settings.FlexSettingsStorage$$ExternalSyntheticLambda1;

import jason.statham.core.Cursor;

import java.util.Collection;
import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;


import org.chromium.components.webauthn.Fido2CredentialRequest$$ExternalSyntheticLambda2;

public final /* synthetic */ class ExternalAutofillServiceController$$ExternalSyntheticLambda3 implements BiConsumer {
    public final /* synthetic */ ExternalAutofillServiceController f$0;
    public final /* synthetic */ ClientConfigData f$1;
    public final /* synthetic */ DiskLruCache$Editor f$2;
    public final /* synthetic */ boolean f$3;

    public /* synthetic */ ExternalAutofillServiceController$$ExternalSyntheticLambda3(ExternalAutofillServiceController iotSdkDependencies, ClientConfigData clientConfigData, DiskLruCache$Editor editor, boolean z) {
        this.f$0 = iotSdkDependencies;
        this.f$1 = clientConfigData;
        this.f$2 = editor;
        this.f$3 = z;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ClientMetadata clientMetadata = (ClientMetadata) obj;
        ViewNodeDataReporter.ClientReportingMetadata clientReportingMetadata = (ViewNodeDataReporter.ClientReportingMetadata) obj2;
        ExternalAutofillServiceController iotSdkDependencies = this.f$0;
        ClientConfigData clientConfigData = this.f$1;
        DiskLruCache$Editor editor = this.f$2;
        boolean z = this.f$3;
        // The controller's coroutineDispatchers field holds the ExternalAutofillService, used here
        // as the Context for the package name, strings and intents.
        Context context = (ExternalAutofillService) iotSdkDependencies.coroutineDispatchers;
        // When no fields are found, a manual request fails through the platform FillCallback held
        // in editor.entry. An automatic request instead succeeds with no response.
        if (clientMetadata.getAutofillIds().length == 0) {
            if (z) {
                ((FillCallback) editor.entry).onFailure(null);
                return;
            } else {
                editor.onSuccess(null);
                return;
            }
        }
        PersonalInfoReporter remindersSynchronizer = (PersonalInfoReporter) iotSdkDependencies.remindersSynchronizer;
        remindersSynchronizer.getClass();
        HashMap hashMap = new HashMap();
        Collection collection = clientReportingMetadata.hints;
        String str = clientReportingMetadata.packageName;
        // Empty hints join to an empty string and the key is left out. For hints "username" and
        // "password" the value is "username,password".
        String joinToString = String.join(",", collection);
        if (!joinToString.isEmpty()) {
            hashMap.put("hints", joinToString);
        }
        // Each input type is turned into a string by the reporter and then filtered before
        // joining. An empty result again leaves the key out.
        String inputTypes = (String) clientReportingMetadata.inputTypes.stream()
                .map(new FlexSettingsStorage$$ExternalSyntheticLambda1(remindersSynchronizer, 3))
                .filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(7)).collect(Collectors.joining(","));
        if (!inputTypes.isEmpty()) {
            hashMap.put("input types", inputTypes);
        }
        Collection collection3 = clientReportingMetadata.nodeIds;
        String str2;
        // View ids are only reported for the company's own apps.
        if (BuildConfig.isSuperAppPackage(str)) {
            str2 = (String) collection3.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(7))
                    .collect(Collectors.joining(","));
        } else {
            // Other packages get an empty string, so the view ids key is never added for them.
            str2 = "";
        }
        if (!str2.isEmpty()) {
            hashMap.put("yandex view ids", str2);
        }
        // The package name is always added, even when every other key was skipped.
        hashMap.put("package name", str);
        remindersSynchronizer.eventReporter.reportEvent("autofill service passwords show suggest", hashMap);
        Object value = ((Optional) iotSdkDependencies.onReportEvent).value;
        if (value != null) {
            ((DebugModeLogger) value).writeString("[FILL METADATA]\n" + clientMetadata + "\n");
        }
        LibBroHost libBroHost = (LibBroHost) iotSdkDependencies.sdkSettings;
        String packageName = context.getPackageName();
        libBroHost.getClass();
        // The queue is built from the service's own package name and this request's metadata. All
        // three outcomes below use it.
        CacheRequestsQueue cacheRequestsQueue = new CacheRequestsQueue(context, packageName, clientMetadata);
        ConfigPackageInfo configPackageInfo = clientConfigData.mPackageInfo;
        // The config counts as matching only if its package info exists and both its package name
        // and signature hash equal the request's. For example, the same name with a different hash
        // still takes this branch.
        if (configPackageInfo == null || !configPackageInfo.mPackageName.equals(clientMetadata.mPackageName) || !configPackageInfo.mPackageSignatureHash.equals(clientMetadata.mPackageSignatureHash)) {
            Feature feature = Features.AUTOFILL_SERVICE;
            // Unless the AUTOFILL_SERVICE feature is on and its fill_manually parameter is true, a
            // mismatched app gets no suggestions.
            if (!feature.isEnabled() || !feature.getBooleanParam("fill_manually")) {
                editor.onSuccess(null);
                return;
            }
            AutofillId[] autofillIds = clientMetadata.getAutofillIds();
            FillResponse.Builder builder = null;
            if (autofillIds.length != 0) {
                FillResponse.Builder builder2 = new FillResponse.Builder();
                // addManualFillDataset reports whether it added anything to the builder. On false
                // the builder is dropped and the answer is null rather than an empty response.
                if (cacheRequestsQueue.addManualFillDataset(autofillIds, builder2)) {
                    builder = builder2;
                }
                FillResponse build = builder == null ? null : builder.build();
                if (build != null) {
                    editor.onSuccess(build);
                    return;
                } else {
                    editor.onSuccess(null);
                    return;
                }
            }
            editor.onSuccess(null);
            return;
        }
        // When mBrowserProcessStarted is false, the fields are locked behind authentication. Tapping them
        // opens AutofillActivity with request type 0.
        if (!((ServiceBrowserLoader) iotSdkDependencies.coroutineScope).mBrowserProcessStarted) {
            Intent intent = new Intent(context, AutofillActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.setPackage(context.getPackageName());
            intent.putExtra("com.yandex.browser.autofill.service.AutofillActivity.request_type", 0);
            // The IntentSender comes from the PendingIntent that Cursor.getActivity returns in its
            // text field. Its intent opens AutofillActivity in this package with request type 0.
            IntentSender intentSender = ((PendingIntent) Cursor.getActivity(context, 0, intent, 268435456, true).text).getIntentSender();
            AutofillId[] autofillIds = clientMetadata.getAutofillIds();
            FillResponse.Builder builder3 = null;
            if (autofillIds.length != 0) {
                FillResponse.Builder builder4 = new FillResponse.Builder();
                RemoteViews remoteViews = RoomApp.simpleRemoteViews(packageName, context.getString(R.string.alias_autofill_service_auth_fill_text));
                // The builder gets the queue's save info, then an authentication entry covering
                // every request field, labelled with the auth_fill_text string.
                cacheRequestsQueue.setSaveInfo(autofillIds, builder4);
                builder4.setAuthentication(autofillIds, intentSender, remoteViews);
                builder3 = builder4;
            }
            FillResponse build2 = builder3 == null ? null : builder3.build();
            if (build2 != null) {
                editor.onSuccess(build2);
                return;
            } else {
                editor.onSuccess(null);
                return;
            }
        }
        // When mBrowserProcessStarted is set, the fill waits for the lock check. The callback is kept in
        // aliceLanguage so the cancel listener can cancel and clear it.
        Fido2CredentialRequest$$ExternalSyntheticLambda2 fido2CredentialRequest$$ExternalSyntheticLambda2 = new Fido2CredentialRequest$$ExternalSyntheticLambda2(iotSdkDependencies, clientMetadata, clientConfigData, cacheRequestsQueue, editor, 1);
        CancelableCallback cancelableCallback = new CancelableCallback(fido2CredentialRequest$$ExternalSyntheticLambda2, null);
        // The callback is stored before the check starts, so the cancel listener can reach it
        // while the check is still pending.
        iotSdkDependencies.aliceLanguage = cancelableCallback;
        ((MasterPasswordStorageController) ((Lazy) iotSdkDependencies.authorizationApi).get()).checkIsProtectedAndLocked(cancelableCallback);
    }
}
