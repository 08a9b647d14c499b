package flex.engine

import flex.engine.state.DocumentState

/**
 * Value picked by [classId]: the last loaded document or the error view controller of the [engine].
 */
class `DocumentEngineValueProvider`(
    val `engine`: DocumentEngine,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Only 0 is matched; every other classId builds a new error view controller from the engine
     * context on each call.
     */
    override operator fun invoke(): Any? = when (classId) {
      0 -> (engine.store.state as DocumentState).lastDocument?.document

      // Kind 1 (an ipc.b built from the engine's error reporter, store and event sender) is cut:
      // no file creates this provider, and ipc.b and the reporter are in no file.
      else -> engine.errorViewControllerFactory.get(engine.context)
    }
}
