@file:JvmName("Lists")
@file:JvmMultifileClass

// The plain list and context helpers of Lists, kept apart so they can build without the others.
package ru.yandex.mt.collections

import android.content.Context
import android.content.res.Configuration

fun <T> of(vararg varargs: T): ArrayList<T> = ArrayList<T>(varargs.size).apply { addAll(varargs) }

/**
 * A null collection counts as empty.
 */
fun Collection<*>?.isEmpty() = this == null || this.size == 0

fun Context.inNightMode() = (this.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
