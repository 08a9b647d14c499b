package com.yandex.io.shared.audio

/**
 * Holds what yields the size of the recorder's read buffer (a reference to the audio record
 * config's minBufferSize, read as a function); the audio delegates' role of the merged
 * com.yandex.music.MusicLogger, under the name its readers give it.
 */
internal class BufferAllocator(@JvmField val metricaReporter: Any?)
