package flex.engine

import flex.engine.state.DocumentState
import io.ktor.events.Events
import org.chromium.base.`Assert$1`
import ru.rustore.sdk.pushclient.ipc.b

/**
 * Value picked by [classId]: the last loaded document, the push client helper,
 * or the error view controller of the [engine].
 */
class `DocumentEngineValueProvider`(
    val `engine`: DocumentEngine,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Only 0 and 1 are matched; every other classId builds a new error view controller from the
     * engine context on each call.
     */
    override operator fun invoke(): Any? = when (classId) {
      0 -> (engine.store.state as DocumentState).lastDocument?.document

      1 -> b(
          Events(engine.errorReporter, 27),
          `Assert$1`(engine.store, engine.eventSender))

      else -> engine.errorViewControllerFactory.get(engine.context)
    }
}
