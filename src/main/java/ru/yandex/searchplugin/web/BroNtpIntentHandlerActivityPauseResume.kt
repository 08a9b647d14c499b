/*
 * Ties intent interception to the activity lifecycle. On resume, the handler's interceptor is
 * installed into the shared StartActivityInterceptor, and on pause it is cleared, so it is set
 * only between resume and pause.
 */
package ru.yandex.searchplugin.web

import com.yandex.ioc.ActivityPauseResume

import ru.yandex.searchplugin.web.intent.StartActivityInterceptor

internal class BroNtpIntentHandlerActivityPauseResume(
        private val handler: BroNtpIntentHandler,
        private val startActivityInterceptor: StartActivityInterceptor
) : ActivityPauseResume {

    override fun onActivityPause() {
        startActivityInterceptor.mInterceptor = null
    }

    override fun onActivityResume() {
        startActivityInterceptor.mInterceptor = handler.mIntentInterceptor
    }

}
