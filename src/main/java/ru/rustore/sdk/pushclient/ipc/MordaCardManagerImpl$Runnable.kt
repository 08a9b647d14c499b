package ru.rustore.sdk.pushclient.ipc

import ru.yandex.searchplugin.morda.storage.MiscKeysConfig
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences

/**
 * The card manager's misc-property write, posted to its worker handler by doWork. Moved, body
 * unchanged, out of flex.engine.DocumentEngine$$ExternalSyntheticLambda10 (kind 29, its else
 * branch).
 */
class `MordaCardManagerImpl$Runnable`(
    private val cardManager: MordaCardManagerImpl,
    private val name: String,
    private val value: String,
) : Runnable {
    override fun run() {
        // Writes are made under mMiscPropertiesLock. Listed keys are stored under their
        // own name; others get a prefix, so "foo" becomes "morda_storage_misc_foo". An
        // exception on the prefixed path ends the write without being thrown on.
        synchronized(cardManager.mMiscPropertiesLock) {
            if (MiscKeysConfig.KEYS_STORED_IN_PREFERENCES.contains(name)) {
                (cardManager.mMordaStorageOnPreferences.get() as MordaStorageOnPreferences).mPreferences.edit()
                    .putString(name, value).apply()
            } else {
                try {
                    val storage = cardManager.mStorage.target as MordaStorageOnPreferences
                    val key = "morda_storage_misc_" + name
                    storage.mPreferences.edit().putString(key, value).apply()
                } catch (e: Exception) {
                }
            }
        }
    }
}
