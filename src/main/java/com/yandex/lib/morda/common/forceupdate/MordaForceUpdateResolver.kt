/*
 * Decides whether a forced update is due. A one-shot push flag wins and is cleared on use.
 * Otherwise an update is due when the remote config payload differs from the one stored in
 * preferences, or when featuresWithPrefix differs from its stored string. Stored strings are
 * loaded lazily into SyncClient.Status objects, while the two cache flags are read from config
 * only at construction, so later config changes do not reach them.
 */
package com.yandex.lib.morda.common.forceupdate

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.contacts.sync.SyncClient
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.experiments.ExperimentsManager
import com.yandex.onboarding.PopupRegistryLambda0

private const val MORDA_FORCE_UPDATE_PAYLOAD_KEY = "morda_force_update_payload"
private const val MORDA_FORCE_UPDATE_FEATURES_KEY = "morda_force_update_features"
private const val FORCE_UPDATE_CONFIG_PAYLOAD_KEY = "payload"
private const val FORCE_UPDATE_SHOW_OLD_CACHE_PARAM = "show_old_cache"
private const val FORCE_UPDATE_SHOW_OLD_PALETTE_CACHE_PARAM = "show_old_palette_cache"

public class MordaForceUpdateResolver(
    commonPreferencesWrapper: CommonPreferencesWrapperImpl,
    public val forceUpdateOnStartupState: DivInternalLogger,
    public val forceUpdateFlag: MordaForceUpdateByPushFlag,
    public val experimentsManager: ExperimentsManager,
) {
    /**
     * A lambda, so the feature switch is checked on every call; with the feature off it yields
     * null and the payload never triggers an update.
     */
    public val remotePayloadProvider: () -> String?
    public val showOldCardsCache: Boolean
    public val showOldPaletteCache: Boolean
    public val preference: SyncClient.Status
    public val featuresWithPrefixPreference: SyncClient.Status
    val featuresWithPrefix by lazy(PopupRegistryLambda0(this, 9))

    init {
        remotePayloadProvider = {
            if (Features.MORDA_FORCE_UPDATE.isEnabled) getRemotePayload() else null
        }

        showOldCardsCache = getShowOldCardsCache()
        showOldPaletteCache = getShowOldPaletteCache()

        preference = SyncClient.Status(MORDA_FORCE_UPDATE_PAYLOAD_KEY, commonPreferencesWrapper)
        featuresWithPrefixPreference =
            SyncClient.Status(MORDA_FORCE_UPDATE_FEATURES_KEY, commonPreferencesWrapper)
    }

    public fun shouldForceUpdate(): Boolean {
        return if (forceUpdateFlag.shouldForceUpdate) {
            // The push flag is consumed: the first call after it is set returns true, and the next
            // call falls through to the comparisons.
            forceUpdateFlag.shouldForceUpdate = false
            true
        } else {
            val shouldForceUpdateByRemotePayloadChanged =
                remotePayloadProvider()?.let { preference.isValueChanged(it) } ?: false
            val shouldForceUpdateByFeaturesWithPrefixChanged =
                (featuresWithPrefix as String?) != featuresWithPrefixPreference.storedValue()
            shouldForceUpdateByRemotePayloadChanged || shouldForceUpdateByFeaturesWithPrefixChanged
        }
    }

    private fun getShowOldCardsCache(): Boolean {
        return ConfigCore.getParam(
            Features.MORDA_FORCE_UPDATE,
            FORCE_UPDATE_SHOW_OLD_CACHE_PARAM,
            false
        )
    }

    private fun getShowOldPaletteCache(): Boolean {
        return ConfigCore.getParam(
            Features.MORDA_FORCE_UPDATE,
            FORCE_UPDATE_SHOW_OLD_PALETTE_CACHE_PARAM,
            false
        )
    }

    private fun getRemotePayload(): String {
        return ConfigCore.getParam(Features.MORDA_FORCE_UPDATE, FORCE_UPDATE_CONFIG_PAYLOAD_KEY, "")
    }

    // Reads the stored string once and keeps it cached in the preference
    private fun SyncClient.Status.storedValue(): String? {
        // isSuccessful serves as a loaded flag, body as the cache and message as the preference
        // key, so later calls return the cached body without reading preferences.
        if (!isSuccessful) {
            isSuccessful = true
            body = CommonPreferences.getStringImpl(message, null)
        }
        return body as String?
    }

    private fun SyncClient.Status.isValueChanged(value: String): Boolean {
        val currentPayloadValue = storedValue()
        // If the stored value is "a", a remote "b" gives true and "a" gives false. With nothing
        // stored, the remote value is saved and the result is false, so the first payload seen
        // never forces an update. A changed value is not written here.
        return if (currentPayloadValue != null) {
            if (value == currentPayloadValue) {
                false
            } else {
                true
            }
        } else {
            setValue(value)
            false
        }
    }
}
