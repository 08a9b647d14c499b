package com.yandex.quark.config

import org.json.JSONException

/**
 * Receives the platform-specific JNI config as a JSON string.
 */
interface JniConfigListener {

    /**
     * Declared so Java callers must handle JSONException raised while handling the config.
     */
    @Throws(JSONException::class)
    fun onConfig(config: String)
}
