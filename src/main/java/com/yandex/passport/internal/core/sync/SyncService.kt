/*
 * Android service whose bind returns the sync adapter binder from the process-wide Passport
 * component; creation and destruction are only logged, and creation also calls
 * ComponentsUsage.setComponentsUsed.
 */
package com.yandex.passport.internal.core.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.yandex.browser.ComponentsUsage
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.di.DaggerWrapper

/**
 * Этот сервис нужен для синхронизации аккаунтов между приложениями,
 * использующими системный аккаунтный менеджер.
 */
class SyncService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return try {
            // The check skips building the message string when logging is off.
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "onBind: intent=$intent")
            }
            DaggerWrapper.getPassportProcessGlobalComponent().syncAdapter.syncAdapterBinder
        } catch (e: Exception) {
            // Any failure getting the component or binder yields null instead of crashing the
            // bind.
            null
        }
    }

    override fun onCreate() {
        ComponentsUsage.setComponentsUsed()
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onCreate")
        }
    }

    override fun onDestroy() {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "onDestroy")
        }
    }
}
