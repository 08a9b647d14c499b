/*
 * Routes intents whose data URI uses the "application" scheme to app-level actions chosen by the
 * "action" query parameter: exiting the app or making it the default browser. canHandle lets
 * callers check first, but handle checks the scheme again itself and silently returns for other
 * intents.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import androidx.room.util.DBUtilApp
import com.yandex.android.utils.UriUtils
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
import com.yandex.browser.menu.items.exit.ApplicationExitController
import javax.inject.Provider

/**
 * Dependencies arrive as Providers, so each one is obtained only when its own action runs.
 */
class AppIntentHandler(
    private val defaultSetter: Provider<DefaultSetter>,
    private val applicationExitController: Provider<ApplicationExitController>,
) {
    companion object {
        private const val SCHEME_APPLICATION = "application"

        private const val PARAM_ACTION = "action"
        private const val ACTION_SET_DEFAULT = "set_default"
        private const val ACTION_EXIT = "exit"

        fun canHandle(intent: Intent): Boolean = intent.data?.scheme == SCHEME_APPLICATION
    }

    fun handle(intent: Intent) {
        val uri = intent.data ?: return
        if (uri.scheme != SCHEME_APPLICATION) {
            return
        }

        when (UriUtils.getQueryParameterSafe(uri, PARAM_ACTION)) {
            ACTION_EXIT -> applicationExitController.get().exit()
            ACTION_SET_DEFAULT -> defaultSetter.get().makeDefault()
            else -> DBUtilApp.assertsAreIgnored()
        }
    }
}
