/*
 * Builds one AudioRecord on request and hands it to a delegate chosen at construction. Each
 * delegate gets a BufferAllocator backed by a property reference that reads the platform minimum
 * buffer size. createRecorder sets up a builder, checks that the record initialized, stores it,
 * and only then notifies the delegate. Any failure returns null.
 */
package com.yandex.io.shared

import android.content.Context
import android.media.AudioRecord
import androidx.room.util.DBUtilApp
import com.yandex.io.shared.audio.AudioRecordConfig
import com.yandex.io.shared.audio.PositionUpdaterDelegate
import com.yandex.io.shared.audio.RecordBuilderBuilder2
import com.yandex.io.shared.audio.RecordBuilderFormatBuilder2
import com.yandex.io.shared.audio.RecordLoopDelegate
import com.yandex.io.shared.audio.BufferAllocator

class AudioBus(context: Context, isPositionUpdaterEnabled: Boolean) {
  /**
   * Volatile, so a record stored by one thread is visible to others. It is replaced only on
   * success, so a failed call keeps the earlier value.
   */
  @Volatile
  var audioRecord: AudioRecord? = null

  val delegate: Delegate

  init {
    val audioRecordConfig: AudioRecordConfig = AudioRecordConfig()

    // Kinds 0 and 14 of the property reference compute the same minimum buffer size, so the
    // branches differ only in delegate class.
    delegate = if (isPositionUpdaterEnabled) {
        PositionUpdaterDelegate(BufferAllocator(`AudioBus$delegate$1`(0, 0,
          AudioRecordConfig::class.java, audioRecordConfig, "minBufferSize",
            "getMinBufferSize()I")))
      } else {
        RecordLoopDelegate(
          BufferAllocator(`AudioBus$delegate$1`(0, 14, AudioRecordConfig::class.java,
            audioRecordConfig, "minBufferSize", "getMinBufferSize()I")))
      }
  }

  fun createRecorder(): AudioRecord? = runCatching {
      // Unsynchronized lazies suffice because both stay local. Each later .value returns the same
      // builder, so every setting reaches the one that build() uses.
      val builderAudioRecordDelegate = lazy(LazyThreadSafetyMode.NONE, RecordBuilderBuilder2)
      val formatBuilderDelegate = lazy(LazyThreadSafetyMode.NONE, RecordBuilderFormatBuilder2)

      builderAudioRecordDelegate.value.setAudioSource(1)

      val minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2)
      DBUtilApp.assertsAreIgnored()

      // Requests ten times the minimum; for example, a 1280-byte minimum gives 12800 bytes.
      builderAudioRecordDelegate.value.setBufferSizeInBytes(minBufferSize * 10)
      val builder = builderAudioRecordDelegate.value
      val formatBuilder = formatBuilderDelegate.value

      formatBuilder.builder.setEncoding(2)
      formatBuilder.builder.setSampleRate(16000)
      formatBuilder.builder.setChannelMask(16)
      builder.setAudioFormat(formatBuilder.builder.build())

      val record = builderAudioRecordDelegate.value.build()
      // Thrown inside runCatching, so an uninitialized record yields null and is never stored or
      // passed to the delegate.
      if (record.state != AudioRecord.STATE_INITIALIZED) {
        throw IllegalStateException("Failed to initialize recording")
      }

      audioRecord = record
      audioRecord?.let { it.setPreferredDevice(null) }
      delegate.onCreateAudioRecord(record)

      record
    }.onFailure {
      DBUtilApp.assertsAreIgnored()
    }.getOrNull()

  interface Delegate {
    fun onCreateAudioRecord(audioRecord: AudioRecord)

    fun start(audioRecord: AudioRecord)

    fun stop()
  }
}
