package com.yandex.browser.iot.view

import android.app.Application
import com.yandex.clid.ClidIntentReporter
import com.yandex.divpro.di.ViewModule
import com.yandex.images.EmptyImageCache
import com.yandex.iot.alice.di.AliceModule
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.sdk.di.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.payment.divkit.di.SelectModule

/**
 * Holds the IoT SDK's component once the SDK is initialized. This is the (Application,
 * IotSdkDependencies) constructor (kind 25) of the merged com.yandex.pay.NucErrorHandlerImpl, moved
 * here beside its one creator (IotFragmentFactory) with its body unchanged.
 */
class `IotFragmentFactory$SdkHolder`(application: Application, dependencies: IotSdkDependencies) {
    @JvmField
    var nucErrorHandler: Any? = `DaggerSdkComponent$SdkComponentImpl`(
        dependencies, QrJsApiModule(3), SelectModule(5), QrJsApiModule(5), ClidIntentReporter(),
        WebUiModule(1), WebLinkModule(1), EmptyImageCache(29), WebUiModule(2), ViewModule(26), SelectModule(6),
        WebLinkModule(2), WebLinkModule(4), WebUiModule(3), WebModule(0), WebUiModule(4), EmptyImageCache(26),
        AliceModule(0), application.applicationContext
    )
}
