/*
 * Handles cancellation of a pending autofill request. When the CancellationSignal fires, it marks
 * the request's editor closed and reports a "timeout" error for the stored string. It then cancels
 * and clears any lock-check callback that the fill and save consumers left in the controller's
 * aliceLanguage field.
 */
package com.yandex.browser.autofill.service;

import android.os.CancellationSignal;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.personalinfo.PersonalInfoReporter;
import com.yandex.browser.utils.CancelableCallback;

public final /* synthetic */ class ExternalAutofillServiceController$$ExternalSyntheticLambda0 implements CancellationSignal.OnCancelListener {
    public final /* synthetic */ ExternalAutofillServiceController f$0;
    public final /* synthetic */ DiskLruCache$Editor f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ ExternalAutofillServiceController$$ExternalSyntheticLambda0(ExternalAutofillServiceController iotSdkDependencies, DiskLruCache$Editor editor, String str) {
        this.f$0 = iotSdkDependencies;
        this.f$1 = editor;
        this.f$2 = str;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        ExternalAutofillServiceController iotSdkDependencies = this.f$0;
        DiskLruCache$Editor editor = this.f$1;
        String str = this.f$2;
        iotSdkDependencies.getClass();
        editor.closed = true;
        ((PersonalInfoReporter) iotSdkDependencies.remindersSynchronizer).onError(str, "timeout");
        CancelableCallback cancelableCallback = (CancelableCallback) iotSdkDependencies.aliceLanguage;
        // aliceLanguage is null when no lock check is pending, so there is nothing to cancel.
        // Nulling it after the cancel keeps a second cancel from reaching the same callback.
        if (cancelableCallback != null) {
            cancelableCallback.cancel();
            iotSdkDependencies.aliceLanguage = null;
        }
    }
}
