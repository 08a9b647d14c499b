/*
 * Part of the sign-in service stand-in (session-6 decision): the passport's start-up checks, which
 * check nothing here.
 */
package com.yandex.passport.internal

import android.content.Context
import io.appmetrica.analytics.impl.Ok

object PassportInitialization {
    @JvmStatic
    fun runtimeChecks(context: Context, reporter: Ok) {
    }
}
