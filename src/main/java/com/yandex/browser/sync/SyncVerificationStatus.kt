package com.yandex.browser.sync

/**
 * The account verification and sync switches that native sync reports through
 * SyncInfoServiceBridge.createSyncOverallStatus (the bridge's own status shape, apart from
 * SyncOverallStatus's state flags).
 */
data class SyncVerificationStatus(
    val emailVerificationRequired: Boolean,
    val needAccountVerification: Boolean,
    val needAgeVerification: Boolean,
    val needVerificationOnWeb: Boolean,
    val smsVerificationRequired: Boolean,
    val shouldRequestKMSyncAuth: Boolean,
    val passwordSyncEnabled: Boolean,
    val startupAddressSyncEnabled: Boolean,
)
