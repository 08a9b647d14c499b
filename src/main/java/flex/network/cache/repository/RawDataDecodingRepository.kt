package flex.network.cache.repository

import flex.network.cache.Decoded
import flex.network.cache.model.CachingKey
import java.io.InputStream

/**
 * Store of raw data keyed by a [CachingKey], with a caller-supplied decoder passed on get and save.
 */
interface RawDataDecodingRepository {
    fun get(key: CachingKey, decoder: (InputStream) -> Decoded): Any?

    fun save(key: CachingKey, stream: InputStream, decoder: (InputStream) -> Decoded): Decoded

    fun delete(key: CachingKey)

    fun clear()
}
