// Stand-in for the voice SDK's native launcher (a native engine, not rebuilt here).
package com.yandex.io

import android.content.Context
import ru.yandex.quasar.scaffolding.proto.LauncherConfig
import ru.yandex.speechkit.internal.EventLoggerImpl

/**
 * Stand-in for the voice SDK's native launcher (a native engine, not rebuilt here): it keeps the
 * sink, telemetry and config it is handed and whether it runs, and starts no native code.
 */
class JniLauncher private constructor() : Launcher {
    var sink: AudioSink? = null
        private set
    var jniTelemetry: JniTelemetry? = null
        private set
    var config: LauncherConfig? = null
        private set
    var isStarted = false
        private set

    fun setTelemetry(telemetry: JniTelemetry) {
        jniTelemetry = telemetry
    }

    override fun initialize(eventLogger: EventLoggerImpl?, config: LauncherConfig) {
        this.config = config
    }

    override fun initializeSpeechkitOnly(eventLogger: EventLoggerImpl?, config: LauncherConfig) {
        this.config = config
    }

    override fun initializeQuarkenstein(myLooperThreadId: Long) = Unit

    override fun start() {
        isStarted = true
    }

    override fun stop() {
        isStarted = false
    }

    override fun initStreamingResponseHandler(supportMicrophone: Boolean) = Unit

    override fun setAudioSink(audioSink: AudioSink) {
        sink = audioSink
    }

    override fun cleanupLauncher(filesDirectory: String?, dirsToRemove: List<String>?) {
        if (filesDirectory == null) return
        dirsToRemove?.forEach { java.io.File(filesDirectory, it).deleteRecursively() }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): JniLauncher = JniLauncher()
    }
}
