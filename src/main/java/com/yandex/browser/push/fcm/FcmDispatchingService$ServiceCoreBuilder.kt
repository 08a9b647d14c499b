package com.yandex.browser.push.fcm

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.messenger.MessengerSenderIdChecker
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.push.MessengerPushReporter
import com.yandex.browser.push.PushMessageHandler
import com.yandex.browser.push.SyncMessageHandler
import com.yandex.browser.push.inapp.InAppNotificationsMetricaPushHandler
import com.yandex.yatagan.Optional

/**
 * Builds the push dispatching core for the FCM and HMS services. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (kind 6).
 */
class `FcmDispatchingService$ServiceCoreBuilder`(
    @JvmField val logger: Any?,
    @JvmField val vinsDirectiveKind: Any?,
) {
    fun getFcmDispatchingServiceCore(): `FcmDispatchingService$Core` {
        val component = logger as `Yatagan$YazekaAppMainApplicationComponent`
        val registrar = component.cacheFcmRegistrar()
        val messengerApi = component.accessMessengerApiWrapper()
        val senderIdChecker = vinsDirectiveKind as MessengerSenderIdChecker
        val messengerHandler = SyncMessageHandler(1, messengerApi, senderIdChecker)
        var reporterInstance: Any? = component.mMessengerPushReporterInstance
        if (reporterInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            // Double-checked lazy creation of the shared reporter.
            synchronized(reporterInstance) {
                // The field is read again under the lock, because another thread may have created
                // the reporter after the first check. Without this, two reporters could be made.
                var current: Any? = component.mMessengerPushReporterInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    current = MessengerPushReporter()
                    component.mMessengerPushReporterInstance = current
                }
                reporterInstance = current
            }
        }
        val reporter = reporterInstance as MessengerPushReporter
        val passport = component.cachePassportApiFacadeJavaImpl()
        val loadingController = component.cacheBrowserLoadingController()
        val loaderProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 10, 0)
        val loadingHandler = SyncMessageHandler(0, loadingController, loaderProvider)
        val application = component.mApplication
        val pushInitializer = component.cacheSearchAppMetricaPushInitializer()
        val inAppHandler: Optional<*>
        // The in-app handler exists only when the feature flag is on. Otherwise MetricaPushHandler
        // gets Optional.Empty.
        if (component.mFeaturesIN_APP_METRICA_PUSHES_isEnabled) {
            val inAppApplication = component.mApplication
            val paymentKitFactory = PaymentKitFactory(0)
            val inAppProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 13, 0)
            inAppHandler = Optional(InAppNotificationsMetricaPushHandler(inAppApplication, paymentKitFactory, inAppProvider))
        } else {
            inAppHandler = Optional.Empty
        }
        val metricaHandler = MetricaPushHandler(application, pushInitializer, inAppHandler)
        val dispatcher = FcmDriverDispatcher(component.cacheBrowserLoadingController())
        val syncApplication = component.mApplication
        val syncInitializer = component.cacheSearchAppMetricaPushInitializer()
        val syncHandler = SyncMessageHandler(syncApplication, syncInitializer)
        val authenticatorHandler = component.accessAuthenticatorPushHandler()
        // Only these four handlers go in the list. The messenger and authenticator handlers are
        // kept in their own fields.
        val handlers = listOf<PushMessageHandler>(loadingHandler, metricaHandler, dispatcher, syncHandler)
        val config = `FcmDispatchingService$Core`()
        config.iotBaseUrl = registrar
        config.host = messengerHandler
        config.captiveUrl = reporter
        config.quasarUrl = handlers
        config.quasarCloudUrl = passport
        config.deepLinkScheme = authenticatorHandler
        return config
    }
}
