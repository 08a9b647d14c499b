// Stand-in for the RuStore SDK core's exceptions (not served by Maven Central).
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)

class RuStoreConnectionTimeout(message: String) : RuStoreException(message)
