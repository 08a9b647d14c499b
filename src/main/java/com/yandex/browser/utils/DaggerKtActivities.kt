@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The activity-start helpers of DaggerKt, kept apart so their many callers do not wait on the rest
// of the file.
package com.yandex.browser.utils

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.core.util.Consumer
import org.chromium.base.Log

val applicationContext: Application get() {
    var context: Context = Log.sApplicationContext
    while (context !is Application) {
        context = (context as ContextWrapper).baseContext
    }
    return context as Application
}

private const val EXTRA_APPLICATION_ID: String = "com.android.browser.application_id"

/**
 * The application-id extra marks the intent as coming from this app, and EXTRA_CREATE_NEW_TAB asks
 * for a new tab.
 */
fun makeInternalViewIntent(context: Context, url: String) =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        putExtra(EXTRA_APPLICATION_ID, context.getPackageName())
        putExtra(Browser.EXTRA_CREATE_NEW_TAB, true)
    }

fun tryStartActivityNewTask(context: Context, intent: Intent)
        = tryStartActivityNewTask(context, intent, Consumer { exception: Exception -> })

/**
 * The intent is copied before NEW_TASK is added, so the caller's intent stays unchanged. Only
 * SecurityException and ActivityNotFoundException are reported through the consumer and give
 * false; other exceptions propagate.
 */
fun tryStartActivityNewTask(context: Context, intent: Intent, exceptionConsumer: Consumer<Exception>): Boolean {
    var result = true
    val newTaskIntent = if ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == 0)
        Intent(intent)
                .apply {
                   addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else intent
    try {
        context.startActivity(newTaskIntent)
    } catch (exception: SecurityException) {
        exceptionConsumer.accept(exception)
        result = false
    } catch (exception: ActivityNotFoundException) {
        exceptionConsumer.accept(exception)
        result = false
    }

    return result
}

fun Context.tryStartActivityNewTask(intent: Intent, onError: (Exception) -> Unit = {}): Boolean =
    tryStartActivityNewTask(this, intent, Consumer<Exception> { onError(it) })
