// Stand-in for the browser engine's GlobalDiscardableReferencePool (its native library is not available).
package org.chromium.components.browser_ui.util;

public class GlobalDiscardableReferencePool {
}
