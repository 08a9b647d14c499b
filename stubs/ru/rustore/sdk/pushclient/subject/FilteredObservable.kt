// Stand-in for the RuStore SDK's subject internals (not served by Maven Central): a subject's values
// seen through a mapper; subscribers reach the subject as [source].
package ru.rustore.sdk.pushclient.subject

class FilteredObservable(@JvmField val source: Any, @JvmField val mapper: Function1<*, *>)
