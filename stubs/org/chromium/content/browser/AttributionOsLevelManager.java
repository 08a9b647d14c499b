// Stand-in for the browser engine's AttributionOsLevelManager (its native library is not available).
package org.chromium.content.browser;

public class AttributionOsLevelManager {
}
