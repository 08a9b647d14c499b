package flex.core.velocity;

/**
 * The velocity monitors one object serves: SectionContentControllerFactory hands it on both as the
 * rendering monitor and as the FPS monitor.
 */
public interface VelocityMonitoringProxy extends RenderingVelocityMonitoring, FpsMonitoring {
}
