/*
 * Builds AccountUid values and moves them between the browser's form, passport's PassportUid and
 * Bundle extras. Uids made from a bare number take the provider's current environment. Uids read
 * from extras keep their stored environment when present and fall back to the provider's
 * otherwise. The browser's extras and passport's extras use different keys, so each has its own
 * reader.
 */
package com.yandex.auth.browser.impl.account

import android.content.Intent
import android.os.Bundle
import com.yandex.auth.browser.api.PassportEnvironmentProvider
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.AccountUidFactory
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.PassportEnvironmentImpl

/** Turns uids between the browser's form, passport's form and Bundle extras. */
class InternalAccountUidFactory(
    private val environmentProvider: PassportEnvironmentProvider,
) : AccountUidFactory {

    override fun create(uid: Long): AccountUid = AccountUid(uid, environmentProvider.environment)

    /**
     * A non-numeric or null string gives null; "42" gives AccountUid(42, current environment).
     */
    override fun createOrNull(uid: String?): AccountUid? = uid?.toLongOrNull()?.let(::create)

    override fun putToExtras(uid: AccountUid, bundle: Bundle) {
        bundle.putLong(KEY_UID, uid.value)
        bundle.putString(KEY_ENVIRONMENT, uid.environment.name)
    }

    override fun getFromExtras(bundle: Bundle): AccountUid? {
        // Checking the key first matters: getLong on an absent key returns 0, which would look
        // like a real uid.
        if (!bundle.containsKey(KEY_UID)) return null
        // An environment name that is missing or matches no AccountEnvironment entry falls back to
        // the current environment rather than failing.
        val environment = bundle.getString(KEY_ENVIRONMENT)
            ?.let { name -> AccountEnvironment.entries.firstOrNull { it.name == name } }
            ?: environmentProvider.environment
        return AccountUid(bundle.getLong(KEY_UID), environment)
    }

    /** Reads the uid that passport puts in its own intents and results. */
    fun getFromPassportExtras(bundle: Bundle): AccountUid? {
        if (!bundle.containsKey(PASSPORT_KEY_UID)) return null
        // Passport stores the environment as an int; it is turned into passport's environment and
        // then mapped to TESTING or PRODUCTION.
        val environment = if (bundle.containsKey(PASSPORT_KEY_ENVIRONMENT)) {
            PassportAccountInternalUtils.toInternal(PassportEnvironmentImpl.from(bundle.getInt(PASSPORT_KEY_ENVIRONMENT)))
        } else {
            environmentProvider.environment
        }
        return AccountUid(bundle.getLong(PASSPORT_KEY_UID), environment)
    }

    /** Reads the uid of the account that a passport login screen returned. */
    fun getFromPassportLoginIntent(intent: Intent?): AccountUid? = intent?.extras?.let(::getFromPassportExtras)

    fun createExternal(uid: AccountUid): PassportUid = PassportAccountInternalUtils.toExternal(uid)

    companion object {
        private const val KEY_UID = "account_uid_value"
        private const val KEY_ENVIRONMENT = "account_uid_environment"
        private const val PASSPORT_KEY_UID = "passport-uid"
        private const val PASSPORT_KEY_ENVIRONMENT = "environment"

        @JvmStatic
        fun create(uid: PassportUid): AccountUid = AccountUid(uid.value, PassportAccountInternalUtils.toInternal(uid.environment))
    }
}
