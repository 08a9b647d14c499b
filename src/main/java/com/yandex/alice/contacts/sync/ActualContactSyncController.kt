/*
 * Decides when the device's contacts should be synchronized for the current account and starts
 * that work on a background thread. There are two entry points. synchronizeIfNeeded checks elapsed
 * time, an account change or a forced upload. synchronizeInitiallyIfNeeded, which account changes
 * and granted permissions also trigger, checks only whether the account differs from the last one
 * synced. Both go through the public performSynchronization, which verifies permission, token and
 * account before handing a completion task to the contact manager's executor. Sync state is read
 * from preferences under "last_contact_sync_uid" and "last_contact_sync_timestamp".
 */
package com.yandex.alice.contacts.sync

import androidx.core.content.ContextCompat
import coil.disk.DiskLruCache
import com.google.crypto.tink.KeysetHandle
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.contacts.ContactSyncController
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.OAuthTokenProvider
import com.yandex.alicekit.core.auth.AccountInfo
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.alicekit.core.permissions.PermissionRequestListener
import com.yandex.alicekit.core.permissions.PermissionRequestResult
import com.yandex.alicekit.core.utils.Clock
import com.yandex.android.common.logger.Log
import com.yandex.android.utils.NamedThreadFactory
import com.yandex.contacts.ContactManager
import com.yandex.contacts.PreconditionsCheckResult
import com.yandex.yatagan.Lazy
import io.appmetrica.analytics.IReporter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import yads.HistogramRecorderProvider

