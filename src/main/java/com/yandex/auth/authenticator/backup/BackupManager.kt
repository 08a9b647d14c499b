/*
 * Manages key backups, both as a local file and on a server tied to a phone number. The phone flow
 * comes first: requestCode stores the number and, on success, the track id and phone data from the
 * server. checkCode, uploadBackup, downloadBackup and getLastBackupInfo then reuse that stored
 * state and give up or throw when it is missing. Building and storing backup data is left to
 * backupBuilder, and file access to fileManager. Cancellation and lost-connection errors are
 * rethrown, while most other failures become error results, false or Unknown.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.metrics.RtmErrorType
import com.yandex.auth.authenticator.models.BackupInfo
import com.yandex.auth.authenticator.models.Phone
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.network.NetworkException
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.resources.backup.PhoneNumberValidationResult
import java.util.concurrent.CancellationException

class BackupManager(private val fileManager: IFileManager, private val networkService: NetworkService,
                             private val backupBuilder: BackupBuilder, private val passwordValidator: IPasswordValidator,
                             private val filePath: Path, private val eventLogger: EventLogger) {
    /**
     * Set only after backupSendCode succeeds; until then upload, download, code checking and
     * backup info cannot proceed.
     */
    private var trackId: TrackId? = null
    var phoneData: Phone? = null
        private set
    /**
     * Assigned before the send-code call, so it survives a failed send and lets resendCode retry
     * with the same number.
     */
    private var phoneNumber: String? = null

    suspend fun downloadBackup(password: String): BackupBuilderStoreResult {
        // Missing flow state yields an Error result instead of an exception.
        val phoneNumber = phoneNumber ?: return BackupBuilderStoreResult.Error("Phone number is not provided")
        val trackId = trackId ?: return BackupBuilderStoreResult.Error("TrackId is not provided")

        return try {
            val backup = networkService.backupDownload(phoneNumber, trackId)
            backupBuilder.store(backup, password)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkService.NoConnectionException) {
            throw e
        } catch (e: Throwable) {
            eventLogger.reportError(e, RtmErrorType.RESTORE_CLOUD_BACKUP_ERROR)
            BackupBuilderStoreResult.Error("Backup restoration exception", e.message)
        }
    }

    /**
     * with(filePath) resolves appendFile against the configured base path; the local filePath
     * below then shadows that property.
     */
    suspend fun createLocalBackupFile(): CreateLocalBackupResult = with(filePath) {
        val filePath = appendFile("key_backup.txt")
        // Any existing backup is deleted first, so a later directory or write failure leaves no
        // stale file behind.
        if (fileManager.exists(filePath)) {
            fileManager.delete(filePath)
        }
        // A path without a parent directory and a failed directory creation both map to
        // CreateDirectoryError.
        val dirPath = filePath.directory ?: return CreateLocalBackupResult.CreateDirectoryError
        if (!fileManager.createDirectory(dirPath)) {
            return CreateLocalBackupResult.CreateDirectoryError
        }

        val data = backupBuilder.build()

        if (!fileManager.write(filePath, data)) {
            return CreateLocalBackupResult.WriteBackupError
        }
        CreateLocalBackupResult.Success(filePath)
    }

    suspend fun requestCode(phone: String, language: String) {
        // The country code is optional; a failed lookup is ignored
        val country = try {
            networkService.getCountryCode()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        phoneNumber = phone
        val details = try {
            networkService.backupSendCode(phone, language, country)
        } catch (e: NetworkException) {
            // The when has a single branch: an sms_limit.exceeded error becomes
            // SmsLimitExceededException without being logged, and every other NetworkException is
            // logged and rethrown.
            when {
                e.error.errors.contains("sms_limit.exceeded") -> throw Exception.SmsLimitExceededException
            }
            eventLogger.reportError(e, RtmErrorType.SEND_CODE_FOR_RESTORE_BACKUP)
            throw e
        }
        // Only a successful send replaces trackId and phoneData; on failure the previous values
        // stay.
        trackId = details.trackId
        phoneData = details.phone
    }

    suspend fun restoreLocalBackupFile(backup: String): BackupBuilderStoreResult {
        return try {
            // Local restore calls store without a password, unlike downloadBackup.
            backupBuilder.store(backup)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            BackupBuilderStoreResult.Error("Backup restoration exception", e.message)
        }
    }

    suspend fun resendCode(language: String) {
        // Does nothing if requestCode has never been called.
        val phoneNumber = phoneNumber ?: return
        requestCode(phoneNumber, language)
    }

    suspend fun uploadBackup(password: String, deviceName: String): Boolean {
        val phoneNumber = phoneNumber ?: return false
        val trackId = trackId ?: return false

        try {
            val backupData = backupBuilder.build(password)
            networkService.backupUpload(backupData, phoneNumber, trackId, true, deviceName)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkService.NoConnectionException) {
            throw e
        } catch (e: Throwable) {
            eventLogger.reportError(e, RtmErrorType.SAVE_CLOUD_BACKUP_ERROR)
            return false
        }
    }

    suspend fun checkCode(code: String): Boolean {
        val trackId = trackId ?: return false
        return try {
            // Success means only that the call returned without throwing; any failure other than
            // cancellation or lost connection becomes false.
            networkService.backupCheckCode(code, trackId)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkService.NoConnectionException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    suspend fun checkPassword(password: String): IPasswordValidator.Result = passwordValidator.validate(password)
    suspend fun checkPhoneNumber(phone: String): PhoneNumberValidationResult {
        val countryCode = try {
            networkService.getCountryCode()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A swallowed failure yields null, which the elvis below turns into Unknown.
        return try {
            networkService.validatePhoneNumber(phone, countryCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkService.NoConnectionException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: PhoneNumberValidationResult.Unknown
    }

    suspend fun getLastBackupInfo(): BackupInfo? {
        // Unlike the other flow methods, missing state throws IllegalStateException here, and
        // errors from backupInfo are not caught.
        val phoneNumber = phoneNumber ?: error("phoneNumber is not set")
        val trackId = trackId ?: error("trackId is not set")
        val countryCode = try {
            networkService.getCountryCode()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        return networkService.backupInfo(phoneNumber, trackId, countryCode)
    }

    /**
     * The nested name Exception shadows kotlin.Exception inside this class, so the supertype is
     * written fully qualified.
     */
    sealed class Exception(message: String): kotlin.Exception(message) {
        object SmsLimitExceededException : Exception("SMS Limit exceeded")
    }
}
