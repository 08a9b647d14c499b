// Stand-in for the browser engine's GlobalDiscardableReferencePool (its native library is not available).
package org.chromium.components.browser_ui.util;

import org.chromium.base.DiscardableReferencePool;

public class GlobalDiscardableReferencePool {
    /** The one application-wide pool. */
    public static final DiscardableReferencePool INSTANCE = new DiscardableReferencePool();
}
