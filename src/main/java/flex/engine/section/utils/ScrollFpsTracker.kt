package flex.engine.section.utils

import flex.core.velocity.FpsMonitoring

/**
 * The FPS tracking of a sections list's scrolls (a role of the merged CoroutinesDispatchers name):
 * the monitoring, and the section id and log id of the current rendering pass, read when a scroll
 * starts or ends.
 */
class ScrollFpsTracker(
    @JvmField val fpsMonitoring: FpsMonitoring,
    @JvmField val sectionId: () -> String?,
    @JvmField val logId: () -> String?,
)
