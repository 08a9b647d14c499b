package flex.network.cache.utils

import java.io.IOException

/** The file that records where the current cache file is could not be written. */
class CachePathNotUpdatedException(message: String, cause: Throwable?) : IOException(message, cause)
