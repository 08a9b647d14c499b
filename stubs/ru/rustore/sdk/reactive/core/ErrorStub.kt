// Stand-in for the RuStore SDK's reactive core (not served by Maven Central): the default error handler.
package ru.rustore.sdk.reactive.core

/** Ignores the error; for subscribers that handle none. */
val errorStub: (Throwable) -> Unit = {}