class ActualContactSyncController(
    val preferences: DefaultAlicePreferences,
    val experimentConfig: ExperimentConfig,
    clock: Clock,
    val accountInfoProvider: AccountInfoProvider,
    val tokenProvider: OAuthTokenProvider,
    val contactManagerFactory: Lazy<ContactManager>,
    val reporter: IReporter,
    val contactSyncForceUploadResolver: KeysetHandle,
    val histogramRecorder: HistogramRecorderProvider,
    val keysController: zza,
    permissionManager: AlicePermissionManager,
) : ContactSyncController {
    /**
     * Starts as null, and the only assignment in this class is clearing it to null in destroy
     * after it is closed.
     */
    var tokenSubscription: Disposable? = null
    val accountInfoSubscription: Disposable

    var isDestroyed = false

    /**
     * Registers both triggers at construction, so an account switch or any granted permission
     * request can start an initial sync without a caller asking.
     */
    init {
        accountInfoSubscription = accountInfoProvider.observeChanges { synchronizeInitiallyIfNeeded() }

        permissionManager.addAnyRequestListener(object : PermissionRequestListener {
            override fun onResult(permissionRequestResult: PermissionRequestResult) {
                if (permissionRequestResult.isPermissionGranted) {
                    synchronizeInitiallyIfNeeded()
                }
            }
        })
    }

    override fun destroy() {
        accountInfoSubscription.close()
        tokenSubscription?.close()
        tokenSubscription = null
        isDestroyed = true
    }

    /**
     * Returns true when a current account exists and is not identical to the one recorded at the
     * last sync; with no current account it never requests a sync.
     */
    fun getShouldBeSynced(accountInfo: AccountInfo?): Boolean {
        if (accountInfo == null) {
            return false
        }
        // Stored as "<uid>/<type>"; a malformed value counts as no synced account.
        val rawSyncedAccount = preferences.mPreferencesProvider.getString("last_contact_sync_uid")
        var syncedAccount: AccountInfo? = null
        if (!rawSyncedAccount.isBlank()) {
            try {
                // For example, "12345/1" gives uid 12345 and type 1. "12345" has no second part
                // and "abc/1" fails toLong; both throw runtime exceptions that are caught below,
                // which leaves syncedAccount null.
                val parts = rawSyncedAccount.split('/', limit = 2)
                syncedAccount = AccountInfo("", parts[0].toLong(), parts[1].toInt())
            } catch (e: RuntimeException) {
            }
        }
        return !accountInfo.identicalTo(syncedAccount)
    }

    /**
     * A sync is due if the interval has passed, the account changed, or a forced upload is
     * requested. For example, a last sync at 1,000,000 ms with an interval of 3600 s is due from
     * 4,600,000 ms on. A stored timestamp of 0 makes the first check pass at once.
     */
    fun getShouldSynchronize(): Boolean {
        val lastSync = preferences.mPreferencesProvider.getLong("last_contact_sync_timestamp", 0L)
        if (lastSync + experimentConfig.getLongValue(AliceFlags.CONTACT_SYNC_INTERVAL_IN_SECONDS) * 1000 <=
                System.currentTimeMillis() ||
            getShouldBeSynced(accountInfoProvider.accountInfo) ||
            contactSyncForceUploadResolver.shouldSync()
        ) {
            return true
        }
        return false
    }

    fun performSynchronization(
        withTimestampUpdate: Boolean,
    ) {
        // The checks run in the order permission, OAuth token, account, and only the first failing
        // one is reported. With permission granted but an empty token, the reason is
        // "no_oauth_token" even when no account is set. The token and account come from the
        // contact manager's own providers, not this class's.
        val contactManager = contactManagerFactory.get()
        val preconditionsCheckResult: PreconditionsCheckResult =
            if (ContextCompat.checkSelfPermission(contactManager.context, "android.permission.READ_CONTACTS") == 0) {
                val oAuthToken = contactManager.tokenProvider.oAuthToken
                if (!oAuthToken.isNullOrEmpty()) {
                    if (contactManager.accountInfoProvider.accountInfo == null) {
                        PreconditionsCheckResult.Failure("no_account")
                    } else {
                        PreconditionsCheckResult.Success
                    }
                } else {
                    PreconditionsCheckResult.Failure("no_oauth_token")
                }
            } else {
                PreconditionsCheckResult.Failure("no_permission")
            }
        if (Log.isEnabled()) {
            // Result is only formatted when logging is enabled.
            preconditionsCheckResult.toString()
        }
        // On success the private overload starts the work; on failure nothing runs and only an
        // analytics event carries the reason.
        when (preconditionsCheckResult) {
            is PreconditionsCheckResult.Success -> {
                performSynchronization(contactManager, withTimestampUpdate)
            }

            is PreconditionsCheckResult.Failure -> {
                reporter.reportEvent(
                    "CONTACTS_SYNCHRONIZATION_PRECONDITION_FAILED",
                    mapOf("reason" to preconditionsCheckResult.reason)
                )
            }
        }
    }

    private fun performSynchronization(
        contactManager: ContactManager,
        withTimestampUpdate: Boolean,
    ) {
        // Both flags start false and are shared with the completion task, which receives them
        // along with this controller and withTimestampUpdate.
        val actualIsAuthorized = Ref.BooleanRef()
        val needUploadContacts = Ref.BooleanRef()

        // When a forced upload is requested, the stored "last_contact_sync_key" value is reset to
        // 0 before the task is created.
        if (contactSyncForceUploadResolver.shouldSync()) {
            (keysController.zza as DefaultAlicePreferences).mPreferencesProvider
                .setValue(0L, "last_contact_sync_key")
        }

        val syncAndFinishTask = DiskLruCache.Editor(
            actualIsAuthorized,
            this,
            needUploadContacts,
            withTimestampUpdate,
        )

        // Contact work runs on a single, lazily created background thread.
        val component = contactManager.component
        var executor: ThreadPoolExecutor? = component.executor
        if (executor == null) {
            val threadFactory = NamedThreadFactory("Contacts", 5, 1)
            val queue = LinkedBlockingQueue<Runnable>()
            // With no core threads, at most one thread and an unbounded queue, tasks run one at a
            // time in submission order. The thread is created on demand and ends after 60 seconds
            // idle. The executor is stored on the component so later calls reuse it.
            executor = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, queue, threadFactory)
            component.executor = executor
        }
        executor.execute { contactManager.synchronize(syncAndFinishTask) }
    }

    /**
     * Only this path requests a timestamp update; initial syncs pass false.
     */
    override fun synchronizeIfNeeded() {
        if (getShouldSynchronize()) {
            performSynchronization(withTimestampUpdate = true)
        }
    }

    override fun synchronizeInitiallyIfNeeded() {
        if (getShouldBeSynced(accountInfoProvider.accountInfo)) {
            performSynchronization(withTimestampUpdate = false)
        }
    }
}
