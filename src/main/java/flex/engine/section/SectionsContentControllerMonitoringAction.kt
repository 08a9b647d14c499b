/*
 * Two no-argument actions that close rendering-velocity measurements for one context and
 * component; the first ends rendering and the second ends pagination view showing. Both do nothing
 * when the controller has no monitoring, and pass the captured data as a lazy that may hold null.
 */
package flex.engine.section

import flex.core.model.SharedData

class SectionsContentControllerMonitoringAction(
    private val controller: SectionsContentController,
    private val contextId: String,
    private val componentId: String,
    private val data: SharedData?
) : () -> Unit {

    override fun invoke() {
        controller.renderingVelocityMonitoring?.endRendering(
            contextId,
            componentId,
            lazy { data }
        )
    }

}

class SectionsContentControllerMonitoringAction2(
    private val controller: SectionsContentController,
    private val contextId: String,
    private val componentId: String,
    private val data: SharedData?
) : () -> Unit {

    override fun invoke() {
        controller.renderingVelocityMonitoring?.endPaginationViewShowing(
            contextId,
            componentId,
            lazy { data }
        )
    }

}
