/*
 * Part of the sign-in service stand-in (session-6 decision): the passport's analytics reporter on
 * the analytics stand-in, with no API key.
 */
package com.yandex.passport.internal.report

import android.content.Context
import io.appmetrica.analytics.impl.Ok

fun initReporter(context: Context): Ok = Ok(null)
