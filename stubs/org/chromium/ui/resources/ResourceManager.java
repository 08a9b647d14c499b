// Stand-in for the browser engine's ResourceManager (its native library is not available).
package org.chromium.ui.resources;

public class ResourceManager {
}
