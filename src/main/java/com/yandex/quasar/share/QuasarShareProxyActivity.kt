/*
 * Routes shared text. The "url" group found by QuasarShareRouter's regex selects the Quasar target
 * when it starts with a QUASAR_SHARE_URLS prefix, and the browser otherwise.
 */
package com.yandex.quasar.share

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.android.common.logger.Log
import com.yandex.browser.ComponentsUsage

internal class QuasarShareProxyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        if (Log.isEnabled()) {
            intent?.action
        }

        intent
            ?.takeIf { it.action == Intent.ACTION_SEND }
            ?.run {
                val url = getStringExtra(Intent.EXTRA_TEXT)
                    ?.let { QuasarShareRouter.getUrlRegex().find(it)?.groups?.get("url")?.value }

                val action = when {
                    url.isNullOrEmpty() -> QuasarShareResult.Browser
                    // Here url is known to be non-null and non-empty from the first branch.
                    QuasarShareRouter.QUASAR_SHARE_URLS.any { url.startsWith(it) } -> QuasarShareResult.Quasar(url)
                    else -> QuasarShareResult.Browser
                }

                if (Log.isEnabled()) {
                    action.toString()
                }

                startActivity(action.createIntent(this@QuasarShareProxyActivity, this))
            }

        // This runs even for non-ACTION_SEND intents, which start nothing.
        finish()
    }
}
