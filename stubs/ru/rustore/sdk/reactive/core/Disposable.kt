// Stand-in for the RuStore SDK's reactive core (not served by Maven Central): a cancellable subscription.
package ru.rustore.sdk.reactive.core

interface Disposable {
    fun dispose()
}
