// Stand-in for the browser engine's RenderCoordinatesImpl (its native library is not available).
package org.chromium.content.browser;

public class RenderCoordinatesImpl {
}
