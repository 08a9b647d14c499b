// Stand-in for the RuStore SDK's reactive backpressure (not served by Maven Central): one buffered signal.
package ru.rustore.sdk.reactive.backpressure.buffer

sealed class BufferItemType {
    class Item(@JvmField val value: Any?) : BufferItemType()

    class Error(@JvmField val error: Throwable) : BufferItemType()

    object Complete : BufferItemType()
}
