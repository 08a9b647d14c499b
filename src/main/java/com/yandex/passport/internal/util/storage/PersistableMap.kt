package com.yandex.passport.internal.util.storage

import java.util.concurrent.ConcurrentHashMap

/**
 * A map kept under [name], with the two converters that turn it into bytes and back
 * ([toBytes], [fromBytes]; `PersistableMap$Delegate` builds it for a delegated property). Readers use
 * [wrappedMap]; where and when the bytes are stored is in no file, and no file asks for it.
 */
class PersistableMap(
    @JvmField val wrappedMap: ConcurrentHashMap<Any, Any>,
    @JvmField val name: String,
    @JvmField val toBytes: (Any?) -> Any?,
    @JvmField val fromBytes: (Any?) -> Any?,
)
