/*
 * Empty marker interface that declares no methods.
 */
package org.chromium.chrome.browser.compositor;

public interface CompositorSurfaceManager {
}
