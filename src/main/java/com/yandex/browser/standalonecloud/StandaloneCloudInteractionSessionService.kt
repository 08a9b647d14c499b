/*
 * Framework-bound service that creates a new StandaloneCloudInteractionSession for each session
 * request, passing the request's args through unchanged.
 */
package com.yandex.browser.standalonecloud

import android.os.Bundle
import android.service.voice.VoiceInteractionSession
import android.service.voice.VoiceInteractionSessionService

class StandaloneCloudInteractionSessionService : VoiceInteractionSessionService() {

    override fun onNewSession(args: Bundle?): VoiceInteractionSession {
        return StandaloneCloudInteractionSession(this, args)
    }
}
