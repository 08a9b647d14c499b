/*
 * Resolves the clid to use for an app entry point or for startup by checking several sources in
 * turn. These are an extension clid on the entry point, clids reported by AppMetrica, local
 * overrides stored in preferences, and SearchLib's ClidManager. Reading clidManager blocks until
 * SearchLib initialization finishes. AppMetrica clids are read after waiting on mWaitForMetrica,
 * which must be assigned beforehand for that wait to happen. Local overrides are parsed once and
 * cached on mLocalOverriddenClids, so later preference changes are not seen.
 */
package ru.yandex.common.clid

import android.text.TextUtils
import androidx.collection.ArrayMap
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.util.Safe
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import flex.parser.DecoderError
import flex.utils.android.notEmpty
import io.appmetrica.analytics.AppMetricaYandex
import java.util.Objects
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchplugin.SearchLibInitializer
import ru.yandex.searchplugin.log.Clids
import ru.yandex.searchplugin.log.`Clids$ClidIdPicker` as ClidIdPicker
import ru.yandex.searchplugin.push.PushException
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

class ClidManagerWrapper {
    val mAppPreferences: `Yatagan$PilotServiceComponent$ProviderImpl`
    val mLocalOverriddenClids: DecoderError
    var mAppEntryPoint: AppEntryPointWrapper? = null
    val mSearchLibInitializer: SearchLibInitializer
    /**
     * When this is null, AppMetrica clids are read without waiting for Metrica initialization.
     */
    var mWaitForMetrica: `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`? = null
    @JvmField
    val mActiveClidVisitor: f
    @JvmField
    var mClidsSentToMetrica: Map<String, String>? = null

    @Volatile
    var mBlockingCallOfGetActiveClidPassed = false

    constructor(
        appPreferences: `Yatagan$PilotServiceComponent$ProviderImpl`,
        localOverriddenClids: DecoderError,
        searchLibInitializer: SearchLibInitializer,
    ) {
        mAppPreferences = appPreferences
        mLocalOverriddenClids = localOverriddenClids
        mSearchLibInitializer = searchLibInitializer
        mActiveClidVisitor = f(this, 12)
    }

    /**
     * Each access waits on SearchLib's init task before returning its ClidManager.
     */
    val clidManager: ClidManager
        get() {
            // Block until SearchLib has been initialized
            mSearchLibInitializer.initTask.get()
            return SearchLibCommon.impl().mClidManager
        }

    fun setActiveEntryPoint(appEntryPoint: AppEntryPointWrapper) {
        if (Log.isEnabled()) {
            Objects.toString(mAppEntryPoint)
            Objects.toString(appEntryPoint)
        }
        mAppEntryPoint = appEntryPoint
        // Forwarding the delegate goes through clidManager, so this call can block until SearchLib
        // is ready.
        clidManager.mAppEntryPoint = appEntryPoint.mDelegate
    }

    /**
     * For example, the saved text "clid1:123 clid7:456" becomes {clid1=123, clid7=456}. An entry
     * without a colon maps to itself as both key and value.
     */
    fun getLocalOverriddenClid(s: String): String? {
        // Parsed once from space-separated "id:clid" pairs stored in preferences
        @Suppress("UNCHECKED_CAST")
        var overriddenClids = mLocalOverriddenClids.cause as ArrayMap<String, String>?
        if (overriddenClids == null) {
            val saved = ((mLocalOverriddenClids.message as `Yatagan$PilotServiceComponent$ProviderImpl`)
                .get() as AppPreferencesManagerImpl)
                .mSharedPreferences.mSharedPreferences.getString("local_overridden_clids", "")!!
            // An empty saved string still caches an empty map, so every lookup returns null
            // without rereading preferences.
            overriddenClids = ArrayMap(0)
            if (saved.length > 0) {
                for (entry in saved.split(" ")) {
                    overriddenClids.put(entry.substringBefore(":"), entry.substringAfter(":"))
                }
            }
            mLocalOverriddenClids.cause = overriddenClids
        }
        return overriddenClids[s]
    }

    /**
     * Order of precedence: a non-empty extension clid, then the AppMetrica clid for the picked id,
     * then a local override. The result is null when the type has no picker, the picker returns
     * null or AppMetrica has no clids. A null entryPoint throws at the first check.
     */
    fun getOverriddenClid(entryPoint: AppEntryPointWrapper?): String? {
        // fast check whetever we need to override clid
        if (notEmpty(entryPoint!!.mExtensionClid)) {
            return entryPoint.mExtensionClid
        }
        val pickerId: ClidIdPicker? =
            Clids.ENTRY_POINT_TYPE_TO_CLID_ID_PICKER.get(entryPoint.mExtensionType) as ClidIdPicker?
        val clidId = if (pickerId == null) null else pickerId.pick()
        if (clidId != null) {
            // Wait for metrica initialization before reading its clids
            if (mWaitForMetrica != null) {
                mWaitForMetrica!!.get()
            } else {
                PushException("No provider for metrica initialization waiting")
            }
            val clids = AppMetricaYandex.getClids()
            if (!Safe.isEmpty(clids)) {
                val overriddenClid = clids[clidId]
                if (!TextUtils.isEmpty(overriddenClid) && mClidsSentToMetrica != null && !overriddenClid.equals(
                        mClidsSentToMetrica!![clidId])) {
                    return overriddenClid
                }
                // Local overrides are only consulted here when AppMetrica returned some clids.
                return getLocalOverriddenClid(clidId)
            }
        }
        return null
    }

    /**
     * Startup order is: local override for "clid1", then a changed AppMetrica "clid1", then the
     * ClidManager's active item for "startup". The last step blocks on SearchLib initialization.
     */
    fun getStartupClid(): String? {
        var overriddenClid = getLocalOverriddenClid("clid1")
        if (overriddenClid != null) {
            return overriddenClid
        }
        if (mWaitForMetrica != null) {
            mWaitForMetrica!!.get()
        } else {
            PushException("No provider for metrica initialization waiting")
        }
        val clids = AppMetricaYandex.getClids()
        if (!Safe.isEmpty(clids)) {
            overriddenClid = clids["clid1"]
            if (!TextUtils.isEmpty(overriddenClid) && mClidsSentToMetrica != null && !overriddenClid.equals(
                    mClidsSentToMetrica!!["clid1"])) {
                return overriddenClid
            }
        }
        return clidManager.getActiveClidItem("startup").clid
    }
}
