package flex.network.cache.parsing

import androidx.media3.ui.HtmlUtilsApp
import flex.logger.FlexLogEntry
import flex.logger.FlexLogger
import flex.logger.internal.logContext
import flex.logger.internal.logTags
import flex.network.cache.model.RequestResponseNetworkDataModel
import flex.network.cache.repository.MetaData

/**
 * Builds the cache metadata of a network response: [printer] holds the cache mode served,
 * [debugger] the time source and [context] the logger.
 */
class DefaultNetworkMetaDataExtractor(cacheMode: CacheMode, function: Function0<*>) {
    @JvmField
    var printer: Any? = cacheMode

    @JvmField
    var debugger: Any? = function

    @JvmField
    var context: Any? = FlexLogger(logTags("DefaultNetworkMetaDataExtractor"))

    /**
     * Returns null only when this cache mode is not allowed and z is false. With z true, metadata
     * is still built, with the not-allowed flag set. Headers that yield no Cache-Control data are
     * logged and treated as no-cache. Parsed data that lists no modes defaults to DISK.
     */
    fun make(requestResponseNetworkDataModel: RequestResponseNetworkDataModel, z: Boolean): MetaData? {
        var cacheMode: CacheMode = this.printer as CacheMode
        val logger = this.context as FlexLogger
        var responseHeaders = requestResponseNetworkDataModel.responseHeaders
        val info = FlexLogEntry.SourceCodeInfo.EMPTY
        var data: CacheControlHeaderData? = HtmlUtilsApp.parseFrom(responseHeaders)
        if (data != null) {
            if (data.cacheModes.isEmpty()) {
                data = CacheControlHeaderData(data.allowCache, data.freshTime, data.staleTime, setOf(CacheMode.DISK), data.cacheLabel)
            }
        } else {
            logger.log(1, "Parsed cache-control-header data is null", logContext("headers" to responseHeaders), emptyList(), info.file, info.function, info.line)
            data = NoCacheHeaderData
        }
        val cacheModes = data.cacheModes
        val allowed: Boolean = data.allowCache && cacheModes.contains(cacheMode)
        if (!allowed && !z) {
            logger.log(1, "Cannot create cache metadata", logContext("cacheMode" to cacheMode, "saveForNextUse" to false), emptyList(), info.file, info.function, info.line)
            return null
        }
        // Header times are in seconds and are stored in milliseconds, for example 1.5 becomes
        // 1500.
        val freshTime: Long? = data.freshTime?.let { (it * 1000).toLong() }
        val staleTime: Long? = data.staleTime?.let { (it * 1000).toLong() }
        var longValue: Long = (this.debugger as Function0<Number>).invoke().toLong()
        var staleIfError: String? = responseHeaders.get("Document-Stale-If-Error")
        // Only the exact text "true" after trimming enables this flag. "TRUE" or "1" do not.
        var z2: Boolean = staleIfError?.trim() == "true"
        val inMemory = cacheModes.contains(CacheMode.IN_MEMORY)
        var cacheLabel: String? = data.cacheLabel
        return MetaData(freshTime, staleTime, longValue, z2, !allowed, inMemory, cacheLabel)
    }
}
