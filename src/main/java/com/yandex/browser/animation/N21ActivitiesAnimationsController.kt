/*
 * Acts as activity lifecycle callbacks that override transitions for activities not on a fixed
 * skip list. On creation it applies the right-to-left enter and exit animations, and on pause the
 * left-to-right pair. Each callback repeats the check. The check uses type tests, plus one music
 * player activity matched by its qualified class name.
 */
package com.yandex.browser.animation

import android.app.Activity
import android.os.Bundle
import com.yandex.android.common.logger.Log
import com.yandex.attachments.activity.ChooserActivity
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks
import com.yandex.mobile.ads.common.AdActivity
import com.yandex.yazeka.R
import java.util.Objects
import ru.yandex.searchlib.LaunchActivity
import ru.yandex.searchplugin.MainActivity

class N21ActivitiesAnimationsController : SimpleActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!shouldOverrideAnimation(activity)) return
        val enterAnim = R.anim.`n21_in_right_to_left`
        val exitAnim = R.anim.`n21_out_right_to_left`
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    override fun onActivityPaused(activity: Activity) {
        if (!shouldOverrideAnimation(activity)) return
        val enterAnim = R.anim.`n21_in_left_to_right`
        val exitAnim = R.anim.`n21_out_left_to_right`
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    private companion object {
        /**
         * The is checks also match subclasses of the listed types, while the name comparison
         * matches only that exact class.
         */
        fun shouldOverrideAnimation(activity: Activity): Boolean {
            val skip = activity is YandexBrowserMainActivity ||
                    activity is BroAliceActivity ||
                    activity is MainActivity ||
                    activity is LaunchActivity ||
                    activity is AdActivity ||
                    activity::class.qualifiedName == "com.yandex.music.sdk.helper.ui.searchapp.PlayerActivity" ||
                    activity is ChooserActivity ||
                    activity is PortalLoginFlowActivity
            if (Log.isEnabled()) {
                Objects.toString(activity)
            }
            return !skip
        }
    }
}
