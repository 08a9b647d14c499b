package ru.yandex.video.data

import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Settings for one data source factory (the manifest's or the chunks'). The only creator passes
 * (true, false, false, null, null) as the default set; of these, readers take only the transfer
 * listener, which the factory reports its transfers to.
 */
class DataSourceParameters(
    val useCache: Boolean,
    val allowCrossProtocolRedirects: Boolean,
    val keepPostFor302Redirects: Boolean,
    val requestProperties: Map<String, String>?,
    val transferListener: TransferListener?,
) {
    class Builder {
        var transferListener: TransferListener? = null
    }
}
