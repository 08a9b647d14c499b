/*
 * Function object that returns a new AudioRecord.Builder on every call.
 */
package com.yandex.io.shared.audio

import android.media.AudioRecord

internal object RecordBuilderBuilder2 : () -> AudioRecord.Builder by { AudioRecord.Builder() }
