// Stand-in for the browser engine's PropertyModelChangeProcessor (its native library is not available).
package org.chromium.ui.modelutil;

public class PropertyModelChangeProcessor {
}
