package com.yandex.passport.common

import android.app.Application
import android.content.Context
import com.yandex.passport.common.logger.KLog

// The application context lookup that the passport resources and themes read; moved unchanged out
// of the merged flex.engine.event.tracker.Event companion.
object AppCtxHolder {
    @JvmField
    var _appCtx: Context? = null

    @JvmStatic
    fun getAppCtx(): Context {
        // The resolved application is cached in _appCtx, so the reflection lookup runs only
        // until it first succeeds.
        return _appCtx ?: run {
            var app: Application? = null
            try {
                val clazz = Class.forName("android.app.AppGlobals")
                val method = clazz.getMethod("getInitialApplication")
                app = method.invoke(null) as Application?
            } catch (ex: Throwable) {
                // Reflection failures are only logged, at level 5, and only when logging is
                // enabled. A null result below still ends in IllegalStateException.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Error getting appCtx from reflection", ex)
                }
            }

            if (app != null) {
                _appCtx = app
                app
            } else {
                throw IllegalStateException("Unable to get appCtx")
            }
        }
    }
}
