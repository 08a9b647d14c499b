package com.yandex.browser.autofill.service

import android.content.Intent
import android.content.IntentSender
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import androidx.camera.core.LoggerApp
import com.yandex.browser.assertionui.AssertionDialog

/**
 * The external autofill service's controller, built once per service component by
 * [ExternalAutofillService.onCreate], which fills its slots: [coroutineDispatchers] the service,
 * [systemBarColorRequestHandler] the callback module, [coroutineScope] the loading state,
 * [webInterfaceFacade] the config storage, [authorizationApi] the master password provider,
 * [analytics] the password data controller, [idProvider] the optional data saver, [sdkSettings]
 * the host, [panelSettings] the toaster, [urlsProvider] the package signature extractor,
 * [onReportEvent] the optional debug logger, [remindersSynchronizer] the reporter; [aliceLanguage]
 * holds the pending callback. Moved out of com.yandex.iot.sdk.IotSdkDependencies (its autofill
 * family: these slots and onSaveAuthenticationNeeded, bodies unchanged).
 */
class ExternalAutofillServiceController {
    @JvmField var aliceLanguage: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var authorizationApi: Any? = null
    @JvmField var coroutineDispatchers: Any? = null
    @JvmField var coroutineScope: Any? = null
    @JvmField var idProvider: Any? = null
    @JvmField var onReportEvent: Any? = null
    @JvmField var panelSettings: Any? = null
    @JvmField var remindersSynchronizer: Any? = null
    @JvmField var sdkSettings: Any? = null
    @JvmField var systemBarColorRequestHandler: Any? = null
    @JvmField var urlsProvider: Any? = null
    @JvmField var webInterfaceFacade: Any? = null

    /**
     * The save request goes to AutofillActivity as an extra, wrapped in an IntentSender and passed
     * to the save callback so authentication runs before saving.
     */
    fun onSaveAuthenticationNeeded(request: SaveRequest, dialog: AssertionDialog) {
        val service = this.coroutineDispatchers as ExternalAutofillService
        val intent = Intent(service, AutofillActivity::class.java)
        intent.putExtra("com.yandex.browser.autofill.service.AutofillActivity.request_type", 1)
        intent.putExtra("com.yandex.browser.autofill.service.AutofillActivity.save_data_request", request)
        val intentSender: IntentSender = LoggerApp.getActivity(service, 0, intent, 268435456).intentSender
        (dialog.callbacks as SaveCallback).onSuccess(intentSender)
    }
}
