package flex.feature.flexoverlaycontroller

import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewLifecycle

/**
 * Told when the decor view an overlay is attached to goes away: the overlay is hidden at once,
 * without the fade, which also destroys its engine and unregisters this listener.
 */
class FlexOverlayDecorViewListener(private val controller: FlexOverlayControllerImpl) : (DecorViewLifecycle) -> Unit {
    override fun invoke(lifecycle: DecorViewLifecycle) = controller.hideOverlay(false)
}
