// Stand-in for the browser engine's ViewResourceAdapter (its native library is not available).
package org.chromium.ui.resources.dynamics;

public class ViewResourceAdapter {
}
