package com.yandex.io

import ru.yandex.quasar.scaffolding.proto.LauncherConfig
import ru.yandex.speechkit.internal.EventLoggerImpl

/**
 * Lifecycle entry point that takes an event logger and LauncherConfig when initialised, and offers
 * start and stop.
 */
interface Launcher {
    fun initialize(eventLogger: EventLoggerImpl?, config: LauncherConfig)

    fun initializeSpeechkitOnly(eventLogger: EventLoggerImpl?, config: LauncherConfig)

    fun initializeQuarkenstein(myLooperThreadId: Long)

    fun start()

    fun stop()

    fun initStreamingResponseHandler(supportMicrophone: Boolean)

    fun setAudioSink(audioSink: AudioSink)

    /** Removes [dirsToRemove] under [filesDirectory]; with either one null nothing is removed. */
    fun cleanupLauncher(filesDirectory: String?, dirsToRemove: List<String>?)
}
