/*
 * Forwards each event to the dispatcher first, then starts one coroutine per actor in the given
 * scope, passing the same store and event to each actor. apply returns once the coroutines are
 * launched, so actors run concurrently with each other and with later events.
 */
package unicorn.actors

import flex.logger.FlexLogTag
import flex.logger.FlexLogger
import flex.logger.handler.EmptyLogHandler
import flex.logger.internal.LogContextReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unicorn.core.Event
import unicorn.core.LoggingDispatcher
import unicorn.core.Middleware
import unicorn.core.Store

class SuspendActorMiddleware(
    val actors: ArrayList<SuspendActor>,
    val scope: CoroutineScope,
) : Middleware, LogContextReceiver {

    override val logger: FlexLogger = FlexLogger(EmptyLogHandler(), emptyList<FlexLogTag>())

    override fun apply(
        store: Store,
        dispatcher: LoggingDispatcher,
        event: Event,
    ) {
        // Dispatching comes first, so the event reaches the dispatcher even when the actor list is
        // empty.
        dispatcher.dispatchEvent(event)

        // Each actor handles the dispatched event in its own coroutine
        actors.forEach { actor ->
            scope.launch {
                actor.apply(store, event, null)
            }
        }
    }
}
