/*
 * Mutable holder of a version string that EcomErrorReporter reads at report time; it is null until
 * set.
 */
package com.yandex.browser.lib.slidepanel.orchestrator;

public final class OrchestratorVersionHolder {
    public String version;
}
