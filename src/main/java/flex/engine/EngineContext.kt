package flex.engine

import com.galraro.slab.Slab.SlabLifecycleOwner
import flex.actions.factory.handler.ModularActionDispatcher
import flex.animation.factory.handler.ModularAnimationPlayer
import flex.engine.section.CommandChannel
import org.chromium.base.CallbackController

/**
 * What a document engine hands to the controllers, trackers and factories it creates: where to
 * publish commands and dispatch actions, how to play animations, the lifecycle of its views, and
 * the guard that drops callbacks once the views are gone.
 */
class EngineContext(
    @JvmField val commandChannel: CommandChannel,
    @JvmField val actionDispatcher: ModularActionDispatcher,
    @JvmField val animationPlayer: ModularAnimationPlayer,
    @JvmField val viewLifecycleOwner: SlabLifecycleOwner,
    @JvmField val visibleBoundsAware: CallbackController,
)
