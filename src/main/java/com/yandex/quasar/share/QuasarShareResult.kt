/*
 * Sealed choice of where a share goes, in which each case builds the intent to start. Quasar
 * builds a fresh text/plain ACTION_SEND intent carrying only its url. Browser copies the incoming
 * intent with its extras and changes only the target class.
 */
package com.yandex.quasar.share

import android.content.Intent

internal sealed interface QuasarShareResult {
    fun createIntent(activity: QuasarShareProxyActivity, intent: Intent): Intent

    data class Quasar(val url: String) : QuasarShareResult {
        override fun createIntent(activity: QuasarShareProxyActivity, intent: Intent): Intent {
            // setClassName runs last, so the named class replaces the QuasarShareActivity target
            // set by the constructor.
            return Intent(activity, QuasarShareActivity::class.java)
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url)
                .setClassName(activity, QUASAR_SEND_TO_DEVICE_ACTIVITY)
        }
    }

    data object Browser : QuasarShareResult {
        override fun createIntent(activity: QuasarShareProxyActivity, intent: Intent): Intent {
            return Intent(intent).setClassName(activity, QUASAR_OPEN_LINK_ACTIVITY)
        }
    }

    companion object {
        private const val QUASAR_OPEN_LINK_ACTIVITY = "com.yandex.quasar.QuasarOpenLinkActivity"
        private const val QUASAR_SEND_TO_DEVICE_ACTIVITY = "com.yandex.quasar.QuasarSendToDeviceActivity"
    }
}
