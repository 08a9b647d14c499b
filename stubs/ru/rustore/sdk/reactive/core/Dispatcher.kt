// Stand-in for the RuStore SDK's reactive core (not served by Maven Central): where work runs.
package ru.rustore.sdk.reactive.core

import ru.rustore.sdk.appupdate.SwitchLambda

interface Dispatcher {
    fun execute(block: () -> Unit)

    /** Runs [block] after the SDK's fixed timeout; disposing cancels a run not yet started. */
    fun executeDelayed(block: SwitchLambda): Disposable
}
