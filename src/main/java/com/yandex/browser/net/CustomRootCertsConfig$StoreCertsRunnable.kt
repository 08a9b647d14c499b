package com.yandex.browser.net

import org.json.JSONObject

/**
 * Stores the certificates parsed from a server config. Moved, body unchanged, out of
 * PopupWindow$2$$ExternalSyntheticLambda0 (kind 11).
 */
class `CustomRootCertsConfig$StoreCertsRunnable`(private val first: Any?, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val config = first as CustomRootCertsConfig
        // A null JSONObject is passed on as a null string to parseConfig.
        val json = second as JSONObject?
        val certs = CustomRootCertsConfig.parseConfig(json?.toString()).toSet() as Set<String>
        // The old "config" entry is removed and the parsed set stored under "certs_set" in
        // one edit; apply writes asynchronously.
        config.preferences.edit().remove("config")
            .putStringSet("certs_set", certs).apply()
    }
}
