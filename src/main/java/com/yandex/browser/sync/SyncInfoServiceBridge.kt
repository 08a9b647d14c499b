/*
 * Bridges native sync info to Kotlin: construction registers the bridge with native code and keeps
 * the returned handle, notifyCounterUpdated merges one per-type document count into the delegate's
 * shared _localData flow, and createSyncOverallStatus turns flags into a SyncVerificationStatus.
 */
package com.yandex.browser.sync

import J.N

import com.yandex.android.common.logger.Log

import java.util.Objects

import kotlinx.coroutines.flow.update

import org.chromium.chrome.browser.profiles.ProfileManager

internal class SyncInfoServiceBridge(
    private val mDelegate: SyncInfoServiceImpl,
) {

    @JvmField
    val mNativeSyncInfoServiceBridge: Long = N.MH0oAUMh(
        this,
        ProfileManager.getLastUsedRegularProfile(),
    )

    fun notifyCounterUpdated(type: Int, totalDocumentsCount: Int) {
        // type is the native sync data type id.
        mDelegate._localData.update {
            // Only the matching field is replaced: for example, type 6 with 42 sets historyCount
            // to 42 and keeps the other counts. Unknown type ids return the state unchanged.
            when (type) {
                8 -> it.copy(cloudTabsCount = totalDocumentsCount)
                0 -> it.copy(bookmarkCount = totalDocumentsCount)
                6 -> it.copy(historyCount = totalDocumentsCount)
                1 -> it.copy(passwordCount = totalDocumentsCount)
                3 -> it.copy(cardsCount = totalDocumentsCount)
                5 -> it.copy(autofillDataCount = totalDocumentsCount)
                9 -> it.copy(neuroEditorDataCount = totalDocumentsCount)
                else -> it
            }
        }
        // The merged state is only turned into a string when logging is enabled, so this work is
        // skipped otherwise.
        if (Log.isEnabled()) {
            Objects.toString(mDelegate._localData.value)
        }
    }

    /**
     * Each flag maps straight onto SyncVerificationStatus, and syncRequestVersion feeds
     * shouldRequestKMSyncAuth.
     */
    fun createSyncOverallStatus(
        emailVerificationRequiredInt: Boolean,
        needAccountVerificationInt: Boolean,
        needAgeVerificationInt: Boolean,
        needVerificationOnWebInt: Boolean,
        smsVerificationRequiredInt: Boolean,
        syncRequestVersion: Boolean,
        maxDocumentVersion: Long,
        passwordSyncEnabled: Boolean,
        startupAddressSyncEnabled: Boolean,
    ): SyncVerificationStatus = SyncVerificationStatus(
        emailVerificationRequired = emailVerificationRequiredInt,
        needAccountVerification = needAccountVerificationInt,
        needAgeVerification = needAgeVerificationInt,
        needVerificationOnWeb = needVerificationOnWebInt,
        smsVerificationRequired = smsVerificationRequiredInt,
        shouldRequestKMSyncAuth = syncRequestVersion,
        passwordSyncEnabled = passwordSyncEnabled,
        startupAddressSyncEnabled = startupAddressSyncEnabled,
    )
}
