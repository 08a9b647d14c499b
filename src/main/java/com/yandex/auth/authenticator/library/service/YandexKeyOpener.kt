/*
 * Launches another installed app through its package launch intent and adds the login as an extra
 * when one is given. It reports true only if startActivity returns without throwing.
 */
package com.yandex.auth.authenticator.library.service

import android.content.Context

import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.models.Login

public class YandexKeyOpener(
    @ApplicationContext private val context: Context,
) {
    public fun openExternal(login: Login?): Boolean {
        // The `return false` inside runCatching returns from openExternal itself. Any exception
        // thrown while resolving or starting the intent becomes false.
        return runCatching {
            val launchIntent = context.packageManager.getLaunchIntentForPackage("ru.yandex.key")

            if (launchIntent == null) {
                return false
            }

            if (login != null) {
                launchIntent.putExtra("com.yandex.auth.authenticator.params.mrl", login.toString())
            }
            context.startActivity(launchIntent)
            true
        }.getOrDefault(false)
    }
}
