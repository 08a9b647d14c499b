package ru.yandex.video.preload_manager

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.StreamKey

/** A track chosen for preloading: its format and its place in the manifest. */
class ExoPlayerPreloadTrackInfo(val format: Format, val streamKey: StreamKey)
