/*
 * Opens an Alice dialog from a link whose scheme is "dialog". `handle` parses the URL and adds a
 * default session type. It turns the query into `DialogLaunchParams` and starts `BroAliceActivity`
 * from the launcher's activity through `AliceLauncherImpl.launchAlice`. `handle` never checks the
 * scheme itself, so callers rely on `canHandle` to filter links first.
 */
package com.yandex.iot.alice.domain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.iot.javacompat.internal.AliceLauncherJavaImpl
import com.yandex.iot.links.LinkHandler
import ru.yandex.searchplugin.AliceLauncherImpl
import yads.DialogLaunchParams

class AliceLinkHandler(
    val aliceLauncher: AliceLauncherJavaImpl
) : LinkHandler {
    override fun canHandle(url: String): Boolean {
        return Uri.parse(url).scheme == "dialog"
    }

    override fun handle(url: String) {
        val compat = aliceLauncher.compat
        val uri = Uri.parse(url)
            .let {
                // A link without session_type gets VOICE appended; a link that already carries the
                // parameter is passed through unchanged.
                if (it.getQueryParameter("session_type") == null) {
                    it.buildUpon()
                        .appendQueryParameter("session_type", "VOICE")
                        .build()
                } else it
            }
        // The cast throws `ClassCastException` when the launcher's current `mContentType` is not
        // an `Activity`.
        val activity = compat.mContentType as Activity
        val params = DialogLaunchParams.fromUri(uri)
        val intent = Intent(activity, BroAliceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.action = "com.yandex.alicenger.Alice.OPEN"
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // `replaceExtras` drops any extras already on the intent, so the dialog params are the
        // only extras Alice receives.
        intent.replaceExtras(params.toBundle())
        AliceLauncherImpl.launchAlice(activity, intent)
    }
}
