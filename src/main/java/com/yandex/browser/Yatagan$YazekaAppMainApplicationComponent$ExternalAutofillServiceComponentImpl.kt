/*
 * Assembles the dependencies of an external autofill service. The init block reads two feature
 * flags once, and switch$$access hands out bindings by index, creating the password storage
 * provider, the domain mapper and a service callback dispatcher on demand and caching them in
 * fields. The dispatcher is shared: the storage provider receives it, and the mapper is attached
 * to its destroy listeners through an observer that targets the mapper.
 */
package com.yandex.browser

import com.yandex.browser.autofill.service.ExternalAutofillService
import com.yandex.browser.autofill.service.data.AutofillDataSaver
import com.yandex.browser.autofill.service.data.PasswordDataController
import com.yandex.browser.autofill.service.logging.DebugModeLogger
import com.yandex.browser.base.lifecycle.ServiceCallbackDispatcher
import com.yandex.browser.config.Features
import com.yandex.browser.passman.AffiliatedDomainsMapper
import com.yandex.browser.pilot.impl.`PilotProxyNativeServiceImpl$1`
import com.yandex.browser.autofill.service.ExternalAutofillServiceController
import com.yandex.yatagan.Lazy
import yads.`SwitchFallback$$ExternalSyntheticLambda0`

public class `Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`(
    @JvmField
    public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField
    public val mService: ExternalAutofillService,
) {
    @JvmField
    public var mServiceCallbackDispatcherInstance: ServiceCallbackDispatcher? = null

    /**
     * Fixed at construction from the save-data feature and never reassigned.
     */
    @JvmField
    public val mFeaturesAUTOFILL_SERVICE_isSaveDataEnabled: Boolean

    @JvmField
    public var mAffiliatedDomainsMapperInstance: AffiliatedDomainsMapper? = null

    @JvmField
    public var mServicePasswordStorageProviderInstance: `PilotProxyNativeServiceImpl$1`? = null

    @JvmField
    public var mAutofillDataSaverInstance: AutofillDataSaver? = null

    @JvmField
    public var mExternalAutofillServiceControllerInstance: ExternalAutofillServiceController? = null

    /**
     * True only when the autofill service feature is enabled and its debug_mode parameter is also
     * true.
     */
    @JvmField
    public val mFeaturesAUTOFILL_SERVICE_isInDebugMode: Boolean

    @JvmField
    public var mDebugModeLoggerInstance: DebugModeLogger? = null

    fun cacheServiceCallbackDispatcher(): ServiceCallbackDispatcher {
        if (mServiceCallbackDispatcherInstance == null) {
            mServiceCallbackDispatcherInstance = ServiceCallbackDispatcher()
        }
        return mServiceCallbackDispatcherInstance!!
    }

    // Provides the binding with the given index
    fun `switch$$access`(i: Int): Any? {
        // Index 0 builds a new PasswordDataController on each call over the cached storage
        // provider. Index 1 returns the cached mapper, 2 a new list holding the dispatcher, and 3
        // a new empty list. Any other index calls the fallback and returns null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return ArrayList<Any?>(0)
                    }
                    `SwitchFallback$$ExternalSyntheticLambda0`.`m$1`()
                    return null
                }
                val list = ArrayList<Any?>(1)
                list.add(cacheServiceCallbackDispatcher())
                return list
            }
            val existingMapper = mAffiliatedDomainsMapperInstance
            if (existingMapper == null) {
                val dispatcher = cacheServiceCallbackDispatcher()
                val destroyObserver = `PilotProxyNativeServiceImpl$1`()
                val mapper = AffiliatedDomainsMapper()
                destroyObserver.target = mapper
                // Registration runs only when the mapper is first created, so the dispatcher holds
                // one observer for it no matter how often index 1 is requested.
                dispatcher.mDestroyListeners.addObserver(destroyObserver)
                mAffiliatedDomainsMapperInstance = mapper
                return mapper
            }
            return existingMapper
        }
        if (mServicePasswordStorageProviderInstance == null) {
            mServicePasswordStorageProviderInstance = `PilotProxyNativeServiceImpl$1`(
                mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                cacheServiceCallbackDispatcher(),
            )
        }
        // The mapper reaches the controller as a Lazy built from this component with index 1, the
        // same index that yields the mapper above, rather than as an already built instance.
        return PasswordDataController(
            mServicePasswordStorageProviderInstance!!,
            ExternalAutofillServiceProviderImpl(this, 1, 14) as Lazy<AffiliatedDomainsMapper>,
        )
    }

    /**
     * Both flags are read once here. Because the fields are vals, later feature changes do not
     * reach this component.
     */
    init {
        mFeaturesAUTOFILL_SERVICE_isSaveDataEnabled = Features.AUTOFILL_SERVICE.isSaveDataEnabled()
        mFeaturesAUTOFILL_SERVICE_isInDebugMode = Features.AUTOFILL_SERVICE.isEnabled() &&
                Features.AUTOFILL_SERVICE.getBooleanParam("debug_mode")
    }
}
