/*
 * Receives the client configuration for a password fill request and reports the request as an
 * analytics event. It then builds the request metadata and hands it directly to the fill handler
 * in ExternalAutofillServiceController$$ExternalSyntheticLambda3. The package name, manual flag,
 * node list and second string are fixed at construction. The editor is passed through so the
 * handler can answer the fill.
 */
package com.yandex.browser.autofill.service;

import com.yandex.browser.autofill.service.logging.ViewNodeDataReporter;

import androidx.core.util.Consumer;

import coil.ComponentRegistry$Builder;
import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.personalinfo.PersonalInfoReporter;

import java.util.HashMap;
import java.util.List;

import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel;

public final /* synthetic */ class ExternalAutofillServiceController$$ExternalSyntheticLambda1 implements Consumer {
    public final /* synthetic */ ExternalAutofillServiceController f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ DiskLruCache$Editor f$5;

    public /* synthetic */ ExternalAutofillServiceController$$ExternalSyntheticLambda1(ExternalAutofillServiceController iotSdkDependencies, String str, boolean z, List list, String str2, DiskLruCache$Editor editor) {
        this.f$0 = iotSdkDependencies;
        this.f$1 = str;
        this.f$2 = z;
        this.f$3 = list;
        this.f$4 = str2;
        this.f$5 = editor;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ClientConfigData clientConfigData = (ClientConfigData) obj;
        ExternalAutofillServiceController iotSdkDependencies = this.f$0;
        String str = this.f$1;
        boolean z = this.f$2;
        List list = this.f$3;
        String str2 = this.f$4;
        DiskLruCache$Editor editor = this.f$5;
        PersonalInfoReporter remindersSynchronizer = (PersonalInfoReporter) iotSdkDependencies.remindersSynchronizer;
        // "app matched" only says whether the config carries package info at all. The stricter
        // package name and signature hash comparison happens later in the fill handler.
        boolean z2 = clientConfigData.mPackageInfo != null;
        remindersSynchronizer.getClass();
        // The capacity of 3 matches the three keys put below.
        HashMap hashMap = new HashMap(3);
        String simpleName = str;
        hashMap.put("package name", simpleName);
        String valueOf = String.valueOf(z2);
        hashMap.put("app matched", valueOf);
        Boolean valueOf2 = Boolean.valueOf(z);
        // Example: a manual request from package "x" whose config has no package info reports
        // package name "x", app matched "false" and manual "true".
        hashMap.put("manual", valueOf2.toString());
        remindersSynchronizer.eventReporter.reportEvent("autofill service passwords fill request", hashMap);
        // The same manual flag goes both to the handler, where it chooses onFailure over
        // onSuccess(null) when no fields are found, and to the pagination model.
        ExternalAutofillServiceController$$ExternalSyntheticLambda3 externalAutofillServiceController$$ExternalSyntheticLambda3 = new ExternalAutofillServiceController$$ExternalSyntheticLambda3(iotSdkDependencies, clientConfigData, editor, z);
        ExamplePaginationModel examplePaginationModel = new ExamplePaginationModel(list, z);
        ComponentRegistry$Builder componentRegistry$Builder = new ComponentRegistry$Builder(examplePaginationModel, clientConfigData, str, str2);
        // Arguments evaluate left to right, so build_3() runs before decoderFactories is read off
        // the builder. The handler is called directly on this thread, not posted.
        externalAutofillServiceController$$ExternalSyntheticLambda3.accept(componentRegistry$Builder.build_3(), (ViewNodeDataReporter.ClientReportingMetadata) componentRegistry$Builder.decoderFactories);
    }
}
