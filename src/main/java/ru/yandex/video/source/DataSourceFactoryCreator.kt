package ru.yandex.video.source

import com.google.android.exoplayer2.upstream.DataSource
import ru.yandex.video.data.DataSourceParameters

/**
 * Builds the ExoPlayer data source factory for one set of request parameters.
 */
interface DataSourceFactoryCreator {
    fun create(dataSourceParameters: DataSourceParameters): DataSource.Factory
}
