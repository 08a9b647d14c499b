package ru.yandex.video.source

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Builds the ExoPlayer data source factory that reports its transfers to the given listener.
 */
interface DataSourceFactory {
    fun create(transferListener: TransferListener?): DataSource.Factory
}
