package com.yandex.suggest

import android.content.Context

/**
 * A view of the suggest that couldn't be inflated or bound in the given context.
 */
class SsdkInflateException(cause: Throwable, @JvmField val context: Context) :
    Exception(cause.message, cause)
