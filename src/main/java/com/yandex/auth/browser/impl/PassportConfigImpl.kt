package com.yandex.auth.browser.impl

import android.app.Application
import com.yandex.auth.browser.api.PassportConfig
import com.yandex.browser.base.utils.preferences.CommonPreferences

/** Reads the passport settings from the browser's common preferences. */
class PassportConfigImpl(private val application: Application) : PassportConfig {
    override fun isTestEnvEnabled(): Boolean = CommonPreferences.getBoolean(PASSPORT_TEST_ENV_KEY, false)

    private companion object {
        /** The same key that configures the OAuth host of the browser's command line. */
        const val PASSPORT_TEST_ENV_KEY = "passport_testenv_enabled"
    }
}
